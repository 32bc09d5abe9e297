/*
 * Binds a five-slot layout whose one fixed binding makes subtitleText fake-bold. The constructor
 * passes slots 3, 2, 4 and 1 as iconImage, arrowImage, titleText and subtitleText, clears the tags
 * of the root and subtitleText, and schedules a first rebind. executeBindings applies
 * setFakeBoldText only when dirty bit 0x1, set by invalidateAll or the starting value, was
 * pending.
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

public class ItemHomeBindingImpl extends ItemHomeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are found by id. Slot 1 is absent here and is located through its binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296696, 2);
        sViewsWithIds.put(2131296695, 3);
        sViewsWithIds.put(2131297950, 4);
    }

    public ItemHomeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2, so slot 3 becomes iconImage and slot 2 becomes
        // arrowImage.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag that mapBindings used to find subtitleText.
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the one executeBindings tests before reapplying the bold text.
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
        // The copy-and-clear under the lock keeps a concurrent invalidateAll for a later pass
        // instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set on the first bind and after each invalidateAll. Any other rebind leaves the text
        // style unchanged.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapterKt.setFakeBoldText(this.subtitleText, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
