/*
 * Abstract binding base that holds the bindable ToolItem in mToolItem; the subclass implements
 * setToolItem to store it and schedule a rebind.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.translator.bean.ToolItem;

public abstract class ItemMemberRightsBinding extends ViewDataBinding {
  @Bindable
  public ToolItem mToolItem;

  public ItemMemberRightsBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setToolItem(@Nullable ToolItem toolItem);
}
