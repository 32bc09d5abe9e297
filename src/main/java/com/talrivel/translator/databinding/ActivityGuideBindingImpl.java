/*
 * Concrete binding for a layout with a ConstraintLayout root, a TextView skipText and an XBanner
 * guideBanner. mapBindings fills three slots, slot 2 through sViewsWithIds, and the private
 * constructor passes slots 1 and 2 to the base. When the 0x1 dirty bit is set, executeBindings
 * styles skipText through two BindingAdapterKt calls with fixed arguments, so that work runs once
 * per invalidateAll.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.base.BindingAdapterKt;
import com.stx.xhb.androidx.XBanner;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slot 2 is looked up by id here. Slot 1, skipText, has no entry, yet it is read from
        // the array below, so mapBindings has to fill it without this table.
        sViewsWithIds.put(2131298139, 2);
    }

    public ActivityGuideBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 3, null, sViewsWithIds));
    }

    // The bound views have to be looked up before the superclass constructor runs.
    private ActivityGuideBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, _root,
             (TextView) bindings[1],
             (XBanner) bindings[2]
             );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root and skipText, the two slots that have no entry in sViewsWithIds, both get their
        // tags cleared here.
        this.skipText.setTag(null);
        setRootTag(_root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and zeroed under the lock and the views are updated outside it, so an
        // invalidateAll arriving during the update sets 0x1 again and triggers another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the copy is 0x1, 0x1 & 0x1 is nonzero and both adapters
        // run; a second call without a new invalidation copies 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapterKt.setStatusBarMarginTop(this.skipText, true);
                BindingAdapterKt.createGradientDrawable(this.skipText, 20.0f, "#FFFFFFFF", null, 0.0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
