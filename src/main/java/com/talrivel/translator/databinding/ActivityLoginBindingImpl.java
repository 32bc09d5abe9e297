/*
 * Concrete binding for a layout with a LinearLayout root: mapBindings fills thirteen slots, twelve
 * through sViewsWithIds, and the private constructor casts nine of them into the base fields, from
 * titleText to hintText. A dirty-flag word under the instance lock is all the state left.
 * invalidateAll sets it and asks for a rebind, hasPendingBindings tests it, and executeBindings
 * clears it, since no variables or observed fields are bound.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296384, 1);
        sViewsWithIds.put(2131297514, 2);
        sViewsWithIds.put(2131297515, 3);
        sViewsWithIds.put(2131297512, 4);
        sViewsWithIds.put(2131298075, 5);
        sViewsWithIds.put(2131297513, 6);
        sViewsWithIds.put(2131297954, 7);
        sViewsWithIds.put(2131296305, 8);
        sViewsWithIds.put(2131297764, 9);
        sViewsWithIds.put(2131297902, 10);
        sViewsWithIds.put(2131296627, 11);
        sViewsWithIds.put(2131298168, 12);
    }

    public ActivityLoginBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        // 13 gives slots 0 to 12, which covers 12, the highest index in sViewsWithIds.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 13, null, sViewsWithIds));
    }

    // The bound views have to be looked up before the superclass constructor runs.
    private ActivityLoginBindingImpl(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order differs from field order: titleText is slot 8, logoImage slot 1, phoneInput
        // slot 4 and passwordInput slot 6 (both cast to EditText), agreeCheck slot 10 as a
        // CheckBox, and loginButton slot 7. A wrong slot here binds the wrong view without any
        // error when the types agree.
        super(bindingComponent, _root,
             (TextView) bindings[8],
             (ImageView) bindings[1],
             (TextView) bindings[11],
             (EditText) bindings[4],
             (EditText) bindings[6],
             (TextView) bindings[9],
             (CheckBox) bindings[10],
             (TextView) bindings[7],
             (TextView) bindings[12]
             );
        ((LinearLayout) bindings[0]).setTag(null);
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
            // Nonzero means a rebind is pending. The flags start all ones and are 0x1 after
            // construction, so this stays true until executeBindings runs.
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
}
