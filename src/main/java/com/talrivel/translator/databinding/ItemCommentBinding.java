package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to an avatar ImageView and two TextViews of one layout. Its constructor
 * takes the root first and the binding component last.
 */
public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  public ItemCommentBinding(View _root, ImageView avatarImage,
      TextView nameText, TextView contentText, Object _bindingComponent) {
    // The component goes first to ViewDataBinding whatever its place in this constructor's
    // parameters, with zero observed fields.
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.contentText = contentText;
  }
}
