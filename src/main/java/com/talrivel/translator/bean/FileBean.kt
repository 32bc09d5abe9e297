/*
 * Parcelable, mutable record of a file's name, path, creation time and checked flag.
 */
package com.talrivel.translator.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FileBean(var fileName: String, var path: String, var createTime: Long = 0, var isCheck: Boolean = false): Parcelable
