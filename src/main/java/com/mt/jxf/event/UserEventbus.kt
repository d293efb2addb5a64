/*
 * Process-wide bus where post pushes a UserEvent into one shared flow that every collector of
 * events reads.
 */
package com.mt.jxf.event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 用户事件总线，用于触发用户相关的全局事件
 */
object UserEventbus {
    /**
     * replay = 1 makes a late collector first receive the most recent event, so a Login posted
     * before subscribing is still seen.
     */
    private val mutableEvents = MutableSharedFlow<UserEvent>(replay = 1, extraBufferCapacity = 1)

    /**
     * 获取事件流，用于监听用户事件
     */
    val events = mutableEvents.asSharedFlow()

    /**
     * 发布用户事件到事件总线
     */
    fun post(event: UserEvent) {
        mutableEvents.tryEmit(event)
    }
}
