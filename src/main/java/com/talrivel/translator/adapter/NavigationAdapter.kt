/*
 * Draws navigation entries in item_navigation rows. The row whose adapter position equals position
 * gets the selected icon and a selected label, and every other row gets the normal icon. The left
 * icon shows a red-dot flag.
 */
package com.talrivel.translator.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.translator.R
import com.talrivel.translator.bean.NavigationItem
import com.talrivel.translator.databinding.ItemNavigationBinding

class NavigationAdapter(data:MutableList<NavigationItem>)
    :BaseAdapter<NavigationItem,ItemNavigationBinding>(R.layout.item_navigation,data){
    override fun convert(
        holder: BaseDataBindingHolder<ItemNavigationBinding>,
        item: NavigationItem
    ) {
      holder.dataBinding?.apply {
          // When position changes, the old and the new rows must be rebound for their icon and
          // label state to change.
          val isSelected = position == holder.adapterPosition
          val icon = if(isSelected) item.selectIcon else item.normalIcon
          val text = item.text
          rightIcon.setImageResource(icon)
          label.apply {
              this.text = text
              this.isSelected = isSelected
          }
          // Set both ways so a recycled row does not keep another item's dot.
          leftIcon.visibility= if(item.showRedDot) View.VISIBLE else View.GONE
      }
    }
}
