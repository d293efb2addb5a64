/*
 * Marker annotation kept at runtime so that reflection can find it on functions, properties,
 * getters, classes and files.
 */
package com.norvonor.runtime.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.CLASS,
    AnnotationTarget.FILE
)
annotation class LoginCheck {
}
