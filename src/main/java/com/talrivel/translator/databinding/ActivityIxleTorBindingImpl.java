/*
 * Builds the concrete binding for the activity layout. The public constructor has
 * ViewDataBinding.mapBindings collect twelve view slots from the root. The private constructor
 * casts each slot to its view type and hands it to the superclass. Rebinding state is the single
 * mDirtyFlags word: invalidateAll sets it and executeBindings clears it, both under the instance
 * lock. No variables or observable fields are bound, so a binding pass only resets the flags and
 * changes no view.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityIxleTorBindingImpl extends ActivityIxleTorBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding indices
    static {
        // Slot 0 has no entry here; the private constructor reads it as the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296383, 1);
        sViewsWithIds.put(2131297735, 2);
        sViewsWithIds.put(2131298125, 3);
        sViewsWithIds.put(2131298126, 4);
        sViewsWithIds.put(2131298127, 5);
        sViewsWithIds.put(2131298124, 6);
        sViewsWithIds.put(2131297626, 7);
        sViewsWithIds.put(2131298122, 8);
        sViewsWithIds.put(2131298174, 9);
        sViewsWithIds.put(2131298123, 10);
        sViewsWithIds.put(2131296730, 11);
    }

    public ActivityIxleTorBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Twelve slots cover indices 0 through 11. The null argument means the layout has no
        // include entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityIxleTorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ProgressBar) bindings[7]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[6]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[9]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after its plain tag is cleared. invalidateAll then
        // schedules the first pass.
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
        // Reports true for every id and keeps nothing, so any variable passed in is dropped.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, which matches the 0 passed to
        // the superclass.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The field initializer runs after the superclass constructor returns. The constructor's
     * invalidateAll then overwrites this all-ones value with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
