/*
 * Shows SupprotLanguageBean.CommBean names in the itemview_short layout with a letter header above
 * the first item of each initial. The letter comes from PinyinUtils.getFirstLetter, and each row
 * compares it with the previous item's letter, so the data must already be sorted by that letter.
 */
package com.talrivel.translator.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.translator.R
import com.talrivel.translator.bean.SupprotLanguageBean
import com.talrivel.translator.databinding.ItemviewShortBinding
import com.talrivel.translator.utils.PinyinUtils

class NewSortAdapter(data : MutableList<SupprotLanguageBean.CommBean>)
    : BaseAdapter<SupprotLanguageBean.CommBean, ItemviewShortBinding>(R.layout.itemview_short,data){
    init {
        // Clicks on root are sent through the adapter's child-click listener, where callers handle
        // the selected language.
        addChildClickViewIds(R.id.root)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemviewShortBinding>,
        item: SupprotLanguageBean.CommBean
    ) {
        holder.dataBinding?.apply {
            val wordBean = item

            val code = PinyinUtils.getFirstLetter(wordBean.name)
            if(holder.adapterPosition == 0){
                firstText.visibility = View.VISIBLE
            }else{
                // Example: letters R, R, S give headers shown, hidden, shown. Position 0 is
                // handled above since it has no previous item.
                val preCode =  PinyinUtils.getFirstLetter(data[holder.adapterPosition-1].name)
                //不相等才显示
                firstText.visibility = if(TextUtils.equals(code, preCode)) View.GONE else View.VISIBLE
            }
            firstText.text = code
            secondText.text = item.name
        }
    }
}
