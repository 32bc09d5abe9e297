package com.youdao.ydasr.asrengine.model

/**
 * Descriptions of the service's result codes; they share the code table of AsrResultCode.
 */
object NeteaseResultCode {
    fun getMsg(code: String?): String = AsrResultCode.getEnumByCode(code).des
}
