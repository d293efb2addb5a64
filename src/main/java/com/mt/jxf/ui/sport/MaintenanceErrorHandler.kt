/*
 * Handles a failed home page flow by showing the throwable's message, which may be null, through
 * the content model's toast extension.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 维护错误处理
 */
class MaintenanceErrorHandler(private val contentModel: HomeContentModel) {

    suspend fun handleError(
        collector: FlowCollector<HomePageUiModel>,
        e: Throwable
    ) {
        with(contentModel) { e.message.toast() }
    }

}
