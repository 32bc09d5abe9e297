/*
 * Connects a view tree to FragmentWebBinding without any bound expressions. The constructor fills
 * a five-slot array from the id table, hands slots 1 to 4 to the superclass, clears the root
 * LinearLayout's tag, registers itself on the root and schedules a first rebind. The dirty flags
 * only record that a rebind is pending, and executeBindings clears them without touching any view.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talrivel.translator.widget.NestedScrollWebView;

public class FragmentWebBindingImpl extends FragmentWebBinding  {

    /**
     * Maps ids to slots 1 to 4. The root takes slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296412, 1);
        sViewsWithIds.put(2131297626, 2);
        sViewsWithIds.put(2131298116, 3);
        sViewsWithIds.put(2131296576, 4);
    }

    public FragmentWebBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow argument order: slot 4 becomes webContainer and slot 2
        // becomes loadingBar. A new view therefore needs both a table entry and a matching
        // position in this list.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (ProgressBar) bindings[2]
            , (NestedScrollWebView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 alone marks a pending rebind and replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags ends the pass, because no view values depend on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
