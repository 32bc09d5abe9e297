/*
 * Concrete binding for a layout with a LinearLayout root and one RecyclerView: mapBindings fills a
 * two-slot array through sViewsWithIds, slot 1 becomes historyList and slot 0 is the root. State
 * is a single dirty-flag word under the instance lock; invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it without touching any view.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 文档历史记录页面。
 */
public class ActivityDocHistoryBindingImpl extends ActivityDocHistoryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297711, 1);
    }

    public ActivityDocHistoryBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        // The count 2 gives slots 0 and 1, one more than the highest index in sViewsWithIds.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 2, null, sViewsWithIds));
    }

    // The bound views have to be looked up before the superclass constructor runs.
    private ActivityDocHistoryBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // historyList comes from slot 1; if the layout changes that view's type, this cast fails
        // as soon as the binding is created.
        super(bindingComponent, _root,
             (RecyclerView) bindings[1]
             );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use when
        // writing them, so a value set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
