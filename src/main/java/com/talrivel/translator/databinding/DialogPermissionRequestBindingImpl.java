/*
 * Binds the permission request dialog layout. mapBindings gathers three slots. The constructor
 * passes two TextViews to the superclass, clears the tags on the root and secondTextView, stores
 * the binding on the root, and marks it dirty. executeBindings copies and clears mDirtyFlags under
 * the lock. If bit 0 was set, it makes secondTextView bold through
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

public class DialogPermissionRequestBindingImpl extends DialogPermissionRequestBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding indices
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no id entry; the constructor reads them as the root ConstraintLayout
        // and secondTextView.
        sViewsWithIds.put(2131297948, 2);
    }

    public DialogPermissionRequestBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogPermissionRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes firstTextView from slot 2 and secondTextView from slot 1, so the
        // field order is the reverse of the slot order.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears secondTextView's plain tag before setRootTag registers the binding on the root.
        this.secondTextView.setTag(null);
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
        // The copy-then-zero under the lock lets the bold call run unlocked; an invalidateAll
        // arriving meanwhile sets bit 0 for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 1, 1 & 1 is nonzero, and secondTextView turns
        // bold. With flags 0 nothing changes.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setFakeBoldText(this.secondTextView, true);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
