/*
 * Binds a layout with a ConstraintLayout root whose three child views are exposed through the
 * superclass fields, and declares no variables. The constructor maps four slots with
 * sViewsWithIds, passes three of them to the superclass, tags the root and calls invalidateAll.
 * Because nothing is bound, executeBindings only zeroes the dirty flag, and setVariable reports
 * success for any id.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNavigationBindingImpl extends ItemNavigationBinding  {

    /**
     * Assigns each listed view-id key a slot index in the mapped array; index 0 is kept for the
     * root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296728, 1);
        sViewsWithIds.put(2131298029, 2);
        sViewsWithIds.put(2131296726, 3);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNavigationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in insertion order. Slot 3 becomes leftIcon, slot 1 becomes
        // rightIcon and slot 2 becomes label, so editing the keys in sViewsWithIds changes which
        // view each field holds.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It replaces the all-ones start value, and it keeps
                // hasPendingBindings true until executeBindings runs.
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
            // Returns true without storing anything, whatever the id.
            return true;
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
