/*
 * Cache-Control header lines, written as "Name: value" strings for header annotations.
 */
package com.welvarix.sport.sdk.core.network.annotations

object Headers {
    const val NO_CACHE = "Cache-Control: no-cache, no-store, must-revalidate"
    const val CACHE_CONTROL_120 = "Cache-Control:public,max-age=120"
}
