/*
 * Shows a LanguageBean's name in a TextView inside a RelativeLayout root. setVariable with id 3
 * stores the bean, sets dirty bit 0x1, notifies id 3 and requests a rebind. invalidateAll sets bit
 * 0x2, and either bit makes executeBindings read the name and write it to the text view. A null
 * bean produces a null name.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrivel.translator.bean.LanguageBean;

public class ItemSpeechLanguageBindingImpl extends ItemSpeechLanguageBinding  {

    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * Slot 1, found by its tag; it shows the language name.
     */
    @NonNull
    public final TextView mboundView1;

    public ItemSpeechLanguageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots, the root and one tagged view; viewsWithIds is null, so no view-id keys are
        // used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemSpeechLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, so the next pass rewrites the name whatever the
                // bean's state.
                mDirtyFlags = 0x2L;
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
        // Id 3 matches the one passed to notifyPropertyChanged below. Any other id returns false
        // and leaves the bean unchanged.
        if (3 == variableId) {
            this.mLanguage = (LanguageBean) variable;
            synchronized(this) {
                // ORed so a full invalidation that is still pending is kept.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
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
            // Copy and reset happen together under the lock, so a change made after this point is
            // left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageName = null;
        LanguageBean language = mLanguage;

        // Mask 0x3 is true after setVariable (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                if (language != null) {
                    // read language.name
                    languageName = language.getName();
                }
        }
        // A null language leaves languageName null, and null is written to the view.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, languageName);
        }
    }
}
