/*
 * Builds the binding from an inflated tree: mapBindings fills a ten-slot array using
 * sViewsWithIds, and the private constructor casts the slots and passes them to the base in its
 * parameter order, with slot 0, the root, becoming headerLayout. After that a dirty-flag word
 * under the instance lock links invalidateAll, hasPendingBindings and executeBindings; no
 * variables or observed fields exist, so executing just clears the flags.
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
import androidx.databinding.ViewDataBinding;

import com.yalantis.ucrop.view.UCropView;

public class ActivityCropBindingImpl extends ActivityCropBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each key is matched to a view in the tree and the value is the slot it fills; the values
        // run from 1 to 9 because slot 0 is the root, and the count 10 below covers them.
        sViewsWithIds.put(2131296497, 1);
        sViewsWithIds.put(2131297674, 2);
        sViewsWithIds.put(2131297446, 3);
        sViewsWithIds.put(2131296526, 4);
        sViewsWithIds.put(2131297867, 5);
        sViewsWithIds.put(2131297868, 6);
        sViewsWithIds.put(2131297869, 7);
        sViewsWithIds.put(2131296706, 8);
        sViewsWithIds.put(2131296384, 9);
    }

    public ActivityCropBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 10, null, sViewsWithIds));
    }

    // The bound views have to be looked up before the superclass constructor runs.
    private ActivityCropBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: imageBack takes slot 9,
        // cropView slot 1 and headerLayout slot 0. If the layout changes a view's type, the
        // matching cast throws ClassCastException when the binding is built.
        super(bindingComponent, _root,
             (ImageView) bindings[9],
             (UCropView) bindings[1],
             (LinearLayout) bindings[4],
             (ImageView) bindings[8],
             (TextView) bindings[3],
             (LinearLayout) bindings[2],
             (LinearLayout) bindings[5],
             (RelativeLayout) bindings[0]
             );
        // headerLayout is slot 0, the root, so this clears the root's tag before setRootTag
        // attaches the binding to it.
        this.headerLayout.setTag(null);
        setRootTag(_root);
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
}
