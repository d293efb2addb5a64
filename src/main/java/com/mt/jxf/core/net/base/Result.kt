/*
 * Holds the responseData string from a JSON response body.
 */
package com.mt.jxf.core.net.base

data class Result(
    val responseData: String,
) :  BaseEntity
