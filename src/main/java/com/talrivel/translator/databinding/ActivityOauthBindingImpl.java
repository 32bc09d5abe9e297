/*
 * Concrete binding for a layout whose only mapped view is its ConstraintLayout root. Construction
 * maps one slot, resets the root's tag, stores this binding on the root and schedules one rebind.
 * executeBindings then only clears the dirty flag, because no variables or fields feed the views.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityOauthBindingImpl extends ActivityOauthBinding {
    /**
     * Nonzero while a rebind is pending; guarded by this object's lock.
     */
    public long mDirtyFlags;

    public ActivityOauthBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // One slot and no id table, so only the root, at index 0, is collected.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ActivityOauthBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        // Its tag is reset before setRootTag stores this binding on the same view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks the base class to schedule executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a reported change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag; there are no views to update.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
