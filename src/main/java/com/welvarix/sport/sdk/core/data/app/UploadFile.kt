/*
 * Uploads a file as a multipart form to the product base URL and emits the parsed reply. The form
 * carries the file under "file" and the APP authorization code under "token". A null service reply
 * ends the function with no emission, and an unsuccessful reply throws an SdkException. Both
 * response bodies are closed afterwards.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal suspend fun FlowCollector<AppHttpResult<Any>?>.uploadFile(
    file: File,
    helper: AppConfigHelper
) {

    // The part is always declared as image/jpeg, whatever the file holds.
    val mediaType = "image/jpeg".toMediaTypeOrNull()
    val requestFile: RequestBody = file.asRequestBody(mediaType)
    val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
    // Without an authorization code the token field is still sent, holding an empty string.
    val token = helper.repository.getAuthorizationCode(
        PlatformIdentifier.APP,
    ) ?: ""
    val requestBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addPart(part)
        .addFormDataPart("token", token)
        .build().let {
            it
        }

    val response = helper.apiAESConverterService.uploadFile("${App.getBaseUrl(BaseUrlType.PRODUCT)}qy/v1/uploadFile", requestBody, tag = RequestTag("APP"))
        ?: return

    val errorBody = response.errorBody()
    try {
        val httpErrorBody = response.errorBody()
        if (!response.isSuccessful) {
            if (httpErrorBody == null) {
                throw response.createSdkExceptionByPlatformIdentifier(PlatformIdentifier.APP, TokenType.DEFAULT)
            }
            // A non-empty error body is deserialised into the thrown SdkException. An empty one
            // yields an exception built for APP with the default token type.
            val errorJson = httpErrorBody.string()
            throw if (!TextUtils.isEmpty(errorJson)) {
                GsonUtils.fromJson(errorJson, SdkException::class.java)!!
            } else {
                response.createSdkExceptionByPlatformIdentifier(PlatformIdentifier.APP, TokenType.DEFAULT)
            }
        }
        // This line is reached only on success, and the emitted body may still be null.
        emit(response.body())
    } finally {
        // Release both response bodies whatever the outcome
        try {
            response.raw().body?.close()
        } catch (e: Exception) {
        }
        if (errorBody != null) {
            try {
                errorBody.close()
            } catch (e: Exception) {
            }
        }
    }
}
