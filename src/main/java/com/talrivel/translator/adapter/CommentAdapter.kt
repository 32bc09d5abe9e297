/*
 * Binds each Note in the list to an item_comment row, showing the author's avatar as a circle, the
 * comment text and the author name.
 */
package com.talrivel.translator.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.base.loadCircleImage
import com.talrivel.translator.R
import com.talrivel.translator.bean.Note
import com.talrivel.translator.databinding.ItemCommentBinding

class CommentAdapter(data: MutableList<Note>) :
    BaseAdapter<Note, ItemCommentBinding>(R.layout.item_comment, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemCommentBinding>, item: Note) {

        // dataBinding is nullable; when it is null the apply block is skipped and no field of the
        // row is set.
        holder.dataBinding?.apply {

            avatarImage.loadCircleImage(item.icon)

            contentText.text = item.content

            nameText.text = item.uname
        }
    }
}
