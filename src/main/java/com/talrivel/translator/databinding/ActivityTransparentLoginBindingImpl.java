/*
 * Binds a layout whose only tracked view is its ConstraintLayout root. mapBindings gets a one-slot
 * array and no id map, so slot 0 holds the root. The constructor clears the root's tag, registers
 * the binding on it and flags it dirty, and executeBindings just resets that flag.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ActivityTransparentLoginBindingImpl extends ActivityTransparentLoginBinding  {

    public ActivityTransparentLoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // With a null id map, no view other than the root is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActivityTransparentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After this call, slot 0 must be a ConstraintLayout, or the cast that clears its tag
        // throws ClassCastException.
        super(bindingComponent, root);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
