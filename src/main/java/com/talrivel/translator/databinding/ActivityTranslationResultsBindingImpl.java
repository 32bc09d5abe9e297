/*
 * Binds a layout with a RelativeLayout root to the ten views of its base class. The public
 * constructor has mapBindings fill fourteen slots using sViewsWithIds. The private one casts those
 * slots into the base class fields in a fixed order, then clears the root's tag, registers the
 * binding and marks it dirty. No variable or field is bound, so executeBindings only resets the
 * dirty flag.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityTranslationResultsBindingImpl extends ActivityTranslationResultsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen keys fill slots 1 to 13, and slot 0 is the root, which matches the array size
        // of 14 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297676, 1);
        sViewsWithIds.put(2131296384, 2);
        sViewsWithIds.put(2131297675, 3);
        sViewsWithIds.put(2131297677, 4);
        sViewsWithIds.put(2131297397, 5);
        sViewsWithIds.put(2131297657, 6);
        sViewsWithIds.put(2131297658, 7);
        sViewsWithIds.put(2131297659, 8);
        sViewsWithIds.put(2131297524, 9);
        sViewsWithIds.put(2131297678, 10);
        sViewsWithIds.put(2131297760, 11);
        sViewsWithIds.put(2131296492, 12);
        sViewsWithIds.put(2131297771, 13);
    }

    public ActivityTranslationResultsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityTranslationResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: for example, slot 12 becomes titleText and slot 3 becomes
        // resultText. Moving a key to another slot in sViewsWithIds needs the matching change in
        // this argument list.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[12], (TextView) bindings[9],
                (RadioButton) bindings[6], (RadioButton) bindings[7], (RadioButton) bindings[8],
                (TextView) bindings[3], (ImageView) bindings[4], (EditText) bindings[10], (TextView) bindings[13]);
        RelativeLayout middleLayout = (RelativeLayout) bindings[5];
        RelativeLayout headerLayout = (RelativeLayout) bindings[1];
        RelativeLayout bottomLayout = (RelativeLayout) bindings[11];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flag. While the flag is non-zero,
                // hasPendingBindings returns true.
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
        // Clears the flag under the lock. Nothing else runs, because no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
