/*
 * Runs network calls that return HttpResponse and routes each result by its code. The
 * launchRequest overloads start a coroutine, in a new Main scope or in the caller's scope, and
 * hand off to launchRequestSuspend. That method runs the block on IO under a timeout, then sends
 * code 200 to success, sends 666 to a toast plus a "logout" EventBus event, and sends any other
 * code to error. request and response apply the same code rules for direct callers, but throw
 * ResponseThrowable instead of invoking a callback.
 */
package com.common.frame.net

import com.common.frame.bean.HttpResponse
import com.common.frame.bean.MessageEvent
import com.common.frame.bean.ResponseThrowable
import com.weldevel.mvvmsmart.utils.ToastUtils
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

object NetLaunchManager {
    fun <T> launchRequest(
        block: suspend () -> HttpResponse<T>,
        success: (T) -> Unit = {},
        error: (ResponseThrowable) -> Unit = {}
    ) {
        // This scope is tied to no lifecycle, so nothing outside cancels the request; the next
        // overload takes the caller's scope.
        CoroutineScope(Dispatchers.Main).launch {
            launchRequestSuspend(block, success, error)
        }
    }

    fun <T> launchRequest(
        lifecycleScope: CoroutineScope,
        block: suspend () -> HttpResponse<T>,
        success: (T) -> Unit = {},
        error: (ResponseThrowable) -> Unit = {},
    ) {
        lifecycleScope.launch {
            launchRequestSuspend(block, success, error)
        }
    }

    suspend fun <T> launchRequestSuspend(
        block: suspend () -> HttpResponse<T>,
        success: (T) -> Unit = {},
        error: (ResponseThrowable) -> Unit = {},
        response: ((HttpResponse<T>) -> Unit)? = null,
        onComplete: () -> Unit = {},
        withDelay: Long = 15000,//超时时间 15秒
    ) {
        //runCatching 将捕获异常 返回Result
        kotlin.runCatching {
            // Only the block runs on IO; the onSuccess and onFailure handlers run on the launching
            // coroutine's dispatcher.
            withContext(Dispatchers.IO) {
                //设置超时时间
                withTimeout(withDelay) {
                    // If the block runs longer than withDelay milliseconds,
                    // TimeoutCancellationException is thrown and runCatching catches it.
                    block()
                }
            }
        }.onSuccess { result ->
            //返回值
            response?.invoke(result)
            // The response callback has already seen the result here, whatever its code.
            when (result.code) {
                //业务成功 需要注意 不能与网络相关的错误码重复
                200 -> success.invoke(result.data)
                //登录失效，通知退出登录
                666 -> {
                    // For 666, neither success nor error is invoked.
                    ToastUtils.showShort(result.message)
                    EventBus.getDefault().post(MessageEvent("logout"))
                }
                //自定义失败，可根据需求添加
                else -> error.invoke(ResponseThrowable(result.code, result.message))
            }
            onComplete.invoke()
        }.onFailure { e ->
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            when (e) {
                //网络错误
                is HttpException -> {
                    // HTTP and connection failures only show a toast; error is not called.
                    ToastUtils.showShort("网络异常")
                }
                //连接及超时错误
                is ConnectException, is UnknownHostException, is TimeoutCancellationException -> {
                    ToastUtils.showShort("网络异常")
                }
                //其它
                else -> {
                    // A null code tells the caller this failure came from the client, not from a
                    // server code.
                    error.invoke(ResponseThrowable(null, e.message ?: "", e))
                }
            }

            onComplete.invoke()
        }
    }



    /**
     * 处理服务器返回的结果
     *
     * @param T : 可为空类型
     * @param call : 协程体
     * @return 服务器返回的结果
     */
    suspend fun <T> request(call: suspend () -> HttpResponse<T>): HttpResponse<T> {
        // This call runs in the caller's context with no timeout or dispatcher switch.
        val response = call()
        when (response.code) {
            200 -> {
            }

            666 -> {
                ToastUtils.showShort(response.message)
                EventBus.getDefault().post(MessageEvent("logout"))
            }

            else -> throw ResponseThrowable(response.code, response.message)
        }
        return response
    }

    fun <T> HttpResponse<T?>.response(): HttpResponse<T> {
        when (code) {
            200 -> {
            }

            666 -> {
                ToastUtils.showShort(message)
                EventBus.getDefault().post(MessageEvent("logout"))
            }

            else -> throw ResponseThrowable(code, message)
        }
        // The cast only changes the static type; data is not checked for null.
        return this as HttpResponse<T>
    }
}
