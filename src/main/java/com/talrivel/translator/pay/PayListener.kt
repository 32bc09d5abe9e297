package com.talrivel.translator.pay

import com.common.frame.extension.debugLog

/**
 * ========================================================
 * 描    述：支付状态监听
 * ========================================================
 */
open class PayListener {
    /**
     * 支付中
     */
    open fun paying() {
        "pay : paying".debugLog()
    }

    /**
     * 取消支付
     */
    open fun onPayCancel() {
        "pay : onPayCancel".debugLog()
    }

    /**
     * 支付成功
     */
    open fun paySuccess() {
        "pay : paySuccess".debugLog()
    }

    /**
     * 支付失败
     */
    open fun payFail(msg: String) {
        "pay : payFail = $msg".debugLog()
    }

    /**
     * 支付错误
     */
    open fun payError(throwable: Throwable) {
        "pay : payError = $throwable".debugLog()
    }

    /**
     * 检查支付结果
     */
    open fun checkResulting() {
        "pay : checkResulting".debugLog()
    }

    /***
     * 监听唤醒app
     */
    open fun awakenPlat(plat: Int, awakenState: Boolean) {
        "plat : ${if (plat == 1) "微信" else "支付宝"} , awakenState = $awakenState".debugLog()
    }
}
