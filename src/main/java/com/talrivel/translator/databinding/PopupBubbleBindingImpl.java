/*
 * Binds a popup layout whose ConstraintLayout root holds a TextView and an ImageView found by id,
 * with no data variables. mapBindings fills a three-slot array. The root in slot 0 becomes
 * rootLayout and the copyImg view in slot 2 becomes bubbleImage, while the TextView is only cast.
 * The constructor then clears the root's tag through rootLayout, registers itself with setRootTag
 * and calls invalidateAll. executeBindings only clears the dirty flags.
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

import com.talrivel.translator.R;

public class PopupBubbleBindingImpl extends PopupBubbleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bubbleText, 1);
        sViewsWithIds.put(R.id.copyImg, 2);
    }

    public PopupBubbleBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PopupBubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            );
        // view without a field of its own, cast only to check its type
        TextView bubbleText = (TextView) bindings[1];
        // rootLayout is the same view as bindings[0], so this clears the root's tag once super has
        // stored the fields.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the single defined flag so hasPendingBindings turns true until
                // executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
