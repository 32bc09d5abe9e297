/*
 * Binds TakingWordBean entries to item_taking_word_en rows: the word, its two phonetic fields and
 * three optional text sections built from the bean's lists. Taps on the two audio icons are routed
 * to the adapter's child-click listener rather than handled here.
 */
package com.talrivel.translator.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.talrivel.translator.R
import com.talrivel.translator.bean.TakingWordBean
import com.talrivel.translator.databinding.ItemTakingWordEnBinding

class EnWordAdapter(data: MutableList<TakingWordBean>? = null) :
    BaseAdapter<TakingWordBean, ItemTakingWordEnBinding>(
        R.layout.item_taking_word_en, data
    ) {

    init {
        // Registering these ids is what lets the adapter's child-click listener receive taps on
        // either audio icon.
        addChildClickViewIds(R.id.audioImage, R.id.audioImage2)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemTakingWordEnBinding>, item: TakingWordBean) {

        holder.dataBinding?.apply {

            val word = item.wordName
            wordText.text = word

            phAmText.text = item.phAm

            // The same wordName also fills the title text, so the word shows in two places.
            wordTitleText.text = item.wordName

            phEnText.text = item.phEn


            //显示  基本释义
            val size = item.listMeans.size
            // An empty list hides the section instead of showing an empty text view.
            if (size != 0) {
                var means = ""
                for (s in item.listMeans) {
                    // Entries are folded into one string, in list order.
                    means += s
                }
                // No separator is added, so entries "n. a" and "v. b" display as "n. av. b"; any
                // spacing must already be inside the entries.
                meansText.text = means
                meansText.visibility = View.VISIBLE
            } else {
                // Visibility is set in both branches because rows are reused, and a row that
                // earlier showed meanings would otherwise stay visible with old text.
                meansText.visibility = View.GONE
            }



            //显示变形数据
            val size2 = item.listExchange.size
            // Same join-or-hide pattern as the meanings section, applied to the exchange list.
            if (size2 != 0) {
                var exchange = ""
                for (s in item.listExchange) {
                    exchange += s
                }
                exchangeText.text = exchange
                exchangeText.visibility = View.VISIBLE
            } else {
                exchangeText.visibility = View.GONE
            }

            val size3 = item.listCore.size
            // Same join-or-hide pattern again, for the core list.
            if (size3 != 0) {
                var core = ""
                for (s in item.listCore) {
                    core += s
                }
                coreText.text = core
                coreText.visibility = View.VISIBLE
            } else {
                coreText.visibility = View.GONE
            }
        }
    }

}
