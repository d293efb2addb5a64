package com.norvonor.sport.ui.pages.searchfilter

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

/**
 * 筛选事件
 * @property showProgress Boolean 显示进度条
 * @property showError Event<SdkException>? 错误
 * @property showSuccess Event<Success?>? 成功
 */
data class SearchAndFilterEvent(
    val showProgress: Boolean = false,
    val showError: Event<SdkException>? = null,
    val showSuccess: Event<Success?>? = null
)
