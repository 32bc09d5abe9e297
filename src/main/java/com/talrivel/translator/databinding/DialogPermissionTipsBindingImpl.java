/*
 * Binds the permission tips dialog layout. mapBindings gathers six slots. The constructor passes
 * five TextViews to the superclass, clears the tags on the root and the title, stores the binding
 * on the root, and marks it dirty. invalidateAll sets bit 0 of mDirtyFlags. executeBindings takes
 * and clears the flags under the lock, and when bit 0 was set it makes the title bold via
 * BindingAdapterKt.setFakeBoldText.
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

public class DialogPermissionTipsBindingImpl extends DialogPermissionTipsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding indices
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no id entry; the constructor reads them as the root ConstraintLayout
        // and a TextView.
        sViewsWithIds.put(2131298006, 2);
        sViewsWithIds.put(2131298032, 3);
        sViewsWithIds.put(2131296416, 4);
        sViewsWithIds.put(2131296418, 5);
    }

    public DialogPermissionTipsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: 0 and 1 plus the four indices 2 to 5 in the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogPermissionTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five TextViews are passed in the superclass's parameter order: slots 4, 5, 2, 3,
        // then 1.
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the title's plain tag before setRootTag stores the binding on root.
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
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        // Copying and zeroing inside the lock lets the bold call run outside it, while a
        // concurrent invalidateAll still leaves bit 0 set for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 1, 1 & 1 is nonzero, and the title turns bold.
        // A later pass with flags 0 skips the call.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setFakeBoldText(this.titleTextView, true);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
