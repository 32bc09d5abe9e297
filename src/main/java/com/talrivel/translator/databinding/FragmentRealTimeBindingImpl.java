/*
 * Attaches a view tree to FragmentRealTimeBinding, which has no bound expressions. The constructor
 * collects 19 views into an array with mapBindings, passes 17 of them to the superclass and then
 * schedules a first rebind. invalidateAll sets dirty bit 0x1 and requests a rebind.
 * hasPendingBindings tests those flags under the instance lock, and executeBindings only clears
 * them, so no view value is ever written here.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jaygoo.widget.wlv.WaveLineView;

public class FragmentRealTimeBindingImpl extends FragmentRealTimeBinding  {

    /**
     * Maps each listed view id to its slot in the bindings array so mapBindings can place that
     * view. Slot 0 has no entry because it holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297435, 1);
        sViewsWithIds.put(2131297670, 2);
        sViewsWithIds.put(2131296453, 3);
        sViewsWithIds.put(2131296459, 4);
        sViewsWithIds.put(2131298113, 5);
        sViewsWithIds.put(2131298112, 6);
        sViewsWithIds.put(2131297987, 7);
        sViewsWithIds.put(2131296708, 8);
        sViewsWithIds.put(2131296714, 9);
        sViewsWithIds.put(2131296699, 10);
        sViewsWithIds.put(2131296461, 11);
        sViewsWithIds.put(2131296577, 12);
        sViewsWithIds.put(2131296711, 13);
        sViewsWithIds.put(2131296689, 14);
        sViewsWithIds.put(2131297431, 15);
        sViewsWithIds.put(2131296710, 16);
        sViewsWithIds.put(2131296685, 17);
        sViewsWithIds.put(2131296687, 18);
    }

    public FragmentRealTimeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 19 sizes the bindings array: slot 0 for the root plus the 18 ids above, which gives
        // indices 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentRealTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or a ClassCastException
        // is thrown here. For example, the id stored at slot 4 becomes the first ConstraintLayout
        // argument. Slots 0 and 3 are not passed.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[11]
            , (EditText) bindings[12]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[16]
            , (ImageView) bindings[13]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[6]
            , (WaveLineView) bindings[5]
            );
        // cast only; this view is not kept in a field
        ConstraintLayout layout = (ConstraintLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Comes last so the first rebind is requested only after every view and tag above has been
        // handled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigning instead of OR-ing replaces the all-ones starting value of mDirtyFlags with the
        // one bit this class uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, such as 0x1 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, because there are no expressions to push into the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
