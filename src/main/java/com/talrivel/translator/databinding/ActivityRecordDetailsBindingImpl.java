/*
 * Builds a binding whose LinearLayout root is kept in mboundView0, because the one binding
 * expression targets the root: each full rebind passes it to setStatusBarPaddingTop with true.
 * mapBindings fills 14 slots, and slots 11 and 13 go to the base class as textView and imageView.
 * Construction and invalidateAll set bit 1 of the dirty flag, and executeBindings takes a snapshot
 * of the flag, clears it and acts on the snapshot.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.base.BindingAdapterKt;

public class ActivityRecordDetailsBindingImpl extends ActivityRecordDetailsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids for slots 1 to 13; slot 0, the root, has no entry.
        sparseIntArray.put(2131296384, 1);
        sViewsWithIds.put(2131296521, 2);
        sViewsWithIds.put(2131296522, 3);
        sViewsWithIds.put(2131296678, 4);
        sViewsWithIds.put(2131296523, 5);
        sViewsWithIds.put(2131296677, 6);
        sViewsWithIds.put(2131296676, 7);
        sViewsWithIds.put(2131298110, 8);
        sViewsWithIds.put(2131297619, 9);
        sViewsWithIds.put(2131296525, 10);
        sViewsWithIds.put(2131296524, 11);
        sViewsWithIds.put(2131297662, 12);
        sViewsWithIds.put(2131296690, 13);
    }

    public ActivityRecordDetailsBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // 14 slots: the root plus the thirteen ids in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private ActivityRecordDetailsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Slot 11 becomes textView and slot 13 becomes imageView, in the base constructor's
        // text-then-image order.
        super(bindingComponent, view, (TextView) mapBindings[11], (ImageView) mapBindings[13]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout2 = (LinearLayout) mapBindings[0];
        this.mboundView0 = linearLayout2;
        // The root is the target of the padding expression, so its layout tag is reset once
        // mapping is done.
        linearLayout2.setTag(null);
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
        // No variable is stored; every id returns true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flag is read and reset under the lock, and the work below uses the snapshot, so
            // an invalidateAll made during the padding call is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: the constructor leaves the flag at 1, so the first pass applies the padding.
        // Later passes see 0 and skip it unless invalidateAll ran again.
        if ((dirtyFlags & 1) != 0) {
            BindingAdapterKt.setStatusBarPaddingTop(this.mboundView0, true);
        }
    }
}
