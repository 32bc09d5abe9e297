/*
 * Runs network requests and other suspend work in coroutines for a screen, and reports loading,
 * toast, data and finish signals to the UI through single-shot live events. request, launchRequest
 * and requestOrNull all end in launchRequestOrNull. It posts the loading tip, then runs
 * NetLaunchManager.launchRequestSuspend inside launchUICatch, which turns exceptions into
 * ResponseThrowable for the error callback. launchFlow and showLoad add a timeout and loading
 * display to flows. viewModelExtras reads the extras Bundle lazily.
 */
package com.common.frame.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.frame.bean.Data
import com.common.frame.bean.HttpResponse
import com.common.frame.bean.ResponseThrowable
import com.common.frame.bean.SingleLiveEvent
import com.common.frame.bean.TipsEvent
import com.common.frame.bean.ToastBean
import com.common.frame.extension.catch_
import com.common.frame.net.NetLaunchManager
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException

open class BaseViewModel: ViewModel() {
    /**
     * Must be assigned before any viewModelExtras delegate is first read, because lazy caches its
     * first result, which is null or the default while extras is still null.
     */
    var extras: Bundle? = null
    /**
     * Carries the tip text; each show is paired with a dismissLoadingDialog call on completion or
     * failure.
     */
    val showLoadingDialog by lazy { SingleLiveEvent<String>() }

    val dismissLoadingDialog by lazy { SingleLiveEvent<Void>() }

    val finishEvent by lazy { SingleLiveEvent<Void>() }

    val toastEvent by lazy { SingleLiveEvent<String>() }

    val dataEvent by lazy { SingleLiveEvent<Data>() }

    val customToastEvent by lazy { SingleLiveEvent<ToastBean>() }

    val tipsEvent by lazy { SingleLiveEvent<TipsEvent>() }

    // Uncaught coroutine exceptions are swallowed
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.message
        }
    }

    /**
     * Emits one HttpResponse, and withTimeout throws TimeoutCancellationException if block runs
     * longer than withDelay milliseconds (default 15000); the flow then goes through the catch_
     * extension.
     */
    fun <T> launchFlow(block: suspend () -> HttpResponse<T>, withDelay: Long = 15 * 1000) =
        flow { emit(withTimeout(withDelay) { block() }) }.catch_()

    /**
     * 执行协程
     */
    suspend fun <T> launchIO(call: suspend () -> T): T {
        // Runs call on the IO dispatcher and hands its result back in the caller's context.
        return withContext(Dispatchers.IO) {
            call()
        }
    }

    /**
     * @param action       请求体
     * @param success      成功回调，结果为空时不回调
     * @param error        异常回调
     * @param isShowDialog loading的isShow 默认显示
     * @param loadingMsg   请求的时候的提示语
     * @param response     用于处理返回结果
     * @param withDelay    超时时间, 默认15秒
     */
    fun <T> launchRequest(
        action: suspend () -> HttpResponse<T>,
        success: ((T) -> Unit) = {},
        error: ((ResponseThrowable) -> Unit) = { toastEvent.postValue(it.msg) },
        isShowDialog: Boolean = true,
        loadingMsg: String = "加载中...",
        response: ((httpResponse: (HttpResponse<T>)) -> Unit)? = null,
        withDelay: Long = 15 * 1000
    ) {
        // The wrapper drops null results, so success only ever receives a non-null T; isShowDialog
        // and loadingMsg become showLoading and loadingTips.
        launchRequestOrNull(action, { if (it != null) success(it) }, error, isShowDialog, loadingMsg, response, withDelay)
    }

    fun <T> launchRequestOrNull(
        block: suspend () -> HttpResponse<T>,
        success: ((T?) -> Unit) = {},
        error: ((ResponseThrowable) -> Unit) = { toastEvent.postValue(it.msg) },
        showLoading: Boolean = true,
        loadingTips: String = "加载中...",
        response: ((HttpResponse<T>) -> Unit)? = null,
        withDelay: Long = 15 * 1000
    ) {
        if (showLoading) {
            // Posted before the coroutine starts; postValue lets this run from any thread.
            showLoadingDialog.postValue(loadingTips)
        }
        launchUICatch({
            NetLaunchManager.launchRequestSuspend(
                block,
                success,
                error,
                response,
                onComplete = {
                    if (showLoading) {
                        // Runs only on the path through onComplete; when an exception reaches
                        // launchUICatch, its catch block dismisses as well, whatever showLoading
                        // is.
                        dismissLoadingDialog.call()
                    }
                },
                withDelay = withDelay
            )
        }, error)
    }

    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // Uses the default error callback, so any failure is shown as a toast message.
        return launchUICatch(block)
    }

    fun launchUICatch(
        block: suspend CoroutineScope.() -> Unit,
        error: ((ResponseThrowable) -> Unit) = { toastEvent.postValue(it.msg) }
    ): Job {
        // The try block catches every Exception but a cancellation, which is rethrown so the
        // coroutine ends; exceptionHandler only ever sees Throwables that are not Exceptions.
        return viewModelScope.launch(exceptionHandler) {
            try {
                block(this)
            } catch (e: Exception) {
                // For example, UnknownHostException gives msg "网络异常", IllegalStateException("bad")
                // gives "bad", and an exception with a null message gives "".
                when (e) {
                    is HttpException, is ConnectException, is UnknownHostException, is TimeoutCancellationException -> error(
                        ResponseThrowable(msg = "网络异常", throwable = e)
                    )

                    is ResponseThrowable -> error(e)
                    is CancellationException -> throw e
                    else -> error(ResponseThrowable(msg = e.message ?: "", throwable = e))
                }
                // Reached after every handled exception, but not after a cancellation, which was
                // rethrown above.
                dismissLoadingDialog.call()
            }
        }
    }

    fun Any.postDataEvent(action: String) {
        // Posts Data(action, receiver) asynchronously; setDataEvent below assigns value directly
        // instead.
        dataEvent.postValue(Data(action, this))
    }

    fun <T> request(
        block: suspend () -> HttpResponse<T>,
        loadingMsg: String = "加载中...",
        isShowDialog: Boolean = true,
        timeout: Long = 15 * 1000,
        error: ((ResponseThrowable) -> Unit) = { toastEvent.postValue(it.msg) },
        successForResponse: ((httpResponse: (HttpResponse<T>)) -> Unit)? = null,
        success: (T) -> Unit = {}
    ) {
        // timeout is passed on as withDelay and successForResponse as response.
        launchRequest(block, {
            if (it != null) {
                success(it)
            }
        }, error, isShowDialog, loadingMsg, successForResponse, timeout)
    }

    /**
     * An extension on the request lambda itself, so a block can be launched as
     * block.requestOrNull(...); success may receive null.
     */
    fun <T> (suspend () -> HttpResponse<T>).requestOrNull(
        loadingTips: String = "加载中...",
        showLoading: Boolean = true,
        withDelay: Long = 15 * 1000,
        error: ((ResponseThrowable) -> Unit) = { toastEvent.postValue(it.msg) },
        successForResponse: ((httpResponse: (HttpResponse<T>)) -> Unit)? = null,
        success: ((T?) -> Unit) = {}
    ) {
        launchRequestOrNull(this, success, error, showLoading, loadingTips, successForResponse, withDelay)
    }

    fun Any.setDataEvent(action: String) {
        dataEvent.value = Data(action, this)
    }

    /**
     * The extension Any.setDataEvent(String) also takes (Object, String) on the JVM, so this
     * overload needs its own JVM name.
     */
    @JvmName("setDataEventOf")
    fun setDataEvent(result: Any, action: String) {
        result.setDataEvent(action)
    }

    fun <T> Flow<T>.showLoad(showLoading: Boolean = true, loadingTips: String = "加载中..."): Flow<T> =
        onStart {
            if (showLoading) {
                showLoadingDialog.postValue(loadingTips)
            }
        }.onCompletion {
            if (showLoading) {
                dismissLoadingDialog.call()
            }
        }

    /**
     * 创建委托
     */
    inline fun <reified T> BaseViewModel.viewModelExtras(name: String): Lazy<T?> {
        // Yields null when extras is null, the key is missing, or the value is not a T; the
        // reified as? checks only the erased class, not generic arguments.
        return lazy { this.extras?.get(name) as? T }
    }

    inline fun <reified T> BaseViewModel.viewModelExtras(name: String, default: T): Lazy<T> {
        // Falls back to default in the same cases; for example, an Int stored under name with T =
        // String yields default.
        return lazy { this.extras?.get(name) as? T ?: default }
    }

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
        // This scope is not viewModelScope, so the job is not cancelled when the ViewModel is
        // cleared and its exceptions do not pass through launchUICatch; the caller must keep the
        // returned Job to cancel it.
        return CoroutineScope(Dispatchers.IO).launch {
            block(this)
        }
    }
}
