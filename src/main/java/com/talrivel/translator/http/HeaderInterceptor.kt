/*
 * Adds identity headers to each request passing through this OkHttp interceptor: device id, a
 * fixed e_efrom value, user id, OS, a millisecond timestamp and a signature. The signature is the
 * lowercase hex MD5 of a string built from the device id and that same timestamp.
 */
package com.talrivel.translator.http

import android.text.TextUtils
import com.talrivel.translator.cache.androidId
import com.talrivel.translator.cache.userId
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val udid = androidId
        val timestamp = System.currentTimeMillis()
        // The timestamp signed here is the one later sent as u_timestamp, so the signed string and
        // the header always agree.
        val sign = "udid=$udid&timestamp=$timestamp&YOUR_SIGN_SALT"
        // 签名串做 MD5，转为小写十六进制
        var md5: String? = null
        if (sign.isNotEmpty()) {
            val bytes = sign.toByteArray()
            var digest: MessageDigest? = null
            try {
                digest = MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
            }
            digest!!.reset()
            digest.update(bytes)
            val bs = digest.digest()
            if (bs != null) {
                val buffer = StringBuffer()
                for (b in bs) {
                    // Each byte becomes two hex digits, high nibble first. Masking with 0xf drops
                    // the sign, so byte -1 gives 15 and 15, written "ff". A 16-byte digest yields
                    // 32 characters.
                    buffer.append(Integer.toString(b.toInt() shr 4 and 0xf, 16))
                    buffer.append(Integer.toString(b.toInt() and 0xf, 16))
                }
                md5 = buffer.toString().lowercase()
            }
        }
        val sign2 = md5 ?: ""

        val builder = chain.request().newBuilder()
        addHeader(builder, "u_udid", androidId)
        addHeader(builder, "e_efrom", "azfyg")
        addHeader(builder, "u_userId", userId)
        addHeader(builder, "u_sysos", "android")
        addHeader(builder, "u_timestamp", timestamp.toString())
        addHeader(builder, "u_sign", sign2)
        return chain.proceed(builder.build())
    }

    /**
     * 添加头
     */
    private fun addHeader(builder: Request.Builder?, name: String, value: String?) {
        // A null or empty value leaves the header out rather than sending it blank, so an empty
        // userId or sign2 produces no u_userId or u_sign header.
        if (builder == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            return
        }
        builder.addHeader(name, value!!)
    }
}
