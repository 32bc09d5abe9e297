package com.common.frame.bean

/**
 * Content of a TipsDialog: tips is HTML text, button the confirm button's label.
 */
data class TipsEvent(val tips: String, val button: String = "确定")
