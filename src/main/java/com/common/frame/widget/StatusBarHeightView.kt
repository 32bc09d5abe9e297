package com.common.frame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.common.frame.utils.StatusBarUtil

/**
 * Empty view exactly as tall as the status bar, for content drawn under it.
 */
class StatusBarHeightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            StatusBarUtil.getStatusBarHeight(context)
        )
    }
}
