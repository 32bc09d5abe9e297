/*
 * Binds each PayBean into an item_pay row through data binding and marks the row selected only
 * when its adapter position equals position. The first description text is hidden when desc1 is
 * null or blank.
 */
package com.talrivel.translator.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.translator.R
import com.talrivel.translator.bean.PayBean
import com.talrivel.translator.databinding.ItemPayBinding

class VipAdapter : BaseAdapter<PayBean, ItemPayBinding>(R.layout.item_pay) {

    override fun convert(holder: BaseDataBindingHolder<ItemPayBinding>, item: PayBean) {
        holder.dataBinding?.apply {
            setPay(item)
            val isSelected = holder.adapterPosition == position
            rootLayout.isSelected = isSelected
            val desc = item.desc1
            descText1.isVisible = !desc.isNullOrBlank()
        }
    }

}
