package com.mt.jxf.event

/**
 * WebView返回事件数据类，用于传递返回事件所需的信息
 * 
 * @param shouldRestoreTabState 是否需要恢复标签页状态，默认为 true
 */
data class WebViewBackEvent(val shouldRestoreTabState: Boolean = true)
