/*
 * Handles banner events according to the content model's platform name. For "FB" the list is
 * published as it arrives. For "OB" the list is turned into a comma-joined id string, which is
 * used to fetch banner details.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取 Banner 赛事
 */
class BannerEventsCollector(
    private val contentModel: HomeContentModel,
    private val isRefresh: Boolean
) :
    FlowCollector<List<EventUiModel>> {

    override suspend fun emit(value: List<EventUiModel>) {
        emitBannerEvents(value)
    }

    private suspend fun emitBannerEvents(bannerEvents: List<EventUiModel>) {
        // The FB list is published even when it is empty.
        if (contentModel.platformName == "FB") {
            contentModel.emitUiState(
                false,
                null,
                Event(
                    HomeContentModel.Success(
                        banner = isRefresh to bannerEvents,
                    )
                )
            )
            return
        }
        // An empty OB list triggers no fetch. Any platform name other than FB or OB does nothing.
        if (contentModel.platformName == "OB" && bannerEvents.isNotEmpty()) {
            bannerEvents.also { events ->
                val eventIds = events.mapNotNull {
                    // Ids are trimmed, blanks dropped and duplicates removed, so [" 12", "", "12",
                    // "7"] becomes "12,7". If every id is blank, an empty string is still passed
                    // on.
                    it.eventId.trim().takeIf { e ->
                        e.isNotEmpty()
                    }
                }.distinct().joinToString(",")
                contentModel.fetchBannerDetailsByEventIds(eventIds, isRefresh)
            }
        }
    }

}
