/*
 * Binds the select-language dialog layout to its views. The constructor uses sViewsWithIds to fill
 * a five-slot array, passes three of those views to the parent, and marks the binding dirty. No
 * value is ever written to a view: invalidateAll sets the dirty flag and executeBindings clears
 * it.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lzj.sidebar.SideBarLayout;

public class DialogSelectLanguageBindingImpl extends DialogSelectLanguageBinding  {

    /**
     * Maps each listed view id to its slot in the array that mapBindings fills. Slot 0 is the
     * root, so numbering starts at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297991, 1);
        sViewsWithIds.put(2131297915, 2);
        sViewsWithIds.put(2131297395, 3);
        sViewsWithIds.put(2131297778, 4);
    }
    /**
     * Starts with every bit set, so hasPendingBindings returns true even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public DialogSelectLanguageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogSelectLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[2]
            , (SideBarLayout) bindings[4]
            , bindingComponent
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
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
}
