/*
 * Clips an image view's corners to a rounded outline. A corner_radius attribute is read once at
 * construction, and a nonzero value, or a later setRoundCorner call, installs an outline provider
 * and turns on outline clipping.
 */
package com.common.frame.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.common.frame.R
import outline.RoundCornerOutlineProvider

/**
 * @Description: 圆角ImageView
 */
class CornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var radius = 0

    init {
        attrs?.let { attr ->
            this.context
                .obtainStyledAttributes(attr, R.styleable.CornerImageView)
                .apply {
                    // The attribute is returned in pixels, and a missing attribute gives 0, which
                    // means no rounding is set up.
                    radius = getLayoutDimension(
                        R.styleable.CornerImageView_corner_radius,
                        0
                    )
                    recycle()
                }
        }

        // setRoundCorner does not update the radius field, so radius only reflects the value from
        // XML.
        if (radius != 0) {
            setRoundCorner(radius)
        }
    }

    fun setRoundCorner(radius: Int) {
        this.clipToOutline = true
        this.outlineProvider = RoundCornerOutlineProvider(radius)
    }
}
