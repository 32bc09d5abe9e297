/*
 * Builds a binding for a layout with a LinearLayout root. mapBindings finds seventeen views by id
 * and places them in slots 1 to 17. The private constructor passes thirteen of those views to the
 * base class in that constructor's parameter order, not in slot order. There are no binding
 * expressions, so after construction marks the binding dirty, executeBindings only clears the
 * flag. invalidateAll, hasPendingBindings and executeBindings share that one flag under the
 * object's lock.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityPersonalCenterBindingImpl extends ActivityPersonalCenterBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Every slot from 1 to 17 has an id here; slot 0, the root, is the only one without an
        // entry.
        sparseIntArray.put(2131296384, 1);
        sViewsWithIds.put(2131297447, 2);
        sViewsWithIds.put(2131298068, 3);
        sViewsWithIds.put(2131298069, 4);
        sViewsWithIds.put(2131298070, 5);
        sViewsWithIds.put(2131297586, 6);
        sViewsWithIds.put(2131298102, 7);
        sViewsWithIds.put(2131298104, 8);
        sViewsWithIds.put(2131298105, 9);
        sViewsWithIds.put(2131297495, 10);
        sViewsWithIds.put(2131297496, 11);
        sViewsWithIds.put(2131297497, 12);
        sViewsWithIds.put(2131297498, 13);
        sViewsWithIds.put(2131297669, 14);
        sViewsWithIds.put(2131297500, 15);
        sViewsWithIds.put(2131297502, 16);
        sViewsWithIds.put(2131297501, 17);
    }

    public ActivityPersonalCenterBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // 18 slots = the root plus the seventeen id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, sViewsWithIds));
    }

    private ActivityPersonalCenterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Arguments follow the base constructor, not slot order: slot 17 comes before slot 16, and
        // the RecyclerView at slot 14 comes before the ImageView at slot 3. A wrong index here
        // would fail the cast or bind the wrong view.
        super(bindingComponent, view
            , (ImageView) mapBindings[1]
            , (RelativeLayout) mapBindings[2]
            , (RelativeLayout) mapBindings[10]
            , (RelativeLayout) mapBindings[12]
            , (RelativeLayout) mapBindings[15]
            , (RelativeLayout) mapBindings[17]
            , (RelativeLayout) mapBindings[16]
            , (RelativeLayout) mapBindings[6]
            , (RecyclerView) mapBindings[14]
            , (ImageView) mapBindings[3]
            , (TextView) mapBindings[5]
            , (TextView) mapBindings[8]
            , (TextView) mapBindings[9]
            );
        // -1 is immediately replaced by 1 in invalidateAll.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        // Only the root's tag is reset, because no other view is the target of an expression.
        linearLayout.setTag(null);
        setRootTag(view);
        // Schedules the first pass, which does nothing but clear the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so the answer is always false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
