/*
 * Binds a layout with a LinearLayout root and two TextViews, and declares no bound variables, so a
 * binding pass does nothing but clear the dirty flag. The constructor maps four view slots and
 * hands slots 1 and 3 to the superclass. It then tags the root and calls invalidateAll, which
 * schedules the first pass. setVariable reports success for any id, and executeBindings writes
 * nothing to views.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLanguageShortBindingImpl extends ItemLanguageShortBinding  {

    /**
     * Maps view-id keys to indexes in the array mapBindings returns, with the root at index 0;
     * slot 2 is filled but never handed on.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131298017, 1);
        sViewsWithIds.put(2131297754, 2);
        sViewsWithIds.put(2131298020, 3);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLanguageShortBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemLanguageShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here. Assigning it replaces the all-ones start value, and
                // hasPendingBindings stays true until executeBindings zeroes the flags.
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
            // Returns true for every id without storing the value, because there is no variable to
            // hold it.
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
