/*
 * Provides a lazily built, shared Retrofit instance that uses Gson conversion and a base URL that
 * a system property can override. It runs on an OkHttp client with 15-second timeouts and a disk
 * cache in the app cache directory. okHttpClient also accepts an optional extra interceptor, which
 * retrofit does not pass.
 */
package com.common.frame.net

import com.common.frame.utils.Utils
import com.common.frame.utils.Utils.isDebug
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit实例
 * @property NET_READ_TIME_OUT Long
 * @property NET_CONNECTED_TIME_OUT Long
 * @property NET_WRITE_TIME_OUT Long
 * @property BASE_URL String
 * @property retrofit Retrofit
 */
object RetrofitHelper {
    private const val NET_READ_TIME_OUT = 15L //读取超时
    private const val NET_CONNECTED_TIME_OUT: Long = 15L //连接超时
    private const val NET_WRITE_TIME_OUT: Long = 15L //写入超时
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the cache's size limit.
     */
    private const val HTTP_CASH_SIZE = 10 * 1024 * 1024L
    private const val HTTP_CASH_FILE_DIR = "http_cash" //缓存

    /**基础地址*/
    // The system property translator.baseUrl points it at another server.
    private val BASE_URL = System.getProperty("translator.baseUrl", "https://service-host.example")

    /**
     * Created on first access, so Utils.getApp() must be ready by then for the cache path.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder().client(okHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BASE_URL).build();
    }

    /**
     * Every call builds a new client with its own Cache on the same directory.
     */
    fun okHttpClient(headerInterceptor: Interceptor? = null): OkHttpClient {
        /**缓存目录*/
        val cacheDirPath =
            Utils.getApp().cacheDir.absolutePath + File.separator + HTTP_CASH_FILE_DIR
        val httpCacheDirectory = File(cacheDirPath)
        val builder = OkHttpClient.Builder().apply {
            connectTimeout(NET_CONNECTED_TIME_OUT, TimeUnit.SECONDS)
            readTimeout(NET_READ_TIME_OUT, TimeUnit.SECONDS)
            writeTimeout(NET_WRITE_TIME_OUT, TimeUnit.SECONDS)
            cache(Cache(httpCacheDirectory, HTTP_CASH_SIZE))
        }
        //header信息拦截器
        headerInterceptor?.let {
            builder.addInterceptor(it)
        }
        // Added after the header interceptor, so it sees the request with those headers.
        if (isDebug()) {
            builder.addInterceptor(LoggingInterceptor())
        }
        return builder.build()
    }
}
