/*
 * Lists FileBean entries in item_file rows, showing the file name and the creation time formatted
 * by TimeUtil.getTime. Unlike the other adapters here it is built without a data list, so items
 * are supplied to it after construction.
 */
package com.talrivel.translator.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.frame.base.BaseAdapter
import com.common.frame.utils.TimeUtil
import com.talrivel.translator.R
import com.talrivel.translator.bean.FileBean
import com.talrivel.translator.databinding.ItemFileBinding

class SelectFileAdapter: BaseAdapter<FileBean,ItemFileBinding>(R.layout.item_file){
    override fun convert(
        holder: BaseDataBindingHolder<ItemFileBinding>,
        item: FileBean
    ) {
      holder.dataBinding?.apply {
          sizeText.text = item.fileName
          nameText.text = TimeUtil.getTime( item.createTime)
      }
    }
}
