/*
 * Binds a four-slot layout whose only fixed binding makes sizeText fake-bold. The constructor
 * gives slots 3 and 1 to the superclass as nameText and sizeText, clears the tags of the root and
 * sizeText, and triggers the first rebind. invalidateAll sets bit 0x1, and executeBindings calls
 * setFakeBoldText on sizeText whenever that bit was set.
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

public class ItemFileBindingImpl extends ItemFileBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 and 3 are listed. Slot 1 has no entry, so mapBindings finds sizeText by its
        // binding tag instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296698, 2);
        sViewsWithIds.put(2131297983, 3);
    }

    public ItemFileBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes nameText and slot 1 becomes sizeText. The order follows the superclass
        // parameters, not the slot numbers.
        super(root
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , bindingComponent
            );
        // cast only; this view is not kept in a field
        ImageView imageView = (ImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag that was used to find sizeText.
        this.sizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is what executeBindings tests before applying the bold text.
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
        // The flags are copied and cleared under the lock, then acted on outside it, so a
        // concurrent invalidateAll is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first bind, because the all-ones start includes bit 0x1, and after each
        // invalidateAll. A pass without the bit leaves sizeText untouched.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapterKt.setFakeBoldText(this.sizeText, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
