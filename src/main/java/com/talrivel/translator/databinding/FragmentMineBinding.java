/*
 * Holds the profile screen's views in fourteen final fields: nine RelativeLayout rows, one
 * RecyclerView, one user image, and three TextViews for the name, VIP tip and expiry date. The
 * class stores what its constructor receives and does nothing else. It sets no text, listeners or
 * adapters, so the screen's behaviour comes entirely from code that reads these fields after the
 * binding is created.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the profile screen's views, which the subclass passes in from its bindings array.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout loginView;

  @NonNull
  public final RelativeLayout historyView;

  @NonNull
  public final RelativeLayout feedbackView;

  @NonNull
  public final RelativeLayout customerServiceView;

  @NonNull
  public final RelativeLayout privacyAgreementView;

  @NonNull
  public final RelativeLayout cancelAccountView;

  @NonNull
  public final RelativeLayout logoutView;

  @NonNull
  public final RelativeLayout vipView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * privacySettingView is declared after recyclerView rather than with the other rows. The
   * constructor takes it in that same tenth position, so a caller must pass it there and not among
   * the first eight rows.
   */
  @NonNull
  public final RelativeLayout privacySettingView;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final TextView vipTipView;

  @NonNull
  public final TextView expireDateView;

  public FragmentMineBinding(Object _bindingComponent, View _root, RelativeLayout loginView,
      RelativeLayout historyView, RelativeLayout feedbackView, RelativeLayout customerServiceView,
      RelativeLayout privacyAgreementView, RelativeLayout cancelAccountView,
      RelativeLayout logoutView, RelativeLayout vipView, RecyclerView recyclerView,
      RelativeLayout privacySettingView, ImageView userImageView, TextView userNameView,
      TextView vipTipView, TextView expireDateView) {
    // 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    // Assignments follow parameter order one to one. With nine RelativeLayout parameters, a mix-up
    // between two rows compiles silently and leaves a field bound to the wrong row.
    this.loginView = loginView;
    this.historyView = historyView;
    this.feedbackView = feedbackView;
    this.customerServiceView = customerServiceView;
    this.privacyAgreementView = privacyAgreementView;
    this.cancelAccountView = cancelAccountView;
    this.logoutView = logoutView;
    this.vipView = vipView;
    this.recyclerView = recyclerView;
    this.privacySettingView = privacySettingView;
    this.userImageView = userImageView;
    this.userNameView = userNameView;
    this.vipTipView = vipTipView;
    this.expireDateView = expireDateView;
  }
}
