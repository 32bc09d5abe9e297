/*
 * Shows one ToolItem as an icon and a title. mapBindings gets no id table, so all three slots (the
 * root LinearLayout, iconView and titleView) are found through their tags. setItem, called
 * directly or through setVariable with id 3, stores the item, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings reads the item's title and image id
 * and pushes them into the two views.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrivel.translator.bean.ToolItem;

public class ItemIntroduceBindingImpl extends ItemIntroduceBinding  {

    /**
     * Kept as fields because executeBindings writes to them on every pass where the item or
     * everything is dirty.
     */
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    public ItemIntroduceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A null id table means no view here is located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemIntroduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, separate from bit 0x1 for an item change.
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
        // Id 3 routes to setItem. Other ids return false and leave mItem alone. A value that is
        // not a ToolItem throws ClassCastException.
        if (3 == variableId) {
            setItem((ToolItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable ToolItem Item) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 reads this item
        // or a later one.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3 before requesting the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int itemImgId = 0;
        String itemTitle = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, outside the lock. Both blocks below use this copy.
        ToolItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, itemImgId stays 0 and itemTitle stays null, and those values
                // are still pushed to the views below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item != null ? item.imgId : 0
                    itemImgId = item.getImgId();
                }
        }
        // Same mask as above: 0x1 from setItem or 0x2 from invalidateAll. The views change only in
        // that case.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setImageResource(itemImgId);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
