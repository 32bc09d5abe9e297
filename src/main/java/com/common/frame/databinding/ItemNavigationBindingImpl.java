/*
 * Hands the three views of item_navigation to ItemNavigationBinding: mapBindings fills a four-slot
 * array, with the ConstraintLayout root at 0 and the ids rightIcon, label and leftIcon at 1 to 3,
 * and the private constructor casts them in that order. The layout binds nothing, so
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear mDirtyFlags under
 * the binding's lock.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

/**
 * Finds the views of layout item_navigation (root tagged "layout/item_navigation_0") by id; the layout binds no
 * variables.
 */
public class ItemNavigationBindingImpl extends ItemNavigationBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot number decides which cast in the private constructor each view meets; label at
        // slot 2 becomes the TextView, so swapping it with an icon's slot would make a cast throw
        // ClassCastException.
        sViewsWithIds.put(R.id.rightIcon, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.leftIcon, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNavigationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 4 is the array length: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
