/*
 * Base ViewModel that runs coroutine work and reports loading, toast, finish and data events to
 * the UI as single-fire events. launchRequest posts the loading message, then hands the request to
 * NetLaunchManager inside launchUI, whose catch turns failures into toasts. The dismiss callback
 * only closes the dialog when showLoading was set, so show and dismiss stay paired. showLoad gives
 * a Flow the same pairing around its collection.
 */
package com.talrivel.translator.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrivel.translator.bean.Data
import com.talrivel.translator.bean.HttpResponse
import com.talrivel.translator.bean.ResponseThrowable
import com.talrivel.translator.http.NetLaunchManager
import com.weldevel.mvvmsmart.event.SingleLiveEvent
import com.weldevel.mvvmsmart.utils.ToastUtils
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

open class BaseViewModel : ViewModel() {
    val showLoadingDialog by lazy { SingleLiveEvent<String>() }
    val dismissLoadingDialog by lazy { SingleLiveEvent<Void>() }
    val finishEvent by lazy { SingleLiveEvent<Void>() }
    val toastEvent by lazy { SingleLiveEvent<String>() }
    val dataEvent by lazy { SingleLiveEvent<Data>() }
    /**
     * 协程
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        Log.d("coroutine",throwable.message.toString())
    }

    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // Only Throwables that are not Exceptions, and cancellations, get past the catch below;
        // exceptionHandler logs the former instead of crashing.
        return viewModelScope.launch (exceptionHandler) {
            try {
                block.invoke(this)
            } catch (e: Exception) {
                // TimeoutCancellationException is a CancellationException, so it must be matched
                // in the first branch; the later branch rethrows every other cancellation so
                // coroutine cancellation still propagates.
                when (e) {
                    is HttpException, is ConnectException, is UnknownHostException, is TimeoutCancellationException -> {
                        ToastUtils.showShort("网络异常")
                    }

                    is CancellationException -> throw e

                    else -> {
                        // A null message shows an empty toast.
                        ToastUtils.showShort(e.message ?: "")
                    }
                }

            }
        }
    }


    fun <T> launchRequest(
        block: suspend () -> HttpResponse<out T>,
        success: (T) -> Unit = {},
        error: (ResponseThrowable) -> Unit = { toastEvent.postValue(it.msg) },
        showLoading: Boolean = true,
        loadingTips: String = "加载中...",
        response: ((HttpResponse<out T>) -> Unit)? = null,
        withDelay: Long = 15000L
    ) {
        if (showLoading) {
            // postValue lets this be called from any thread; the dialog is requested before the
            // coroutine starts.
            showLoadingDialog.postValue(loadingTips)
        }
        launchUI {
            NetLaunchManager.launchRequestSuspend(block, success, error, response, {
                // Passed to NetLaunchManager as a callback, so when the dialog closes depends on
                // that call; withDelay is forwarded unchanged.
                if (showLoading) dismissLoadingDialog.call()
            }, withDelay)
        }
    }


    /**
     * 校准线程
     */
    suspend fun <T> launchIO(call: suspend () -> T) = withContext(Dispatchers.IO) {
        // Runs call on the IO dispatcher and returns its result to the suspended caller.
        call()
    }
    /**
     * A new scope is created on each call instead of viewModelScope, so clearing this ViewModel
     * does not cancel the job, and launchUI's catch does not apply.
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.IO).launch {
        block.invoke(this)
    }

    /**
     * 给 Flow 添加统一 loading 管理，showLoading=true才会自动展示和关闭loading，否则需要自行关闭
     */
    fun <T> Flow<T>.showLoad(showLoading: Boolean = true, loadingTips: String = "加载中..."): Flow<T> = this.onStart {
        if (showLoading) {
            showLoadingDialog.postValue(loadingTips)
        }
    }.onCompletion {
        // onCompletion also runs on error or cancellation, so the dialog closes in those cases
        // too.
        if (showLoading) {
            dismissLoadingDialog.call()
        }
    }
}
