/*
 * Supplier that returns whatever PollingHandler.getInstance gives each time it is invoked.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.norvonor.runtime.components.looper.PollingHandler

internal object PollingHandlerProvider : () -> PollingHandler {

    override fun invoke(): PollingHandler {
        return PollingHandler.getInstance()
    }
}
