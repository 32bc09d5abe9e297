package com.youdao.ydasr.asrengine.model

import com.google.gson.annotations.JsonAdapter

data class NeteaseAsrResult(
    val code: String?,
    val action: String?,
    val msg: String?,
    @JsonAdapter(value = EmptyStringAsNullTypeAdapter::class)
    val data: Data?,
    val sid: String?
){

    /**
     * msg comes from NeteaseResultCode for code, not from this response's msg field. lang is
     * always zh-CHS. The segment's words, joined, are the result's text under its seg_id.
     */
    fun toAsrResult(): AsrResult {
        val words = data?.st?.ws?.map { W(it.w, it.wp, it.wb, it.we) }
        // The segment's bounds and type have no place in the result
        data?.st?.bg
        data?.st?.type
        data?.st?.ed
       return AsrResult(
            result = words?.let { NewResult(it.joinToString("") { word -> word.w }, null, data?.seg_id) },
            errorCode = code,
            msg = NeteaseResultCode.getMsg(code),
            lang = Lang.CHS.lang,
            action = action,
        )
    }

    override fun toString(): String {
        return "NeteaseAsrResult(code=$code, action=$action, msg=$msg, data=$data, sid=$sid)"
    }
}
