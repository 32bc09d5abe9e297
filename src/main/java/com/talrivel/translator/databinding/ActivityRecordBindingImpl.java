/*
 * Concrete binding for a layout whose FrameLayout root is the only mapped view. The constructor
 * passes slot 0 to the base class as frameLayout, resets its tag, stores this binding on it and
 * marks one pending rebind. The dirty flag is the shared state, set by invalidateAll and cleared
 * by executeBindings, both under the lock.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {
    public long mDirtyFlags;

    public ActivityRecordBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // One slot with no id table, so the root fills slot 0 and nothing else is collected.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // A root of any type other than FrameLayout fails this cast.
        super(bindingComponent, view, (FrameLayout) mapBindings[0]);
        this.mDirtyFlags = -1L;
        // Must follow the super call, which is what assigns frameLayout.
        this.frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the pass outside the lock.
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
        // Accepts every id without storing a value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass has no expressions, so it only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }
}
