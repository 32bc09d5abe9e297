/*
 * Maps twelve view slots of a layout with a RelativeLayout root and passes seven TextViews to the
 * superclass constructor. It declares no variables. setVariable reports success for any id, and
 * executeBindings only zeroes the dirty flag, so no view values are set through binding.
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

public class ItemTakingWordEnBindingImpl extends ItemTakingWordEnBinding  {

    /**
     * Eleven view-id keys map to slots 1 to 11; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The same view-id key as in ItemTakingWordZhBindingImpl, mapped here to slot 4.
        sViewsWithIds.put(2131296570, 1);
        sViewsWithIds.put(2131296563, 2);
        sViewsWithIds.put(2131296564, 3);
        sViewsWithIds.put(2131297626, 4);
        sViewsWithIds.put(2131296560, 5);
        sViewsWithIds.put(2131296565, 6);
        sViewsWithIds.put(2131296566, 7);
        sViewsWithIds.put(2131297627, 8);
        sViewsWithIds.put(2131296567, 9);
        sViewsWithIds.put(2131296568, 10);
        sViewsWithIds.put(2131296569, 11);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTakingWordEnBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ItemTakingWordEnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TextViews come from slots 2, 3, 6, 7, 9, 10 and 11 in that order; slots 1, 4, 5 and 8
        // are mapped but not handed on.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 replaces the all-ones start value and stays set until executeBindings
                // clears it.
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
            // Returns true without storing the value, for any id.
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
