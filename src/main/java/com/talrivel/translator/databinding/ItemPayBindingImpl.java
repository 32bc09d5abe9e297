/*
 * Fills five TextViews from a PayBean. Setting the bean through setPay, or through setVariable
 * with id 9, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings reads the bean's fields and picks the amount text according to apppay. It then
 * writes all five texts and, on a full invalidation only, sets the line type of messageText. Two
 * more bits, 0x4 and 0x8, exist only inside executeBindings to pick which amount source is read.
 */
package com.talrivel.translator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.frame.base.BindingAdapterKt;
import com.talrivel.translator.bean.PayBean;

public class ItemPayBindingImpl extends ItemPayBinding  {

    /**
     * Only slots 6 and 7 come from id keys; slots 1 to 5 are found through view tags, and slot 7
     * is mapped but never used.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296455, 6);
        sViewsWithIds.put(2131297977, 7);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Slot 4; it shows the bean's desc2.
     */
    @NonNull
    public final TextView mboundView4;

    public ItemPayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root, the five tagged views and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes rootLayout, 5 descText1, 3 messageText, 2 amountText and 1 nameText.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.descText1.setTag(null);
        this.messageText.setTag(null);
        this.amountText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full invalidation: bit 0x2 rebinds all texts and reapplies the line type to
                // messageText.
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
        // 9 must match the id given to notifyPropertyChanged in setPay.
        if (9 == variableId) {
            setPay((PayBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPay(@Nullable PayBean Pay) {
        // The field is written before the dirty bit is set, so the pass that follows always reads
        // the new bean.
        this.mPay = Pay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when pay is null: every string stays null and
        // apppay stays false.
        java.lang.String payDesc1 = null;
        PayBean pay = mPay;
        java.lang.String payDesc2 = null;
        java.lang.String payMoneyText = null;
        java.lang.String payName = null;
        java.lang.String payAmountText = null;
        java.lang.String payMoney = null;
        java.lang.String payTrialAmount = null;
        java.lang.String payMessage = null;
        boolean payApppay = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (pay != null) {
                    // read pay.desc1
                    payDesc1 = pay.getDesc1();
                    // read pay.desc2
                    payDesc2 = pay.getDesc2();
                    // read pay.name
                    payName = pay.getName();
                    // read pay.apppay
                    payApppay = pay.getApppay();
                    // read pay.message
                    payMessage = pay.getMessage();
                }
            // Bits 0x4 and 0x8 are set only on the local copy and never in mDirtyFlags. They make
            // sure that only the amount source needed by the current apppay value is read.
            if((dirtyFlags & 0x3L) != 0) {
                if(payApppay) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // trialAmount is read only when apppay is true; otherwise payTrialAmount stays null and is
        // not used.
        if ((dirtyFlags & 0x8L) != 0) {
                if (pay != null) {
                    // read pay.trialAmount
                    payTrialAmount = pay.getTrialAmount();
                }
        }
        // A null pay leaves apppay false, so this branch runs and passes a null payMoney to the
        // concatenation.
        if ((dirtyFlags & 0x4L) != 0) {
                if (pay != null) {
                    // read pay.money
                    payMoney = pay.getMoney();
                }

                // read pay.money + "元"
                payMoneyText = payMoney + "元";
        }

        // For example, apppay true with trialAmount "9.9" gives "9.9". Apppay false with money
        // "30" gives "30" followed by the suffix added above.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (apppay) ? (trialAmount) : (money + "元")
                payAmountText = ((payApppay) ? (payTrialAmount) : (payMoneyText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, payDesc2);
            TextViewBindingAdapter.setText(this.descText1, payDesc1);
            TextViewBindingAdapter.setText(this.messageText, payMessage);
            TextViewBindingAdapter.setText(this.amountText, payAmountText);
            TextViewBindingAdapter.setText(this.nameText, payName);
        }
        // Runs only on a full invalidation. A later setPay alone sets 0x1, so the line type is not
        // applied again.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setLineType(this.messageText, 2);
        }
    }
}
