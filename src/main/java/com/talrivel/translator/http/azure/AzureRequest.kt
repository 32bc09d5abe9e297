/*
 * Sends text translation and language detection requests through one lazily built Retrofit client
 * that carries AzureHeaderInterceptor and a Gson converter. Both calls build their URL from
 * textTranslateKeyUrl and post the text as a one-element JSON array.
 */
package com.talrivel.translator.http.azure

import com.common.frame.net.RetrofitHelper
import com.google.gson.Gson
import com.talrivel.translator.bean.DetectData
import com.talrivel.translator.bean.TranslationsData
import com.talrivel.translator.cache.textTranslateKeyUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AzureRequest {

  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still build a single client.
   */
  private val apiService: AzureApi by lazy {
    val builder = Retrofit.Builder()
    val client = RetrofitHelper.okHttpClient(AzureHeaderInterceptor())
    builder.client(client)
    val gson: Gson = Gson()
    builder.addConverterFactory(GsonConverterFactory.create(gson))
    // Retrofit requires a base URL even though each call passes its own absolute URL through @Url.
    // The system property translator.baseUrl points it at another server.
    builder.baseUrl(System.getProperty("translator.baseUrl", "https://api.translator.azure.cn"))
    builder.build().create(AzureApi::class.java)
  }

  suspend fun translate(text: String, from: String, to: String): List<TranslationsData> {
    // from and to are inserted without URL encoding; with from "en" and to "de", the query ends
    // api-version=3.0&from=en&to=de.
    val url = "${textTranslateKeyUrl}/translate?api-version=3.0&from=${from}&to=$to"
    // Serialized as a one-item JSON array, for example [{"Text":"hello"}].
    val body = Gson().toJson(listOf(mapOf("Text" to text)))
      .toRequestBody("application/json".toMediaType())
    return apiService.translate(url, body)
  }

  suspend fun detect(text: String): List<DetectData> {
    val url = "${textTranslateKeyUrl}/detect?api-version=3.0"
    val body = Gson().toJson(listOf(mapOf("Text" to text)))
      .toRequestBody("application/json".toMediaType())
    return apiService.detect(url, body)
  }
}
