/*
 * Serializable holder of a button string and a description string.
 */
package com.talrivel.translator.bean

import java.io.Serializable

data class Jingzhun(
    val jzButton: String,
    val jzDesc: String
): Serializable
