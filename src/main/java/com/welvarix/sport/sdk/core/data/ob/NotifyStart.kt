/*
 * Calls onStart at once, inlined into each call site.
 */
package com.welvarix.sport.sdk.core.data.ob

inline fun notifyStart(onStart: () -> Unit) = onStart()
