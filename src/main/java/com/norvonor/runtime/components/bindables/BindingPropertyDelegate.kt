package com.norvonor.runtime.components.bindables

import kotlin.DslMarker
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Marks a function or property that is backed by a binding property delegate.
 */
@DslMarker
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
/**
 * Same retention as BindingOnly: present in class files, absent from runtime reflection.
 */
@Retention(AnnotationRetention.BINARY)
annotation class BindingPropertyDelegate
