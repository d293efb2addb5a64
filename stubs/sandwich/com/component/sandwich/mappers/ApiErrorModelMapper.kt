// Stand-in for the Sandwich library's error mapper interface (see ../ApiResponse.kt).
package com.component.sandwich.mappers

import com.component.sandwich.ApiResponse

fun interface ApiErrorModelMapper<V> {
    fun map(apiErrorResponse: ApiResponse.Failure.Error): V
}
