// Stand-in for the error mapper of the aleyn MVVM library (not on Maven Central): turns any failure
// of a request into a ResponseThrowable with a code and a readable message.
package com.aleyn.mvvm.network

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val SSL_ERROR = 1005
    const val TIMEOUT_ERROR = 1006

    @JvmStatic
    fun handleException(e: Throwable): ResponseThrowable = when (e) {
        is ResponseThrowable -> e
        is HttpException -> ResponseThrowable(e.code(), "网络错误", e)
        is JsonParseException, is JSONException -> ResponseThrowable(PARSE_ERROR, "解析错误", e)
        is SocketTimeoutException -> ResponseThrowable(TIMEOUT_ERROR, "连接超时", e)
        is ConnectException, is UnknownHostException -> ResponseThrowable(NETWORK_ERROR, "连接失败", e)
        is SSLException -> ResponseThrowable(SSL_ERROR, "证书验证失败", e)
        else -> ResponseThrowable(UNKNOWN, e.message ?: "未知错误", e)
    }
}
