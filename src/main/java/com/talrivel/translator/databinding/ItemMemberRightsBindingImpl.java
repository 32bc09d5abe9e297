/*
 * Shows a ToolItem as an ImageView and a TextView inside a LinearLayout root. The ToolItem can be
 * set through setToolItem or through setVariable with id 7. Each path sets a dirty bit and
 * requests a rebind, and executeBindings then copies the item's image id and title into the views.
 * Bit 0x1 means the item changed and bit 0x2 means a full invalidation. Only a full invalidation
 * applies fake-bold text to the title, so it runs once from the constructor and again on each
 * later invalidateAll.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.frame.base.BindingAdapterKt;
import com.talrivel.translator.bean.ToolItem;

public class ItemMemberRightsBindingImpl extends ItemMemberRightsBinding  {

    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * Slot 1 of the mapped array; it receives the item's image resource.
     */
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ItemMemberRightsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The viewsWithIds argument is null, so only the three slots 0 to 2 are mapped and the
        // views are located through their tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemMemberRightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // Clearing the tags after mapping lets the same views be reused without being treated as
        // unmapped bindings again.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the whole flag word. That forces the item values to be copied
                // again and the bold style to be reapplied on the next pass.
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
        // Id 7 must match the one passed to notifyPropertyChanged in setToolItem; any other id
        // returns false so the caller knows it was not handled.
        if (7 == variableId) {
            setToolItem((ToolItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setToolItem(@Nullable ToolItem ToolItem) {
        this.mToolItem = ToolItem;
        synchronized(this) {
            // ORed rather than assigned, so a pending full invalidation (0x2) is not lost when the
            // item changes before the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter that runs after this point sets
        // a fresh bit that the following pass picks up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolItemTitle = null;
        int toolItemImgId = 0;
        ToolItem toolItem = mToolItem;

        // Mask 0x3 is true for an item change or a full invalidation. A null toolItem leaves the
        // title null and the image id 0, and both are still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (toolItem != null) {
                    // read toolItem.title
                    toolItemTitle = toolItem.getTitle();
                    // read toolItem.imgId
                    toolItemImgId = toolItem.getImgId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setImageResource(toolItemImgId);
            TextViewBindingAdapter.setText(this.mboundView2, toolItemTitle);
        }
        // Runs only when bit 0x2 is set. For example, the constructor's invalidateAll gives flags
        // 0x2, so bold is applied; a later setToolItem alone gives 0x1, and 0x1 & 0x2 is 0, so the
        // call is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setFakeBoldText(this.mboundView2, true);
        }
    }
}
