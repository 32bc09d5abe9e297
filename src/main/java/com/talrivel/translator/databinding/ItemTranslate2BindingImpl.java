/*
 * Binds an item layout whose root ConstraintLayout holds five views found by id (two TextViews,
 * two ImageViews and a LinearLayout), and which has no data variables. mapBindings fills an array
 * with the root and those views, and the private constructor clears the root's tag and registers
 * itself with setRootTag. invalidateAll then marks the binding dirty and schedules a pass.
 * executeBindings binds nothing and only resets mDirtyFlags to 0.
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

public class ItemTranslate2BindingImpl extends ItemTranslate2Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow the order of these puts; slot 0 is reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchView, 1);
        sViewsWithIds.put(R.id.contentText, 2);
        sViewsWithIds.put(R.id.voiceImg, 3);
        sViewsWithIds.put(R.id.activeLayout, 4);
        sViewsWithIds.put(R.id.collectImg, 5);
    }

    public ItemTranslate2BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 equals the root plus the five mapped ids; adding an id here means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemTranslate2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // views without a field of their own, cast only to check their type
        ImageView voiceImg = (ImageView) bindings[3];
        ImageView collectImg = (ImageView) bindings[5];
        LinearLayout activeLayout = (LinearLayout) bindings[4];
        TextView switchView = (TextView) bindings[1];
        TextView contentText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding defines, so a full invalidation sets just
                // that bit.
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
