/*
 * Renders a translation conversation list in which each TranslateBean's item type picks one of
 * five layouts. Type 0 rows only run a frame animation, while every other type binds the source
 * and translated text plus copy, speech and delete controls. Speech taps are passed out through
 * OnChildClickListener. Copy and delete are handled here, and delete removes the row both from the
 * adapter and from TranslateManager. Stable ids come from each bean's id, so rows keep their
 * identity across updates.
 */
package com.talrivel.translator.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.frame.extension.addTouchListener
import com.common.frame.extension.copy
import com.common.frame.extension.setSingleClick
import com.talrivel.translator.R
import com.talrivel.translator.bean.TranslateBean
import com.talrivel.translator.db.TranslateManager

class TranslateAdapter : BaseMultiItemQuickAdapter<TranslateBean, BaseViewHolder>(null) {

    /**
     * Receives speech-control taps; while it is null those taps do nothing, because both callbacks
     * go through a safe call.
     */
    var listener: OnChildClickListener? = null

    init {
        addItemType(0, R.layout.adapter_translate_anim_layout)
        addItemType(1, R.layout.adapter_translate_text_left_layout)
        addItemType(2, R.layout.adapter_translate_text_right_layout)
        addItemType(3, R.layout.adapter_word_layout)
        addItemType(4, R.layout.adapter_graph_layout)
        // With stable ids on, getItemId must return a consistent value for each bean.
        setHasStableIds(true)
    }

    fun setOnChildClickListener(listener: OnChildClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: TranslateBean) {
        // Type 0 rows carry no text, so only the background animation is started, and only when
        // the background is an AnimationDrawable.
        if (holder.itemViewType == 0) {
            holder.getView<ImageView>(R.id.image_translate_anim).apply {
                (background as? AnimationDrawable)?.start()
            }

        } else {
            holder.setText(R.id.text_from, item.fromText)
                .setText(R.id.text_to, item.toText).apply {
                    holder.getView<ImageView>(R.id.image_translate_copy).apply {
                        isVisible = item.showIcon
                        setSingleClick {
                            item.toText.copy()
                        }
                    }

                    // The speech control shows only when icons are shown and speech is allowed.
                    // Its first callback goes to onDoubleClick and its second to onChildClick,
                    // each passing the row root and the adapterPosition read when the gesture
                    // fires.
                    holder.getView<LinearLayout>(R.id.layout_translate_sound_play).apply {
                        isVisible = item.showIcon && item.showSpeech
                        addTouchListener({
                            listener?.onDoubleClick(
                                holder.getView(R.id.list_translate_root),
                                holder.adapterPosition,
                                item
                            )
                        }, {
                            listener?.onChildClick(
                                holder.getView(R.id.list_translate_root),
                                holder.adapterPosition,
                                item
                            )
                        })
                    }

                    // The nullable lookup tolerates layouts without a delete icon; the icon is
                    // visible only for custom entries.
                    holder.getViewOrNull<ImageView>(R.id.image_translate_delete)?.apply {
                        isVisible = item.isCustom
                        setSingleClick {
                            // The row leaves the adapter list first, and then the stored record is
                            // deleted through TranslateManager.
                            remove(item)
                            TranslateManager.delete(item)
                        }
                    }
                }
        }
    }

    override fun getItemId(position: Int): Long {
        return try {
            // Hashing the bean id keeps the same id for the same bean, though two different ids
            // can still hash alike.
            data[position].id.hashCode().toLong()
        } catch (e: Exception) {
            // Used when the lookup throws, for example when the position is outside data; for any
            // positive position this exceeds every Int hash, so position 3 gives 2147483650.
            Int.MAX_VALUE.toLong() + position
        }
    }

    /**
     * v is the row root view, and position is the holder's adapter position at the time of the
     * gesture.
     */
    interface OnChildClickListener {
        fun onChildClick(v: View, position: Int, item: TranslateBean)

        fun onDoubleClick(v: View, position: Int, item: TranslateBean)
    }
}
