/*
 * Runs an Alipay payment inside the activity's lifecycle scope. The blocking SDK call runs on the
 * IO dispatcher, and its raw map is wrapped in PayResult. The status code is then mapped to one
 * PayListener callback, or to no callback at all.
 */
package com.talrivel.translator.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.common.frame.extension.debugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ========================================================
 * 描    述：支付管理
 * ========================================================
 */
object PayUtil {
    /**
     * 支付宝支付
     * @param activity 支付页面
     * @param payString 支付宝服务端返回 支付字符串
     * @param payListener 支付结果回调【成功、失败、取消支付】
     */
    fun startAliPay(activity: FragmentActivity?, payString: String, payListener: PayListener? = null) {
        // With a null activity nothing runs and no callback fires. The coroutine is also cancelled
        // when the activity's lifecycle ends.
        activity?.lifecycleScope?.launch {
            val result = withContext(Dispatchers.IO) {
                val alipay = PayTask(activity)
                // payV2 blocks until the payment flow returns, which is why it runs on the IO
                // dispatcher.
                val result = alipay.payV2(payString, true)
                return@withContext PayResult(result)
            }

            "aliPay : result = $result".debugLog()

            // Code 8000 only logs, so the listener gets no callback for a payment that is still
            // processing. Any unlisted code, including a null status, goes to payFail.
            when (result.resultStatus) {
                "9000" -> {//支付成功
                    "aliPay : resultStatus = ${result.resultStatus} [支付成功]".debugLog()
                    payListener?.paySuccess()
                }
                "8000" -> {//正在处理结果中
                    "aliPay : resultStatus = ${result.resultStatus} [正在处理结果中]".debugLog()
                }
                "6001" -> {//支付取消
                    "aliPay : resultStatus = ${result.resultStatus} [取消支付]".debugLog()
                    payListener?.onPayCancel()
                }
                "6002" -> {//网络错误
                    "aliPay : resultStatus = ${result.resultStatus} [网络连接出错]".debugLog()
                    payListener?.payFail("aliPay : resultStatus = ${result.resultStatus} [网络连接出错]")
                }
                else -> {
                    "aliPay : resultStatus = ${result.resultStatus} [其他错误]".debugLog()
                    payListener?.payFail("aliPay : resultStatus = ${result.resultStatus} [其他错误]")
                }
            }
        }
    }
}
