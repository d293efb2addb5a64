/*
 * Each call returns a new WeakHandler, so callers never share one.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.runtime.components.looper.WeakHandler

/**
 * Factory for WeakHandler.
 */
internal object HandlerFactory : () -> WeakHandler {
    override fun invoke(): WeakHandler = WeakHandler()
}
