/*
 * Concrete binding for the crop photobox layout. Construction maps one binding slot from the root
 * with no id table, casts slot 0 to the RelativeLayout, clears its tag, tags the root, and marks
 * the binding dirty so a rebind is requested. With no variables, executeBindings only clears the
 * dirty flags, so hasPendingBindings turns false after the first pass.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The root, photoBoxLayout, is the only view; the layout has no variables.
 */
public class UcropActivityPhotoboxBindingImpl extends UcropActivityPhotoboxBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public UcropActivityPhotoboxBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 1 is the size of the bindings array that mapBindings fills. Index 0 is the root
        // layout, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private UcropActivityPhotoboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        this.photoBoxLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single flag bit, 0x1, covers the whole layout because nothing else is bound.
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
        // Returns false for every id because the layout declares no variables.
        return false;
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
}
