/*
 * Wires the single RecyclerView of fragment_recycler_view into FragmentRecyclerViewBinding:
 * mapBindings fills a two-slot array with the FrameLayout root and the view whose id is in
 * sViewsWithIds, and the private constructor casts slot 1. The layout has no variables, so a bind
 * pass changes nothing. mDirtyFlags only records whether a pass is pending between invalidateAll
 * and executeBindings.
 */
package com.common.frame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.R;

/**
 * Finds the views of layout fragment_recycler_view (root tagged "layout/fragment_recycler_view_0") by id; the layout binds no
 * variables.
 */
public class FragmentRecyclerViewBindingImpl extends FragmentRecyclerViewBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecyclerViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    /**
     * Runs the super constructor with the cast views, clears the root's layout tag, registers this
     * binding on the root and queues the first bind pass, which has nothing to set.
     */
    private FragmentRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
