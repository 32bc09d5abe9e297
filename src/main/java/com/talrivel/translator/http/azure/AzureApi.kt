/*
 * Retrofit service whose calls take the full request URL through @Url and a prepared body,
 * returning the parsed JSON list directly with no HttpResponse wrapper.
 */
package com.talrivel.translator.http.azure

import com.talrivel.translator.bean.DetectData
import com.talrivel.translator.bean.TranslationsData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AzureApi {
  @POST
  suspend fun translate(@Url url: String, @Body body: RequestBody): List<TranslationsData>

  @POST
  suspend fun detect(@Url url: String, @Body body: RequestBody): List<DetectData>
}
