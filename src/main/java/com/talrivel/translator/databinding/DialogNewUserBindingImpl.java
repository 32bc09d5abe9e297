/*
 * Binds the new-user dialog layout. mapBindings gathers six slots. The constructor passes an
 * ImageView and three TextViews to the superclass, clears the tags on the root and on
 * secondTextView, then marks the binding dirty. executeBindings copies and clears mDirtyFlags
 * under the lock. When bit 0 was set, it passes secondTextView with true to
 * BindingAdapterKt.setYouSheHeiText, the only view change made here.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.base.BindingAdapterKt;

public class DialogNewUserBindingImpl extends DialogNewUserBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding indices
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no id entry; the constructor reads them as the root LinearLayout and
        // secondTextView.
        sViewsWithIds.put(2131297939, 2);
        sViewsWithIds.put(2131297940, 3);
        sViewsWithIds.put(2131297989, 4);
        sViewsWithIds.put(2131296689, 5);
    }

    public DialogNewUserBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogNewUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // secondTextView comes from slot 1, the one view here found without an id-map entry, and
        // it is the view executeBindings updates.
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears secondTextView's plain tag before setRootTag registers the binding on root.
        this.secondTextView.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        // Taking a local copy lets the adapter call run outside the lock, while a later
        // invalidateAll still re-marks bit 0.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 1, so setYouSheHeiText is applied once.
        // A further pass with flags 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setYouSheHeiText(this.secondTextView, true);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
