/*
 * Binds a layout whose LinearLayout root is exposed to the base class as linearLayout. Four more
 * keyed views are collected into slots 1 to 4 of a five-slot array. setVariable recognises one
 * variable id, 5, which must carry a PhotoViewModel, and invalidateAll marks bit 0x2.
 * executeBindings still only resets the flags, so neither the variable nor the dirty bit changes
 * any view.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talrivel.translator.ui.camera.PhotoViewModel;
import com.yalantis.ucrop.view.UCropView;

public class ActivityUcropBindingImpl extends ActivityUcropBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298039, 1);
        sViewsWithIds.put(2131298038, 2);
        sViewsWithIds.put(2131298037, 3);
        sViewsWithIds.put(2131297872, 4);
    }

    public ActivityUcropBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityUcropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so linearLayout and the root view are one object. The setTag(null)
        // below therefore clears the root's tag.
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        Button button = (Button) bindings[4];
        UCropView uCropView = (UCropView) bindings[3];
        FrameLayout frameLayout = (FrameLayout) bindings[2];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 where the other bindings use 0x1. hasPendingBindings only checks
                // for non-zero, so either bit reports pending work.
                mDirtyFlags = 0x2L;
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
        // the view model variable is accepted but not stored
        if (5 == variableId) {
            // A value of another type throws ClassCastException here, while null passes the cast
            // and the call still returns true.
            PhotoViewModel photoViewModel = (PhotoViewModel) variable;
        }
        else {
            // Any other id is rejected: setVariable(3, x) returns false, while setVariable(5,
            // model) returns true.
            variableSet = false;
        }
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
}
