/*
 * Concrete binding for a layout whose root is a RelativeLayout: the public constructor collects
 * views from the inflated tree into a two-slot array, and the private one clears the root's tag,
 * attaches the binding to the root and marks everything dirty. A single dirty-flag word, guarded
 * by the instance lock, links invalidateAll, hasPendingBindings and executeBindings; with no
 * variables or observed fields, executing only clears that word.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 相机页面。
 */
public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // mapBindings matches the key against views in the tree and writes the match to slot 1;
        // slot 0 is the root.
        sViewsWithIds.put(2131296608, 1);
    }

    public ActivityCameraBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        // The count 2 sizes the array for slots 0 and 1, so it must exceed every index stored in
        // sViewsWithIds.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 2, null, sViewsWithIds));
    }

    // The bound views have to be looked up before the superclass constructor runs.
    private ActivityCameraBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, _root);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        // Replaces the all-ones starting flags with 0x1 and requests a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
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
        // No variable id is handled: nothing is stored and true comes back for any id or value,
        // null included.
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
