/*
 * Holds one document translation task: its files, languages, source and output path, plus status
 * flags that all start false.
 */
package com.talrivel.translator.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor properties, so instances can travel in
 * Intents or Bundles.
 */
@Parcelize
data class DocTranslationData(
    var taskId: String,
    var files: List<DocTranslationBean>,
    var from: String,
    var to: String,
    var url: String,
    var fileName: String,
    var isLocal: Boolean = false,
    var translationPath: String = "",

    var isTranslationFinish: Boolean = false,
    var isTranslationFail: Boolean = false,
    var isDownload: Boolean =false
) : Parcelable
