/*
 * Each call returns a fresh WeakHandler instance.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.components.looper.WeakHandler

/**
 * WeakHandler 创建工厂
 */
internal object MatchListHandlerFactory : () -> WeakHandler {

    override fun invoke(): WeakHandler {
        return WeakHandler()
    }
}
