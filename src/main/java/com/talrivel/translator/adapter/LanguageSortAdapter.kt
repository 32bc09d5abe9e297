/*
 * Lists LanguageBean names under letter headers. Each row gets its letter from
 * PinyinUtils.getFirstLetter and shows the header only when that letter differs from the previous
 * row's letter, so the data must be sorted by that letter beforehand.
 */
package com.talrivel.translator.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.translator.R
import com.talrivel.translator.bean.LanguageBean
import com.talrivel.translator.databinding.ItemLanguageShortBinding
import com.talrivel.translator.utils.PinyinUtils

class LanguageSortAdapter(data : MutableList<LanguageBean>?)
    : BaseAdapter<LanguageBean, ItemLanguageShortBinding>(R.layout.item_language_short,data){
    override fun convert(
        holder: BaseDataBindingHolder<ItemLanguageShortBinding>,
        item: LanguageBean
    ) {
       holder.dataBinding?.apply {
           val wordBean = item

           val code = PinyinUtils.getFirstLetter(wordBean.name)
           // The first row always shows its header because no earlier row exists to compare with.
           if(holder.adapterPosition == 0){
               codeText.visibility = View.VISIBLE
           }else{
               // Example: letters E, F, F give headers shown, shown, hidden.
               val preCode =  PinyinUtils.getFirstLetter(data[holder.adapterPosition-1].name)
               //不相等才显示
               codeText.visibility = if(TextUtils.equals(code, preCode)) View.GONE else View.VISIBLE
           }
           codeText.text = code
           nameText.text =item.name
       }
    }
}
