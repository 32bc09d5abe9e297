/*
 * Binds the tips dialog layout. Five slots are collected, four TextViews go to the superclass, and
 * the title view receives one fixed setting. invalidateAll sets bit 0 of mDirtyFlags and requests
 * a rebind. executeBindings copies and clears the flags under the lock; if bit 0 was set, it then
 * passes the title to BindingAdapterKt.setFakeBoldText with true.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.base.BindingAdapterKt;

public class DialogCommomTipsBindingImpl extends DialogCommomTipsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding indices
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no id entry; the constructor reads them as the root layout and a
        // TextView.
        sViewsWithIds.put(2131298006, 2);
        sViewsWithIds.put(2131296416, 3);
        sViewsWithIds.put(2131296418, 4);
    }

    public DialogCommomTipsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogCommomTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the title's plain tag before setRootTag stores the binding on the root.
        this.titleTextView.setTag(null);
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
        // Returns true for any id and stores nothing, since the layout binds no variables in this
        // class.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // Copying and then zeroing the flags inside the lock lets the view update run outside it.
        // An invalidateAll that arrives meanwhile sets bit 0 again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 1, 1 & 1 is nonzero, and the title is
        // made bold. A second pass with no invalidation sees 0 and skips the call.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setFakeBoldText(this.titleTextView, true);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
