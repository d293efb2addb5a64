/*
 * Calls onComplete at once, inlined into each call site.
 */
package com.welvarix.sport.sdk.core.data.ob

inline fun notifyComplete(onComplete: () -> Unit) = onComplete()
