/*
 * Concrete binding whose FrameLayout root is also its only bound view. One slot is mapped, and the
 * root is handed to the base class as frameLayout. The root is then tagged with this binding and
 * scheduled for a single rebind that has nothing to write and only clears the dirty flag.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPhotographBindingImpl extends ActivityPhotographBinding {
    public long mDirtyFlags;

    public ActivityPhotographBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // With one slot and no id table, slot 0 is the root, so frameLayout and the root are the
        // same view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ActivityPhotographBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // The cast requires the layout root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        super(bindingComponent, view, (FrameLayout) mapBindings[0]);
        this.mDirtyFlags = -1L;
        // frameLayout is assigned inside the super call, so this line must come after it.
        this.frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requested after the lock is released.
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
        // Any variable id is accepted without being stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind.
            this.mDirtyFlags = 0L;
        }
    }
}
