package com.talrivel.translator.bean

/**
 * One bottom tab: its icons when selected and not, its label, and whether a red dot marks it.
 */
data class NavigationItem(
    var selectIcon: Int,
    var normalIcon: Int,
    var text: String,
    var showRedDot: Boolean = false
)
