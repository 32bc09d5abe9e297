/*
 * Keeps two text views in step with two ObservableField<String> values of HomeViewModel.
 * setVariable and onFieldChange only set bits in mDirtyFlags. executeBindings then re-reads only
 * the affected observable, re-registers a listener on it and writes the text. The bits are: 0x1
 * openText fired, 0x2 vipDate fired, 0x4 view model replaced, 0x8 full invalidation.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.ui.home.HomeViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Only slots 3 and 4 are listed. Slots 1 and 2, the two text views, are found by their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297991, 3);
        sViewsWithIds.put(2131297670, 4);
    }
    public long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        // These tags were needed only by mapBindings, so they are cleared here.
        this.vipDateText.setTag(null);
        this.openTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Both masks 0xd and 0xe include 0x8, so a full invalidation recomputes both
                // texts.
                mDirtyFlags = 0x8L;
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
        // 8 is the variable id of viewModel
        if (8 == variableId) {
            this.mViewModel = (HomeViewModel) variable;
            synchronized(this) {
                // Both masks include 0x4, so replacing the view model refreshes both texts and
                // re-registers both observables.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed
        switch (localFieldId) {
            // localFieldId is the slot passed to updateRegistration in executeBindings: 0 means
            // openText and 1 means vipDate.
            case 0 :
                // viewModel.openText
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    // Returning true tells the base class to schedule a rebind.
                    return true;
                }
                return false;
            case 1 :
                // viewModel.vipDate
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets new bits
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelOpenTextGet = null;
        HomeViewModel viewModel = mViewModel;
        String viewModelVipDateGet = null;
        ObservableField<String> viewModelOpenText = null;
        ObservableField<String> viewModelVipDate = null;

        // 0xf is any of the four bits. 0xd (0x1|0x4|0x8) selects openText and 0xe (0x2|0x4|0x8)
        // selects vipDate. Example: vipDate.set fires onFieldChange(1, ..., 0), leaving the flags
        // at 0x2. Then 0x2 & 0xd is 0, so openText is skipped, while 0x2 & 0xe is 2, so only
        // vipDateText is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.openText
                    viewModelOpenText = viewModel.getOpenText();
                }
                // This runs even when the observable is null, which drops the listener on a
                // previous view model's field; with a null view model the text becomes null.
                updateRegistration(0, viewModelOpenText);

                if (viewModelOpenText != null) {
                    // read viewModel.openText.get()
                    viewModelOpenTextGet = viewModelOpenText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.vipDate
                    viewModelVipDate = viewModel.getVipDate();
                }
                updateRegistration(1, viewModelVipDate);

                if (viewModelVipDate != null) {
                    // read viewModel.vipDate.get()
                    viewModelVipDateGet = viewModelVipDate.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.vipDateText, viewModelVipDateGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.openTextView, viewModelOpenTextGet);
        }
    }
}
