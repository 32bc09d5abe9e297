/*
 * Serializable holder of a button string and a description string.
 */
package com.talrivel.translator.bean

import java.io.Serializable

data class Shitu(
    val stButton: String,
    val stDesc: String
):Serializable
