package com.common.frame.bean

/**
 * EventBus message: code names the event ("logout", "memberDue" ...), data is an optional payload.
 * BaseActivity and BaseFragment hand both to onReceiveEvent.
 */
data class MessageEvent(val code: String, val data: Any? = null)
