/*
 * Holds the status code, memo and result strings copied from the raw map that the Alipay SDK
 * returns. Keys other than these three are ignored, and any missing key leaves its field null.
 */
package com.talrivel.translator.pay

/**
 * ========================================================
 * 描    述：支付宝返回支付结果参数实体
 * ========================================================
 */
class PayResult {

    constructor()

    constructor(rawResult: Map<String, String>) : this() {
        for (entry in rawResult.entries) {
            when (entry.key) {
                "resultStatus" -> resultStatus = entry.value
                "memo" -> memo = entry.value
                "result" -> result = entry.value
            }
        }
    }

    /**
     * 支付状态码
     * 9000 - 支付成功
     * 8000 - 正在处理结果中
     * 6001 - 取消支付
     * 6002 - 网络连接错误
     */
    var resultStatus: String? = null

    /**
     * 错误码信息
     */
    var memo: String? = null

    /**
     * 支付业务返回结果
     */
    var result: String? = null
}
