/*
 * Binds one String variable to a TextView. setVariable with id 1 stores mText, sets dirty bit 0x1,
 * notifies listeners and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock and, if either bit was set, writes mText into typeText
 * through TextViewBindingAdapter.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemFileTypeBindingImpl extends ItemFileTypeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 is found by id. Slot 1, typeText, has no entry and is located through its
        // binding tag.
        sViewsWithIds.put(2131297411, 2);
    }

    public ItemFileTypeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root, typeText and the view in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemFileTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        // cast only; this view is not kept in a field
        View childView = (View) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind, and bit 0x1 is kept for a change to mText.
                // executeBindings checks both.
                mDirtyFlags = 0x2L;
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
        // Example: setVariable(1, value) stores value, ORs in 0x1 and returns true. Any other id
        // leaves mText and the flags alone and returns false. A non-String value throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            this.mText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells property listeners that id 1 changed, before the rebind is requested.
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String text = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mText is read after the lock is released. A setVariable racing with this pass may
        // therefore be applied now and again on the next pass.
        text = mText;
        // Mask 0x3 covers both bits: flags of 0x1 (text set) or 0x2 (invalidateAll) both reach
        // setText, and 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
