/*
 * Logs each received Throwable, with its stack trace, through Timber at error level.
 */
package com.norvonor.sport.ui.pages.detail

import timber.log.Timber

object IgnoreErrorLogger : (Throwable) -> Unit  {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Kotlin Extends ignoreError: ")
    }
}
