/*
 * Builds the binding for the dialog layout with a title, two lists and a side bar. mapBindings
 * fills five slots from the root. The private constructor casts them and forwards them to the
 * superclass in its root-first, component-last order. invalidateAll sets mDirtyFlags to 1 and
 * requests a rebind. executeBindings only zeroes it, since no variables or observable fields are
 * bound.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lzj.sidebar.SideBarLayout;

public class DialogCommonSelectLanguageBindingImpl extends DialogCommonSelectLanguageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding indices
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is absent; the constructor reads it as the root RelativeLayout.
        sViewsWithIds.put(2131297991, 1);
        sViewsWithIds.put(2131297714, 2);
        sViewsWithIds.put(2131297712, 3);
        sViewsWithIds.put(2131297779, 4);
    }

    public DialogCommonSelectLanguageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogCommonSelectLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first list comes from slot 3 and the second from slot 2, the reverse of the order
        // their ids are listed above. Swapping these casts would exchange the two RecyclerView
        // fields.
        super(root
            , (TextView) bindings[1]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[2]
            , (SideBarLayout) bindings[4]
            , bindingComponent
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Must follow setRootTag so that the first scheduled pass runs on a fully registered
        // binding.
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
        // The lock keeps this reset consistent with hasPendingBindings and invalidateAll on other
        // threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
