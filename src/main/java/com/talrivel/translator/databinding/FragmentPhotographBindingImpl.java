/*
 * Binds the photograph fragment's views and applies a status-bar top margin to topLayout on a full
 * bind pass. The constructor fills eleven slots and passes slot 4, the root in slot 0 and slot 9
 * to the parent as contentLayout, headerLayout and hintText. It keeps slot 1 in its own topLayout
 * field, clears tags, and invalidates so the first executeBindings sees bit 0x1.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.common.frame.base.BindingAdapterKt;

public class FragmentPhotographBindingImpl extends FragmentPhotographBinding  {

    /**
     * Slot 1 is missing because topLayout is found by its tag rather than by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298087, 2);
        sViewsWithIds.put(2131296384, 3);
        sViewsWithIds.put(2131296449, 4);
        sViewsWithIds.put(2131297609, 5);
        sViewsWithIds.put(2131297408, 6);
        sViewsWithIds.put(2131297610, 7);
        sViewsWithIds.put(2131297585, 8);
        sViewsWithIds.put(2131297987, 9);
        sViewsWithIds.put(2131296429, 10);
    }
    public long mDirtyFlags = -1L;
    /**
     * Declared only on this class, so code holding a FragmentPhotographBinding cannot reach it
     * without a cast.
     */
    @NonNull
    public final RelativeLayout topLayout;

    public FragmentPhotographBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentPhotographBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[9]
            );
        this.topLayout = (RelativeLayout) bindings[1];
        this.topLayout.setTag(null);
        // headerLayout is the root, so this clears the root's tag.
        this.headerLayout.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1 and no other bit is used. The margin is therefore applied on
        // each full invalidation, including the first pass after construction.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setStatusBarMarginTop(this.topLayout, true);
        }
    }
}
