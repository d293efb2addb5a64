package com.norvonor.sport.ui.pages.bet

import com.norvonor.runtime.components.looper.PollingHandler

internal object PollingHandlerProvider : Function0<PollingHandler> {
    /**
     * Calls getInstance() each time instead of holding a reference.
     */
    override fun invoke(): PollingHandler {
        return PollingHandler.getInstance()
    }
}
