/*
 * @Parcelize generates the Parcelable code, so this record of a file's name, size, format and url
 * can travel in Bundles and Intents.
 */
package com.talrivel.translator.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DocTranslationBean(
    var filename: String,
    var size: Long,
    var format: String,
    var url: String
) : Parcelable
