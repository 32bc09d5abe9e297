package com.talrivel.translator.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.translator.bean.ToolItem;

/**
 * Declares the bindable ToolItem mItem and the abstract setItem. ItemIntroduceBindingImpl
 * implements setItem to store the item and trigger a rebind. No view fields are exposed here.
 */
public abstract class ItemIntroduceBinding extends ViewDataBinding {
  @Bindable
  public ToolItem mItem;

  public ItemIntroduceBinding(Object _bindingComponent, View _root) {
    // Zero observed local fields: item changes arrive only through setItem.
    super(_bindingComponent, _root, 0);
  }

  public abstract void setItem(@Nullable ToolItem item);
}
