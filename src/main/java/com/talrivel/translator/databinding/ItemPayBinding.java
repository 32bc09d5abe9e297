/*
 * Abstract binding base for a payment item. It holds the bindable PayBean in mPay and exposes a
 * ConstraintLayout and four TextViews as final fields set once by the constructor. The subclass
 * implements setPay to store the bean and fill these views.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.translator.bean.PayBean;

public abstract class ItemPayBinding extends ViewDataBinding {
  /**
   * Read by the subclass during a binding pass. It may be null, in which case the text views
   * receive null strings.
   */
  @Bindable
  public PayBean mPay;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView descText1;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView nameText;

  /**
   * The views are assigned in argument order, and the subclass decides which mapped slot feeds
   * each one.
   */
  public ItemPayBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView descText1, TextView messageText, TextView amountText,
      TextView nameText) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.descText1 = descText1;
    this.messageText = messageText;
    this.amountText = amountText;
    this.nameText = nameText;
  }

  public abstract void setPay(@Nullable PayBean pay);
}
