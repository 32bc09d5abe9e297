/*
 * Reads each HTTP response body without consuming it and parses it as an HttpResponse JSON
 * envelope. When its code is 666, it shows the server message as a toast and posts a "logout"
 * MessageEvent on the default EventBus. Parsing errors are handled by tryCatch, and the unchanged
 * response is passed back to the caller.
 */
package com.quasalor.pt.http

import com.common.frame.bean.HttpResponse
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.tryCatch
import com.google.gson.Gson
import com.hjq.toast.Toaster
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class ResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        tryCatch {
            response.body?.apply {
                val source = source() // 用于复制响应报文
                // Requesting Long.MAX_VALUE buffers the whole body, so the buffer holds the
                // complete payload before it is read.
                source.request(Long.MAX_VALUE)
                val buff = source.buffer
                var charset = StandardCharsets.UTF_8
                contentType()?.run {
                    charset = charset(charset)
                }
                // Reading from a clone leaves the original buffer untouched, so downstream code
                // can still read the body.
                var result = buff.clone().readString(charset)
                val bean = Gson().fromJson(result, HttpResponse::class.java)
                if (bean.code == 666) {
                    Toaster.show(bean.message)
                    EventBus.getDefault().post(MessageEvent("logout"))
                }
            }
        }
        return response
    }
}
