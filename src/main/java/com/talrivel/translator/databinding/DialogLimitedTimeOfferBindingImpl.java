/*
 * Binds the limited-time offer dialog layout. mapBindings gathers fourteen slots. The constructor
 * passes an ImageView and five TextViews to the superclass, then clears the tags on the root and
 * the title. invalidateAll sets bit 0 of mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the flags under the lock, and if bit 0 was set it makes the title bold through
 * BindingAdapterKt.setFakeBoldText. That fixed call is the only view change this binding performs.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.base.BindingAdapterKt;

public class DialogLimitedTimeOfferBindingImpl extends DialogLimitedTimeOfferBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding indices
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no id entry; the constructor reads them as the root ConstraintLayout
        // and a TextView.
        sViewsWithIds.put(2131296689, 2);
        sViewsWithIds.put(2131296457, 3);
        sViewsWithIds.put(2131297427, 4);
        sViewsWithIds.put(2131297982, 5);
        sViewsWithIds.put(2131297971, 6);
        sViewsWithIds.put(2131297951, 7);
        sViewsWithIds.put(2131297958, 8);
        sViewsWithIds.put(2131297964, 9);
        sViewsWithIds.put(2131297424, 10);
        sViewsWithIds.put(2131297425, 11);
        sViewsWithIds.put(2131297426, 12);
        sViewsWithIds.put(2131297941, 13);
    }

    public DialogLimitedTimeOfferBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Fourteen slots: 0 and 1 plus the twelve indices 2 to 13 listed in the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DialogLimitedTimeOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six slots reach the superclass, in its parameter order rather than slot order.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the title's plain tag; setRootTag then stores the binding on the root.
        this.titleTextView.setTag(null);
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
        // The flags are copied and zeroed inside the lock, so the bold call below runs outside it,
        // and a concurrent invalidateAll is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 1, 1 & 1 = 1, and the title becomes bold.
        // With flags 0 the call is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setFakeBoldText(this.titleTextView, true);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
