/*
 * Concrete binding for a large layout: mapBindings fills thirty-three slots, thirty-two through
 * sViewsWithIds and slot 0 as the RelativeLayout root. The private constructor passes thirty of
 * them to the base class, each cast to ImageView, FrameLayout, LinearLayout, RelativeLayout,
 * TextView, RecyclerView or ConstraintLayout. Once built, the binding keeps only a dirty-flag word
 * under the instance lock: invalidateAll sets it and requests a rebind, hasPendingBindings tests
 * it, and executeBindings clears it without changing any view, as no variables or observed fields
 * are bound.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys are matched against views in the tree and the values are slots 1 to 32. A new entry
        // needs an unused slot and a larger count in the constructor below.
        sViewsWithIds.put(2131297450, 1);
        sViewsWithIds.put(2131297452, 2);
        sViewsWithIds.put(2131297766, 3);
        sViewsWithIds.put(2131297396, 4);
        sViewsWithIds.put(2131297848, 5);
        sViewsWithIds.put(2131297651, 6);
        sViewsWithIds.put(2131297849, 7);
        sViewsWithIds.put(2131297691, 8);
        sViewsWithIds.put(2131296462, 9);
        sViewsWithIds.put(2131297670, 10);
        sViewsWithIds.put(2131297569, 11);
        sViewsWithIds.put(2131297567, 12);
        sViewsWithIds.put(2131297568, 13);
        sViewsWithIds.put(2131296661, 14);
        sViewsWithIds.put(2131297800, 15);
        sViewsWithIds.put(2131298108, 16);
        sViewsWithIds.put(2131297801, 17);
        sViewsWithIds.put(2131297804, 18);
        sViewsWithIds.put(2131298109, 19);
        sViewsWithIds.put(2131297802, 20);
        sViewsWithIds.put(2131297805, 21);
        sViewsWithIds.put(2131296663, 22);
        sViewsWithIds.put(2131296664, 23);
        sViewsWithIds.put(2131296666, 24);
        sViewsWithIds.put(2131296668, 25);
        sViewsWithIds.put(2131296665, 26);
        sViewsWithIds.put(2131296667, 27);
        sViewsWithIds.put(2131296669, 28);
        sViewsWithIds.put(2131297809, 29);
        sViewsWithIds.put(2131297807, 30);
        sViewsWithIds.put(2131297808, 31);
        sViewsWithIds.put(2131296599, 32);
    }

    public ActivityMainBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        // 33 sizes the array for slots 0 through 32; slot 0 holds the root.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 33, null, sViewsWithIds));
    }

    // The bound views have to be looked up before the superclass constructor runs.
    private ActivityMainBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: the first is slot 9 as an
        // ImageView, the second slot 32 as a FrameLayout, the tenth slot 0 (the root) as a
        // RelativeLayout, and the two RecyclerViews come from slots 2 and 10. Any cast that no
        // longer matches the layout fails at construction.
        super(bindingComponent, _root,
             (ImageView) bindings[9],
             (FrameLayout) bindings[32],
             (LinearLayout) bindings[22],
             (RelativeLayout) bindings[23],
             (RelativeLayout) bindings[26],
             (TextView) bindings[24],
             (TextView) bindings[27],
             (TextView) bindings[25],
             (TextView) bindings[28],
             (RelativeLayout) bindings[0],
             (RecyclerView) bindings[2],
             (TextView) bindings[12],
             (TextView) bindings[13],
             (LinearLayout) bindings[11],
             (ImageView) bindings[6],
             (RecyclerView) bindings[10],
             (RelativeLayout) bindings[8],
             (ImageView) bindings[3],
             (ConstraintLayout) bindings[15],
             (TextView) bindings[17],
             (TextView) bindings[20],
             (TextView) bindings[18],
             (TextView) bindings[21],
             (TextView) bindings[30],
             (TextView) bindings[31],
             (RelativeLayout) bindings[29],
             (TextView) bindings[5],
             (TextView) bindings[7],
             (LinearLayout) bindings[16],
             (LinearLayout) bindings[19]
             );
        // rootLayout is a base-class field filled by the super call above. Its tag is cleared
        // before setRootTag attaches this binding to _root.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Written under the lock so that hasPendingBindings and executeBindings on another thread
        // see the new value; 0x1 replaces the all-ones starting value.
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
        // There is nothing to apply, so clearing the flags alone completes the pending rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
