package com.common.frame.bean

/**
 * A toast request posted through BaseViewModel.customToastEvent.
 */
data class ToastBean(val msg: String, val isLong: Boolean = false)
