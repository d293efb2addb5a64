package com.norvonor.runtime.event

/**
 * 顯示當前狀態未登入彈窗事件
 */
class NotLoggedInEvent
