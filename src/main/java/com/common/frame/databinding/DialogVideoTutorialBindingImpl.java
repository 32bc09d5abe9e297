/*
 * Locates the dialog_video_tutorial views by id and hands them to DialogVideoTutorialBinding:
 * mapBindings fills a six-slot array, with the root at 0 and the ids of sViewsWithIds at 1 to 5,
 * and the private constructor casts each slot to its field type in argument order. There are no
 * variables, so every bind pass is empty. mDirtyFlags just marks whether a pass is queued;
 * invalidateAll sets it in the constructor and executeBindings clears it.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

/**
 * Finds the views of layout dialog_video_tutorial (root tagged "layout/dialog_video_tutorial_0") by id; the layout binds no
 * variables.
 */
public class DialogVideoTutorialBindingImpl extends DialogVideoTutorialBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.surface_view, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.iv_play, 5);
    }

    /**
     * The all-ones start is overwritten with 1 by the constructor's invalidateAll;
     * hasPendingBindings only cares whether the value is zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogVideoTutorialBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogVideoTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (SurfaceView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // With the layout tag cleared on the line before, storing this binding on the root lets a
        // later bind or DataBindingUtil.getBinding on the same view return this instance.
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
