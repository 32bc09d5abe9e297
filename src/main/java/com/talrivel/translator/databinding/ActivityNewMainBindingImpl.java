/*
 * Builds the concrete binding for a layout with a ConstraintLayout root, a RecyclerView and a
 * ViewPager2. The public constructor has mapBindings collect views into four slots, and the
 * private one passes slots 1 and 3 to the base class before marking the binding dirty. A single
 * dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. Each step happens under this object's lock, and there is nothing to
 * write to the views.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class ActivityNewMainBindingImpl extends ActivityNewMainBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means a rebind is pending and 0 means none; every read and write below holds this
     * object's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297671, 1);
        sViewsWithIds.put(2131297411, 2);
        sViewsWithIds.put(2131298084, 3);
    }

    public ActivityNewMainBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root at 0 plus the three ids in the table; null means no included
        // layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivityNewMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (RecyclerView) mapBindings[1], (ViewPager2) mapBindings[3]);
        // Sets every bit, but invalidateAll at the end of the constructor immediately narrows the
        // flag to 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        // The root has already been placed in slot 0 by mapBindings, so its layout tag is reset
        // before setRootTag stores this binding on the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the lock is released, so scheduling the rebind never happens while the flag
        // is held.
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
        // No variable is stored; every id is reported as accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, clearing the flag is the whole pass, and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0L;
        }
    }
}
