/*
 * Builds the binding for a layout with a ConstraintLayout root and many text, list and image
 * views. mapBindings collects eighteen views into slots, and the private constructor passes
 * thirteen of them to the base class in that constructor's parameter order. The one binding
 * expression calls BindingAdapterKt.setFakeBoldText with true on boldTextView. The constructor and
 * invalidateAll set the dirty flag, and hasPendingBindings reports it. executeBindings takes a
 * snapshot of the flag and clears it under the lock, then applies the bold call only if bit 1 was
 * set.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.base.BindingAdapterKt;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Keys are view ids and values are slots 2 to 17; slots 0 and 1 have no entry, so
        // mapBindings can find them only through their tags.
        sparseIntArray.put(2131297671, 2);
        sViewsWithIds.put(2131296689, 3);
        sViewsWithIds.put(2131297947, 4);
        sViewsWithIds.put(2131297945, 5);
        sViewsWithIds.put(2131297946, 6);
        sViewsWithIds.put(2131297710, 7);
        sViewsWithIds.put(2131297429, 8);
        sViewsWithIds.put(2131297968, 9);
        sViewsWithIds.put(2131297969, 10);
        sViewsWithIds.put(2131297423, 11);
        sViewsWithIds.put(2131297949, 12);
        sViewsWithIds.put(2131297956, 13);
        sViewsWithIds.put(2131297961, 14);
        sViewsWithIds.put(2131297973, 15);
        sViewsWithIds.put(2131297966, 16);
        sViewsWithIds.put(2131297970, 17);
    }

    public ActivityPaymentBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // 18 slots: the root at 0, the tag-found view at 1, and the sixteen ids in the table at 2
        // to 17.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, sViewsWithIds));
    }

    // The bound views have to be looked up before the superclass constructor runs.
    private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (ImageView) mapBindings[3], (LinearLayout) mapBindings[11],
                (RecyclerView) mapBindings[2], (RecyclerView) mapBindings[7], (TextView) mapBindings[12],
                (TextView) mapBindings[13], (TextView) mapBindings[14], (TextView) mapBindings[16],
                (TextView) mapBindings[9], (TextView) mapBindings[10], (TextView) mapBindings[17],
                (TextView) mapBindings[15], (TextView) mapBindings[1]);
        // casts only; these views are not kept in fields
        LinearLayout linearLayout2 = (LinearLayout) mapBindings[8];
        TextView textView = (TextView) mapBindings[5];
        TextView textView2 = (TextView) mapBindings[6];
        TextView textView3 = (TextView) mapBindings[4];
        // All bits are set until invalidateAll narrows the flag to 1 a few lines below.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        constraintLayout.setTag(null);
        // boldTextView is the target of the bold expression, so, like the root, its layout tag is
        // reset once mapping is done.
        this.boldTextView.setTag(null);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept; every id returns true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing the flag in one locked step means an invalidateAll that
        // arrives after this point sets the flag again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after construction the snapshot is 1, and 1 & 1 is nonzero, so the bold call
        // runs. A second pass with no invalidate in between sees 0 and skips it.
        if ((dirtyFlags & 1) != 0) {
            BindingAdapterKt.setFakeBoldText(this.boldTextView, true);
        }
    }
}
