/*
 * Receives a list of banner events from a flow and sends it to the home content model as a one-off
 * success state, paired with the flag that says whether this load is a refresh.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取某个 Banner 赛事详情
 */
class BannerDetailsCollector(
    private val contentModel: HomeContentModel,
    private val isRefresh: Boolean
) : FlowCollector<List<EventUiModel>> {

    override suspend fun emit(value: List<EventUiModel>) {
        emitBannerDetails(value)
    }

    private suspend fun emitBannerDetails(bannerDetails: List<EventUiModel>) {
        // The Success carries only the banner pair. Every Success field left out here must have a
        // default.
        contentModel.emitUiState(
            false,
            null,
            Event(
                HomeContentModel.Success(
                    banner = isRefresh to bannerDetails
                )
            )
        )
    }

}
