package com.weldevel.mvvmsmart.utils

import com.aleyn.mvvm.network.ExceptionHandle
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * RxJava helpers.
 */
object RxUtils {
    /**
     * Turns any error of the stream into a ResponseThrowable with a code and a readable message.
     */
    @JvmStatic
    fun <T> exceptionTransformer(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.onErrorResumeNext { t: Throwable -> Observable.error<T>(ExceptionHandle.handleException(t)) }
    }
}
