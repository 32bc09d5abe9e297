/*
 * Holds one recognition reply: result, error code, message, language and an action that defaults
 * to recognition.
 */
package com.youdao.ydasr.asrengine.model

import com.google.gson.annotations.JsonAdapter

/**
 * Gson reads an empty string for result as null.
 */
data class AsrResult constructor(
    @JsonAdapter(EmptyStringAsNullTypeAdapter::class)
    val result: NewResult?,
    val errorCode: String?,
    var msg: String?,
    var lang: String?,
    val action: String? = "recognition"
){
    override fun toString(): String {
        return "AsrResult(result=$result, errorCode=$errorCode, msg=$msg, lang=$lang, action=$action)"
    }
}
