/*
 * Binds Chinese word entries into item_taking_word_zh rows that show the word, its pinyin and its
 * meanings. The sound icon is registered for child clicks, so the adapter's child click handler
 * receives those taps.
 */
package com.talrivel.translator.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.translator.R
import com.talrivel.translator.bean.TakingWordBean
import com.talrivel.translator.databinding.ItemTakingWordZhBinding

class ZhWordAdapter(data: MutableList<TakingWordBean>? = null) :
    BaseAdapter<TakingWordBean, ItemTakingWordZhBinding>(R.layout.item_taking_word_zh, data) {

    init {
        addChildClickViewIds(R.id.image_sound)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemTakingWordZhBinding>,
        item: TakingWordBean
    ) {
        holder.dataBinding?.apply {
            wordText.text = item.wordName
            pronunciationText.text = item.pinYin
            var meaning = ""
            // Each symbol is followed by a newline, so ["a", "b"] gives "a\nb\n", and an empty
            // list leaves the meaning text empty.
            item.listSymbols.forEach {
                meaning += "${it}\n"
            }
            meaningText.text = meaning
        }
    }

}
