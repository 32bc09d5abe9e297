package com.common.frame.base

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Adapter that only binds each item to the layout's variable brId.
 */
open class SimpleAdapter<T, VB : ViewDataBinding>(
    private val brId: Int,
    layoutId: Int,
    data: MutableList<T>? = null
) : BaseAdapter<T, VB>(layoutId, data) {

    override fun convert(holder: BaseDataBindingHolder<VB>, item: T) {
        holder.dataBinding?.apply {
            setVariable(brId, item)
            executePendingBindings()
        }
    }

    companion object {
        /**
         * Body of the position-only click listener: hands the position to listener.
         */
        @JvmStatic
        fun invokeItemClick(listener: (Int) -> Unit, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            listener(position)
        }
    }
}
