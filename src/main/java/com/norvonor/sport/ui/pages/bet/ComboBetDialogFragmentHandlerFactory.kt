package com.norvonor.sport.ui.pages.bet

import com.norvonor.runtime.components.looper.WeakHandler

/** 弹窗 handler 的延迟初始化。 */
internal fun createHandler(): WeakHandler = WeakHandler()
