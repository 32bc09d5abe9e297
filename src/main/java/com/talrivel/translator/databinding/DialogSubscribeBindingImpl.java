/*
 * Binds the subscribe dialog's views and applies one fixed effect: on a full bind pass it makes
 * boldText fake-bold. The constructor fills a 14-slot array and hands an image view and eight text
 * views to the parent. It clears the tags on the root and on boldText, then calls invalidateAll so
 * the first executeBindings sees bit 0x1.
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

import com.common.frame.base.BindingAdapterKt;

public class DialogSubscribeBindingImpl extends DialogSubscribeBinding  {

    /**
     * Covers slots 2 to 13 only. Slot 1, boldText, is absent because mapBindings locates it by its
     * tag rather than by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296689, 2);
        sViewsWithIds.put(2131297411, 3);
        sViewsWithIds.put(2131296702, 4);
        sViewsWithIds.put(2131297984, 5);
        sViewsWithIds.put(2131297988, 6);
        sViewsWithIds.put(2131296703, 7);
        sViewsWithIds.put(2131296704, 8);
        sViewsWithIds.put(2131297985, 9);
        sViewsWithIds.put(2131296705, 10);
        sViewsWithIds.put(2131297989, 11);
        sViewsWithIds.put(2131297990, 12);
        sViewsWithIds.put(2131297981, 13);
    }
    public long mDirtyFlags = -1L;

    public DialogSubscribeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DialogSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This tag was needed only for mapping, so it is cleared now that the field holds the
        // view.
        this.boldText.setTag(null);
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
        // Flags are copied and cleared inside the lock, so a rebind requested during the pass sets
        // fresh bits instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1 and nothing else here sets any bit. The bold style is
        // therefore reapplied on each full invalidation and skipped otherwise.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setFakeBoldText(this.boldText, true);
        }
    }
}
