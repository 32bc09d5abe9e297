/*
 * Shows the name of a LanguageBean in the nameText TextView under a RelativeLayout root.
 * setVariable stores the bean and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each path
 * asks for a rebind. executeBindings then takes and clears the flags under the lock. If either bit
 * is set, it writes the bean's name into nameText, or null when no bean is set.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrivel.translator.bean.LanguageBean;

public class ItemTransverseBindingImpl extends ItemTransverseBinding {

    // views
    @NonNull
    public final TextView nameText;

    public ItemTransverseBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // With no id map, both slots are filled from the views' binding tags; 2 covers the root
        // and nameText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemTransverseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.nameText = ((TextView) bindings[1]);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // 3 is the variable id of the bound LanguageBean
        if (3 == variableId) {
            this.mLanguage = (LanguageBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that property 3 changed before the rebind is
            // scheduled.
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
            // Copying and zeroing inside the lock means a setVariable that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageBean language = mLanguage;
        String languageName = null;

        // 0x3 covers both bits. After setVariable(3, bean) the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the name is read. After invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (language != null) {
                    languageName = language.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, languageName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): null
    flag mapping end*/
}
