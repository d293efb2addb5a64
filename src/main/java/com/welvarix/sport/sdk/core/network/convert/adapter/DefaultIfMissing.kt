/*
 * Moshi qualifier for properties, whose defaultValue string DefaultIfMissingAdapterFactory turns
 * into the value read when the JSON holds null.
 */
package com.welvarix.sport.sdk.core.network.convert.adapter

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@JsonQualifier
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultIfMissing(
    val defaultValue: String = ""
)
