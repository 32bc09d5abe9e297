/*
 * Binds each ToolItem to an item_member_rights row by passing the whole item to the layout's
 * binding variable, so the layout defines every field shown.
 */
package com.talrivel.translator.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.translator.R
import com.talrivel.translator.bean.ToolItem
import com.talrivel.translator.databinding.ItemMemberRightsBinding

class MemberRightsAdapter(data:MutableList<ToolItem>): BaseAdapter<ToolItem, ItemMemberRightsBinding>(R.layout.item_member_rights,data){
    override fun convert(
        holder: BaseDataBindingHolder<ItemMemberRightsBinding>,
        item: ToolItem
    ) {
       holder.dataBinding?.apply {
           setToolItem(item)
       }
    }
}
