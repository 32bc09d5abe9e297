/*
 * Binds an item layout whose root ConstraintLayout holds seven views found by id (four ImageViews,
 * two TextViews and a LinearLayout), and which has no data variables. mapBindings collects the
 * root and these views into one array. The private constructor reads them by slot, clears the
 * root's tag and stores this binding on the root, and invalidateAll sets the single dirty bit and
 * asks for a rebind. executeBindings has nothing to write to the views and only resets
 * mDirtyFlags.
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

public class ItemWordTranslate1BindingImpl extends ItemWordTranslate1Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are assigned here; slot 0 holds the root, which is why the ConstraintLayout
        // is read from bindings[0].
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.switchView, 2);
        sViewsWithIds.put(R.id.copyImg, 3);
        sViewsWithIds.put(R.id.contentText, 4);
        sViewsWithIds.put(R.id.voiceImg, 5);
        sViewsWithIds.put(R.id.activeLayout, 6);
        sViewsWithIds.put(R.id.collectImg, 7);
    }

    public ItemWordTranslate1BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 slots: one for the root plus seven ids; the constructor reads up to bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemWordTranslate1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // views without a field of their own, cast only to check their type
        ImageView copyImg = (ImageView) bindings[3];
        ImageView voiceImg = (ImageView) bindings[5];
        ImageView collectImg = (ImageView) bindings[7];
        ImageView imageView = (ImageView) bindings[1];
        LinearLayout activeLayout = (LinearLayout) bindings[6];
        TextView switchView = (TextView) bindings[2];
        TextView contentText = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Clears the flags under the same lock used by invalidateAll, so hasPendingBindings
        // reports false afterwards.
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
