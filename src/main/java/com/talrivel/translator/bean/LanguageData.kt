package com.talrivel.translator.bean

/**
 * Languages of photo translation: hots shown first, comm the full list.
 */
data class LanguageData(
    var hots: MutableList<SupprotLanguageBean.HotsBean>,
    var comm: MutableList<SupprotLanguageBean.CommBean>
)
