/*
 * Binds a layout whose LinearLayout root holds two TextViews and a RelativeLayout found by id,
 * with no data variables. The private constructor hands the TextViews from slots 1 and 3 to the
 * base class fields firstText and secondText, and keeps the RelativeLayout only as a local. It
 * then clears the root's tag and registers itself on the root. invalidateAll schedules a pass in
 * which executeBindings just resets the dirty flags.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talrivel.translator.R;

public class ItemviewShortBindingImpl extends ItemviewShortBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstText, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.secondText, 3);
    }

    public ItemviewShortBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 slots: root, firstText, line and secondText, in the order of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemviewShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order comes from sViewsWithIds, so firstText is bindings[1] and secondText is
        // bindings[3], skipping line at 2.
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // view without a field of its own, cast only to check its type
        RelativeLayout line = (RelativeLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
