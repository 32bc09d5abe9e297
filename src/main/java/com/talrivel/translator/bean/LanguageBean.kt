/*
 * Parcelable, mutable language record whose fields all have defaults, so it can be built with no
 * arguments; only hot is nullable.
 */
package com.talrivel.translator.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageBean(
    var id: Int = 0,
    var locale: String = "",
    var name: String = "",
    var target: String = "",
    var clickshow: String = "",
    var hot: Int? = 0,
    var localeName: String = "",
    var language: String = "",
    ) : Parcelable
