/*
 * Holds the personal center layout's views as final fields: a back image, seven RelativeLayout
 * rows, one RecyclerView, an avatar image, and three TextViews for the user name, member tip and
 * expiry date. The class only stores what its constructor receives. It sets no text, listeners or
 * adapters, so every visible change comes from code that reads these fields.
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
 * Holds the personal center's views, which the subclass passes in from its bindings array.
 */
public abstract class ActivityPersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final RelativeLayout history;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout accountCancel;

  @NonNull
  public final RelativeLayout exit;

  @NonNull
  public final RelativeLayout vip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView memberTip;

  @NonNull
  public final TextView expireDate;

  public ActivityPersonalCenterBinding(Object _bindingComponent, View _root, ImageView back,
      RelativeLayout login, RelativeLayout history, RelativeLayout feedback,
      RelativeLayout privacy, RelativeLayout accountCancel, RelativeLayout exit,
      RelativeLayout vip, RecyclerView recyclerView, ImageView avatar, TextView userName,
      TextView memberTip, TextView expireDate) {
    // 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    // Fields are assigned one to one in parameter order. Because seven parameters share the
    // RelativeLayout type, the compiler cannot catch two of them passed in the wrong order, and a
    // field would then point at another row for the life of the binding.
    this.back = back;
    this.login = login;
    this.history = history;
    this.feedback = feedback;
    this.privacy = privacy;
    this.accountCancel = accountCancel;
    this.exit = exit;
    this.vip = vip;
    this.recyclerView = recyclerView;
    this.avatar = avatar;
    this.userName = userName;
    this.memberTip = memberTip;
    this.expireDate = expireDate;
  }
}
