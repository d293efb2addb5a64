/*
 * A source-retained marker annotation with no members, so it does not survive compilation.
 */
package com.welvarix.sport.sdk.core.network.utils

@Retention(AnnotationRetention.SOURCE)
annotation class TimeUnit {
}
