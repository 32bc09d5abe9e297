package com.common.frame.net

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request line and the answer's code and time, for debug builds.
 */
class LoggingInterceptor(private val tag: String = "Request") : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Log.d(tag, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d(tag, "<-- ${response.code} ${request.url} (${tookMs}ms)")
        return response
    }
}
