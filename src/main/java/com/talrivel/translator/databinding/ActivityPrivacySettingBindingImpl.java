/*
 * Concrete binding whose root view is itself the RecyclerView, so the single mapped slot serves as
 * both root and recyclerView. The constructor resets that view's tag, stores this binding on it
 * and marks one pending rebind. executeBindings only clears the dirty flag, because no expressions
 * or variables exist.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityPrivacySettingBindingImpl extends ActivityPrivacySettingBinding {
    public long mDirtyFlags;

    public ActivityPrivacySettingBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Slot 0 is the root; there is no id table, so it is the only slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ActivityPrivacySettingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // The cast requires the layout root to be a RecyclerView.
        super(bindingComponent, view, (RecyclerView) mapBindings[0]);
        this.mDirtyFlags = -1L;
        // recyclerView is set by the super call, so the tag can only be reset after it.
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to the list; only the flag is cleared.
            this.mDirtyFlags = 0L;
        }
    }
}
