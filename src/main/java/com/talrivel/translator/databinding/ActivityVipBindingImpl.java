/*
 * Binds a layout with a ConstraintLayout root to the nineteen views of ActivityVipBinding and
 * applies one binding adapter. mapBindings fills twenty-five slots: slot 2 is keyed by
 * R.id.scrollView and slots 3 to 24 by numeric keys. The constructor casts these slots into the
 * base class in a fixed order, then clears the tags of the root and of fourthText. It registers
 * the binding on the root and marks bit 0x1 dirty, so the first executeBindings calls
 * BindingAdapterKt.setLineType on fourthText.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.base.BindingAdapterKt;
import com.common.frame.widget.NoPaddingTextView;
import com.talrivel.translator.R;

public class ActivityVipBindingImpl extends ActivityVipBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // No key maps to slot 1, so mapBindings fills that slot by means other than this map. The
        // view there becomes fourthText, whose tag the constructor clears.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(2131296458, 3);
        sViewsWithIds.put(2131297949, 4);
        sViewsWithIds.put(2131297956, 5);
        sViewsWithIds.put(2131297961, 6);
        sViewsWithIds.put(2131297973, 7);
        sViewsWithIds.put(2131297671, 8);
        sViewsWithIds.put(2131297436, 9);
        sViewsWithIds.put(2131297997, 10);
        sViewsWithIds.put(2131297951, 11);
        sViewsWithIds.put(2131297421, 12);
        sViewsWithIds.put(2131296707, 13);
        sViewsWithIds.put(2131297967, 14);
        sViewsWithIds.put(2131297960, 15);
        sViewsWithIds.put(2131297713, 16);
        sViewsWithIds.put(2131297947, 17);
        sViewsWithIds.put(2131297945, 18);
        sViewsWithIds.put(2131297710, 19);
        sViewsWithIds.put(2131296454, 20);
        sViewsWithIds.put(2131297971, 21);
        sViewsWithIds.put(2131297941, 22);
        sViewsWithIds.put(2131297975, 23);
        sViewsWithIds.put(2131297411, 24);
    }

    public ActivityVipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: slot 1 is fourthText, slot 22 is firstText and slot 10 is
        // eighthText. A slot change in sViewsWithIds needs the same change here.
        super(bindingComponent, root, (LinearLayout) bindings[3], (ImageView) bindings[13],
                (LinearLayout) bindings[9], (RecyclerView) bindings[8], (RecyclerView) bindings[19],
                (RecyclerView) bindings[16], (NestedScrollView) bindings[2], (TextView) bindings[22],
                (TextView) bindings[18], (NoPaddingTextView) bindings[4], (TextView) bindings[11],
                (NoPaddingTextView) bindings[5], (NoPaddingTextView) bindings[6], (TextView) bindings[1],
                (TextView) bindings[14], (TextView) bindings[21], (NoPaddingTextView) bindings[7],
                (TextView) bindings[23], (TextView) bindings[10]);
        ConstraintLayout bottomLayout = (ConstraintLayout) bindings[20];
        View lineView = (View) bindings[24];
        LinearLayout extraLayout = (LinearLayout) bindings[12];
        TextView extraText = (TextView) bindings[17];
        TextView otherText = (TextView) bindings[15];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Of the non-root views, only fourthText has its tag cleared, matching the one view that
        // executeBindings touches.
        this.fourthText.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. An invalidateAll that lands after
            // this block sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the flags are 0x1, so this pass calls setLineType.
        // A second executeBindings without an invalidateAll in between sees 0 and skips the call.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setLineType(this.fourthText, 2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
