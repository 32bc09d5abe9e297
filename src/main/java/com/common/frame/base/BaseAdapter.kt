package com.common.frame.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Adapter whose rows are data binding layouts. position is the selected row (0 at first), moved
 * with setSelect.
 */
abstract class BaseAdapter<T, VB : ViewDataBinding>(layoutId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseDataBindingHolder<VB>>(layoutId, data) {

    var position = 0

    fun setSelect(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }

    /**
     * Click listener that only needs the clicked position.
     */
    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        setOnItemClickListener(MultiCallback(0, listener))
    }
}
