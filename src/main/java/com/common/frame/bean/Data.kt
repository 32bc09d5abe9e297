/*
 * Pairs an action string with a result value of any type.
 */
package com.common.frame.bean

data class Data(
    val action: String,
    val result: Any
)
