/*
 * Suspends until the flow ends, handing each string to addText in order.
 */
package com.renvovan.rainbowchat.view

import kotlinx.coroutines.flow.Flow

/**
 * 收集 flow 中的文字，并逐条添加到公告视图
 */
internal suspend fun collectEmitText(view: AnnouncementView, flow: Flow<String>) {
    flow.collect(view::addText)
}
