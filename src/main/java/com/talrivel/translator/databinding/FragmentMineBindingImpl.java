/*
 * Connects the mine fragment's root view to FragmentMineBinding without binding any values.
 * mapBindings fills 21 slots from sViewsWithIds, and the constructor casts fourteen of them to the
 * layouts, list, image and text views that the parent expects. It clears the root's tag, registers
 * itself on the root and calls invalidateAll. From then on, each executeBindings pass just resets
 * mDirtyFlags.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Slots 1 to 20 are all found by view id; slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297447, 1);
        sViewsWithIds.put(2131298068, 2);
        sViewsWithIds.put(2131298069, 3);
        sViewsWithIds.put(2131298070, 4);
        sViewsWithIds.put(2131297586, 5);
        sViewsWithIds.put(2131298102, 6);
        sViewsWithIds.put(2131298104, 7);
        sViewsWithIds.put(2131298105, 8);
        sViewsWithIds.put(2131297495, 9);
        sViewsWithIds.put(2131297496, 10);
        sViewsWithIds.put(2131297497, 11);
        sViewsWithIds.put(2131297498, 12);
        sViewsWithIds.put(2131297669, 13);
        sViewsWithIds.put(2131297499, 14);
        sViewsWithIds.put(2131297692, 15);
        sViewsWithIds.put(2131296680, 16);
        sViewsWithIds.put(2131296683, 17);
        sViewsWithIds.put(2131297500, 18);
        sViewsWithIds.put(2131297502, 19);
        sViewsWithIds.put(2131297501, 20);
    }
    /**
     * Starts with all bits set, so a binding is pending from construction.
     */
    public long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parent constructor's parameter order. A mismatch
        // either fails with a ClassCastException or wires a view to the wrong field.
        super(bindingComponent, root
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[13]
            , (RelativeLayout) bindings[15]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * requestRebind schedules executeBindings, which here only clears the bit again.
     */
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

    /**
     * This lock pairs with the ones in invalidateAll and hasPendingBindings, so all three see a
     * single value of mDirtyFlags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
