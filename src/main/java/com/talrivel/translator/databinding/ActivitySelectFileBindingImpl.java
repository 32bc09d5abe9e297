/*
 * Builds a binding for a layout with a ConstraintLayout root. mapBindings collects six views into
 * slots, and the private constructor passes slots 2 to 5 to the base class as editText, imageView,
 * recyclerView and textView. No binding expressions exist, so the dirty flag is the only state.
 * The constructor and invalidateAll set the flag, hasPendingBindings reads it and executeBindings
 * clears it, each under the object's lock.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivitySelectFileBindingImpl extends ActivitySelectFileBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids for slots 1 to 5; the root takes slot 0 and has no entry.
        sparseIntArray.put(2131297433, 1);
        sViewsWithIds.put(2131296578, 2);
        sViewsWithIds.put(2131296688, 3);
        sViewsWithIds.put(2131297670, 4);
        sViewsWithIds.put(2131297952, 5);
    }

    public ActivitySelectFileBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // 6 slots = the root plus the five ids in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // The bound views have to be looked up before the superclass constructor runs.
    private ActivitySelectFileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (EditText) mapBindings[2], (ImageView) mapBindings[3],
                (RecyclerView) mapBindings[4], (TextView) mapBindings[5]);
        // cast only; this view is not kept in a field
        LinearLayout linearLayout = (LinearLayout) mapBindings[1];
        // All bits are set briefly; invalidateAll replaces them with 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        // Only the root's tag is reset, because none of the child views is an expression target.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Ensures hasPendingBindings is true until the first pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks the base class to run the pass later instead of inline.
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
        // Accepts every id and keeps nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass writes no view; clearing the flag is all it does.
            this.mDirtyFlags = 0L;
        }
    }
}
