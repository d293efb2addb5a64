/*
 * Supplies a new WeakHandler on each call instead of sharing one.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.runtime.components.looper.WeakHandler

object QuickSelectHandlerProvider : () -> WeakHandler {

    override fun invoke(): WeakHandler {
        return WeakHandler()
    }

}
