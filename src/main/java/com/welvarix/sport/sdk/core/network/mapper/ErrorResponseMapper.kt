/*
 * Turns a failed HTTP response wrapped by the sandwich library into an SdkException, copying the
 * status code, the status message, the request URL and any RequestTag attached to the request.
 * Both response operators call it from their onError handlers.
 */
package com.welvarix.sport.sdk.core.network.mapper

import com.component.sandwich.ApiResponse
import com.component.sandwich.mappers.ApiErrorModelMapper
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import retrofit2.Response

internal object ErrorResponseMapper : ApiErrorModelMapper<SdkException> {

    override fun map(apiErrorResponse: ApiResponse.Failure.Error): SdkException {
        // Each field casts payload to a retrofit Response again, and if payload is anything else
        // the first cast throws IllegalArgumentException instead of returning. For example, a 404
        // gives code "404". The tag is null when the request carried no RequestTag.
        return SdkException(
            code = (apiErrorResponse.payload as? Response<*>
                ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).raw().code.toString(),
            message = (apiErrorResponse.payload as? Response<*>
                ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).raw().message,
            requestUrl = (apiErrorResponse.payload as? Response<*>
                ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).raw().request.url.toString(),
            tag = (apiErrorResponse.payload as? Response<*>
                ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).raw().request.tag(RequestTag::class.java),
        )
    }
}
