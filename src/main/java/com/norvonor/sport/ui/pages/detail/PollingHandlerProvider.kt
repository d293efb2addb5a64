/*
 * Supplies the PollingHandler returned by PollingHandler.getInstance on every call.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.runtime.components.looper.PollingHandler

/**
 * 轮询处理器提供器
 */
object PollingHandlerProvider : () -> PollingHandler  {
    override fun invoke(): PollingHandler {
        return PollingHandler.getInstance()
    }
}
