/*
 * Binds an item layout whose root ConstraintLayout holds six views found by id (three ImageViews,
 * two TextViews and a LinearLayout), and which has no data variables. The public constructor lets
 * mapBindings fill the view array. The private one reads it by slot, clears the root's tag,
 * registers this binding on the root via setRootTag and calls invalidateAll to set the dirty bit
 * and schedule a pass. executeBindings only zeroes the flags.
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

public class ItemWordTranslate2BindingImpl extends ItemWordTranslate2Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // imageView takes slot 1 and the rest follow up to collectImg at slot 6, with slot 0 left
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.switchView, 2);
        sViewsWithIds.put(R.id.contentText, 3);
        sViewsWithIds.put(R.id.voiceImg, 4);
        sViewsWithIds.put(R.id.activeLayout, 5);
        sViewsWithIds.put(R.id.collectImg, 6);
    }

    public ItemWordTranslate2BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 is the root plus six mapped ids, and must stay in step with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemWordTranslate2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // views without a field of their own, cast only to check their type
        ImageView voiceImg = (ImageView) bindings[4];
        ImageView collectImg = (ImageView) bindings[6];
        ImageView imageView = (ImageView) bindings[1];
        LinearLayout activeLayout = (LinearLayout) bindings[5];
        TextView switchView = (TextView) bindings[2];
        TextView contentText = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists here, so this marks the whole layout for the next pass.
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
