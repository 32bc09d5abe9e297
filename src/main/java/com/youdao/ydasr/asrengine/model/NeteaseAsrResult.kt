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
     * always zh-CHS.
     */
    fun toAsrResult(): AsrResult {
        // The segment values are read but not passed on; the result carries no recognition content
        data?.st?.ws?.map { W(it.w, it.wp, it.wb, it.we) }
        data?.st?.bg
        data?.st?.type
        data?.st?.ed
       return AsrResult(
            result = null,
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
