/*
 * Starts three collectors in the given scope, each in its own coroutine, so a collector that
 * suspends does not hold back the others.
 */
package com.mt.jxf.ui.sport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 初始化观察者9
 */
internal fun HomeContentFragment.initObservers9(scope: CoroutineScope) {
    scope.launch {
        observeApiState()
    }
    scope.launch {
        observeSharedHomeData()
    }
    scope.launch {
        // 初学者模式
        observeBeginnerMode()
    }
}
