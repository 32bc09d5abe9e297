package com.talrivel.translator.bean

/**
 * One guide page; img is the drawable shown on it.
 */
data class BannerInfo(var img: Int)
