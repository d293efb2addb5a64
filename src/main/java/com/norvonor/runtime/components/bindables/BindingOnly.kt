package com.norvonor.runtime.components.bindables

import kotlin.DslMarker
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * A method or property only available for Data Binding layouts.
 *
 * *Note:* Any method or property that uses [BindingOnly] can
 * only be used within XML and not within code. A common example
 * would be an event listener feeding into a databinding property.
 */
@DslMarker
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER)
/**
 * Kept in compiled class files for tools that read bytecode, but not visible through runtime
 * reflection.
 */
@Retention(AnnotationRetention.BINARY)
annotation class BindingOnly
