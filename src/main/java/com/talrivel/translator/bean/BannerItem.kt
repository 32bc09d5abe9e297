/*
 * Open holder for an optional ad view and flag; both default, allowing no-argument construction.
 */
package com.talrivel.translator.bean

import android.view.View

open class BannerItem(
    /**
     * 广告dataView
     */
    var adView: View? = null,
    /**
     * 是否添加广告
     */
    var isAdd: Boolean = false
)
