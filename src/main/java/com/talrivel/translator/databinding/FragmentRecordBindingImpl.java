/*
 * Binds a five-slot layout whose one fixed binding gives the root LinearLayout top padding for the
 * status bar. The constructor passes four views to the superclass, keeps the root in rootLayout
 * and calls invalidateAll. invalidateAll sets dirty bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the flags under the lock and calls setStatusBarPaddingTop when bit 0x1 was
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
import androidx.databinding.DataBindingComponent;

import com.common.frame.base.BindingAdapterKt;
import com.talrivel.translator.utils.SlideRecyclerView;

public class FragmentRecordBindingImpl extends FragmentRecordBinding  {

    /**
     * Id-to-slot table for slots 1 to 4. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296384, 1);
        sViewsWithIds.put(2131296512, 2);
        sViewsWithIds.put(2131297667, 3);
        sViewsWithIds.put(2131297661, 4);
    }

    /**
     * Kept in a field because executeBindings applies the padding to it after construction.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentRecordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (SlideRecyclerView) bindings[3]
            );
        // Slot 0 holds the root view that mapBindings was given.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit executeBindings tests, so setting it here makes the next
                // pass reapply the padding.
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
        // No variables exist here: any id returns true and nothing changes.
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
            // The flags are copied and cleared inside the lock and acted on outside it, so an
            // invalidateAll that arrives during the work sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both the all-ones starting value and invalidateAll set bit 0x1, so the padding is
        // applied on the first bind and after each invalidateAll. A rebind without that bit skips
        // it.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapterKt.setStatusBarPaddingTop(this.rootLayout, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
