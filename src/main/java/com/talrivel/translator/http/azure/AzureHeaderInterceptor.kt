package com.talrivel.translator.http.azure

import com.talrivel.translator.cache.textTranslateKey
import com.talrivel.translator.cache.textTranslateServiceRegion
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every Azure Translator request with the text translation key and its region from the
 * app config.
 */
class AzureHeaderInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request().newBuilder()
      .header("Ocp-Apim-Subscription-Key", textTranslateKey)
      .header("Ocp-Apim-Subscription-Region", textTranslateServiceRegion)
      .build()
    return chain.proceed(request)
  }
}
