/*
 * Concrete binding for a layout whose root is a NestedScrollView: mapBindings fills a twenty-slot
 * array, nineteen slots through sViewsWithIds and slot 0 as the root. The private constructor then
 * casts fifteen of the slots and passes them to the base class in its parameter order. After
 * construction the binding holds only a dirty-flag word under the instance lock; invalidateAll
 * sets it to 0x1 and requests a rebind, and executeBindings clears it. No variables or observed
 * fields are bound, so a rebind leaves every view as inflated.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityDocTranslationBindingImpl extends ActivityDocTranslationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Values 1 to 19 are array slots. The order of the puts does not matter, only each
        // key-to-slot pair does.
        sViewsWithIds.put(2131297991, 1);
        sViewsWithIds.put(2131297434, 2);
        sViewsWithIds.put(2131297979, 3);
        sViewsWithIds.put(2131296686, 4);
        sViewsWithIds.put(2131297430, 5);
        sViewsWithIds.put(2131297972, 6);
        sViewsWithIds.put(2131296460, 7);
        sViewsWithIds.put(2131297994, 8);
        sViewsWithIds.put(2131297957, 9);
        sViewsWithIds.put(2131297955, 10);
        sViewsWithIds.put(2131297974, 11);
        sViewsWithIds.put(2131297711, 12);
        sViewsWithIds.put(2131296634, 13);
        sViewsWithIds.put(2131296459, 14);
        sViewsWithIds.put(2131297767, 15);
        sViewsWithIds.put(2131297995, 16);
        sViewsWithIds.put(2131296692, 17);
        sViewsWithIds.put(2131297993, 18);
        sViewsWithIds.put(2131297943, 19);
    }

    public ActivityDocTranslationBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        // 20 sizes the array for slots 0 through 19, one more than the highest index in
        // sViewsWithIds.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 20, null, sViewsWithIds));
    }

    // The bound views have to be looked up before the superclass constructor runs.
    private ActivityDocTranslationBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are passed out of order to match the base parameters: the first argument is slot
        // 14 as a ConstraintLayout, the seventh is slot 12 as a RecyclerView and the last is slot
        // 16 as a TextView. Change this list only together with the base constructor.
        super(bindingComponent, _root,
             (ConstraintLayout) bindings[14],
             (ConstraintLayout) bindings[7],
             (Group) bindings[13],
             (ImageView) bindings[17],
             (LinearLayout) bindings[5],
             (LinearLayout) bindings[2],
             (RecyclerView) bindings[12],
             (TextView) bindings[19],
             (TextView) bindings[9],
             (TextView) bindings[6],
             (TextView) bindings[11],
             (TextView) bindings[3],
             (TextView) bindings[18],
             (TextView) bindings[8],
             (TextView) bindings[16]
             );
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(_root);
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
        // No variable id is handled: nothing is stored and true comes back for any id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing is the whole pass, because setVariable and onFieldChange record nothing that a
        // view depends on.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
