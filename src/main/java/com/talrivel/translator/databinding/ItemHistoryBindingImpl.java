/*
 * Fills an eight-slot array from one layout and passes five child views to ItemHistoryBinding. The
 * root ConstraintLayout has its tag cleared, and the ImageView and LinearLayout in slots 1 and 3
 * are cast but not stored. No expressions are bound, so the dirty flags only drive rebind
 * scheduling and executeBindings just clears them.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ItemHistoryBindingImpl extends ItemHistoryBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven ids fill slots 1 to 7. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296696, 1);
        sViewsWithIds.put(2131297996, 2);
        sViewsWithIds.put(2131297422, 3);
        sViewsWithIds.put(2131297979, 4);
        sViewsWithIds.put(2131297972, 5);
        sViewsWithIds.put(2131296694, 6);
        sViewsWithIds.put(2131297980, 7);
    }

    public ItemHistoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 = the root slot plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are slots 6, 5, 4, 7 and 2 in that order. The first must be an ImageView
        // and the rest TextViews, or the casts fail.
        super(bindingComponent, root
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        // casts only; these views are not kept in fields
        ImageView imageView = (ImageView) bindings[1];
        LinearLayout linearLayout = (LinearLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit replaces the all-ones starting value to mark a pending rebind.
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
        // No variables: every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing to apply, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
