/*
 * Declares the Retrofit calls (a form-encoded POST, a GET and a body POST) that send caller
 * headers to a per-call URL and return the raw response body.
 */
package com.calnevex.compose.base.network

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

import okhttp3.MultipartBody
import okhttp3.ResponseBody

internal interface ApiService {
    @POST
    @FormUrlEncoded
    suspend fun post(
        @Url url: String = "",
        @HeaderMap header: Map<String, String>,
        @FieldMap params: Map<String, String>
    ): ResponseBody

    @GET
    suspend fun get(
        @Url url: String = "",
        @HeaderMap header: Map<String, String>,
    ): ResponseBody

    @POST
    suspend fun form(
        @Url url: String = "",
        @HeaderMap header: Map<String, String>,
        @Body body: MultipartBody,
    ): ResponseBody
}
