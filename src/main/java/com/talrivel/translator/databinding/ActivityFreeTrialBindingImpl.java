/*
 * Concrete binding for a layout with a RelativeLayout root: mapBindings fills fifteen slots,
 * fourteen through sViewsWithIds, and the private constructor hands eleven of them to the base
 * class, including two RecyclerViews and an ImageView. Binding state is one dirty-flag word under
 * the instance lock. invalidateAll sets it, hasPendingBindings tests it and executeBindings clears
 * it; the clear changes no view because nothing is bound.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityFreeTrialBindingImpl extends ActivityFreeTrialBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the slot mapBindings writes the matching view to; slots 1 to 14 are used,
        // so the count passed below must be at least 15.
        sViewsWithIds.put(2131296384, 1);
        sViewsWithIds.put(2131297772, 2);
        sViewsWithIds.put(2131296610, 3);
        sViewsWithIds.put(2131296613, 4);
        sViewsWithIds.put(2131296612, 5);
        sViewsWithIds.put(2131296609, 6);
        sViewsWithIds.put(2131298065, 7);
        sViewsWithIds.put(2131296733, 8);
        sViewsWithIds.put(2131296614, 9);
        sViewsWithIds.put(2131296615, 10);
        sViewsWithIds.put(2131296611, 11);
        sViewsWithIds.put(2131298169, 12);
        sViewsWithIds.put(2131296626, 13);
        sViewsWithIds.put(2131298167, 14);
    }

    public ActivityFreeTrialBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 15, null, sViewsWithIds));
    }

    // The bound views have to be looked up before the superclass constructor runs.
    private ActivityFreeTrialBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments are in the base parameter order: slot 1 as an ImageView first, then slot 6 as
        // a RecyclerView, seven TextViews from slots 3, 11, 5, 4, 9, 10 and 13, slot 7 as a
        // RecyclerView, and slot 14 as a TextView last.
        super(bindingComponent, _root,
             (ImageView) bindings[1],
             (RecyclerView) bindings[6],
             (TextView) bindings[3],
             (TextView) bindings[11],
             (TextView) bindings[5],
             (TextView) bindings[4],
             (TextView) bindings[9],
             (TextView) bindings[10],
             (TextView) bindings[13],
             (RecyclerView) bindings[7],
             (TextView) bindings[14]
             );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock so a reader on another thread sees 0x1; it replaces the
                // all-ones value the field starts with.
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
        // Zero observed fields were registered, so no change can arrive here and false never asks
        // for a rebind.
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
