/*
 * Binds home-screen entries to item_home rows: each HomeItem supplies an image resource, a title
 * and a description.
 */
package com.talrivel.translator.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.translator.R
import com.talrivel.translator.bean.HomeItem
import com.talrivel.translator.databinding.ItemHomeBinding

class HomeAdapter(
    data: MutableList<HomeItem>
) : BaseAdapter<HomeItem, ItemHomeBinding>(R.layout.item_home,data){
    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeBinding>,
        item: HomeItem
    ) {
        holder.dataBinding?.apply {
            iconImage.setImageResource(item.imgId)
            titleText.text = item.title
            subtitleText.text = item.desc
            // The arrow is set both ways, never only shown, so a recycled row from a hot item does
            // not keep it.
            arrowImage.visibility = if(item.isHot) View.VISIBLE else View.GONE
        }
    }
}
