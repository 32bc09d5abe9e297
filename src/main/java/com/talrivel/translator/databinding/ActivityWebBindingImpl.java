/*
 * Wires the web activity layout to its binding. mapBindings fills four slots from the root. The
 * private constructor casts them to a LinearLayout, a RelativeLayout, a ProgressBar and a WebView
 * for the superclass, then marks the binding dirty. mDirtyFlags, guarded by the instance lock, is
 * the only state. executeBindings clears it without touching any view, since nothing is bound.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding indices
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297626, 1);
        sViewsWithIds.put(2131298116, 2);
        sViewsWithIds.put(2131296576, 3);
    }

    public ActivityWebBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: index 0 for the root layout, and 1 to 3 from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[3]
            , (ProgressBar) bindings[1]
            , (WebView) bindings[2]
            );
        // Clears topLayout's plain tag. setRootTag then stores the binding on root, and
        // invalidateAll requests the first pass.
        this.topLayout.setTag(null);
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
            // Stays nonzero from invalidateAll until executeBindings runs, so callers can tell a
            // pass is still pending.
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
        // Only zeroes the flags; no view depends on bound data here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
