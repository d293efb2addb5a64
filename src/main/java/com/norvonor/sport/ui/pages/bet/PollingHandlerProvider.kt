/*
 * Function object that returns whatever PollingHandler.getInstance yields on each call.
 */
package com.norvonor.sport.ui.pages.bet

import com.norvonor.runtime.components.looper.PollingHandler

object PollingHandlerProvider : () -> PollingHandler {
    override fun invoke(): PollingHandler {
        return PollingHandler.getInstance()
    }
}
