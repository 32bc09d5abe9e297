/*
 * Binds an item layout whose root ConstraintLayout holds six views found by id (two TextViews,
 * three ImageViews and a LinearLayout), and which has no data variables. The private constructor
 * receives them in the array built by mapBindings, clears the root's tag, registers itself on the
 * root with setRootTag and requests a first pass. Because nothing is bound, executeBindings only
 * resets mDirtyFlags, so hasPendingBindings is false again after each pass.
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

import com.talrivel.translator.R;

public class ItemTranslate1BindingImpl extends ItemTranslate1Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to a fixed slot from 1 to 6 in the bindings array; slot 0 belongs to
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchView, 1);
        sViewsWithIds.put(R.id.copyImg, 2);
        sViewsWithIds.put(R.id.contentText, 3);
        sViewsWithIds.put(R.id.voiceImg, 4);
        sViewsWithIds.put(R.id.activeLayout, 5);
        sViewsWithIds.put(R.id.collectImg, 6);
    }

    public ItemTranslate1BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 slots: the root plus the six ids above; a slot number at or past this length would be
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemTranslate1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // views without a field of their own, cast only to check their type
        ImageView copyImg = (ImageView) bindings[2];
        ImageView voiceImg = (ImageView) bindings[4];
        ImageView collectImg = (ImageView) bindings[6];
        LinearLayout activeLayout = (LinearLayout) bindings[5];
        TextView switchView = (TextView) bindings[1];
        TextView contentText = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only bit 0 set.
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
