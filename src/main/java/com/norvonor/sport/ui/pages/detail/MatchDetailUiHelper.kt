/*
 * Declares the operations a match detail screen's helper must supply on top of
 * UiHelper.BaseUiHelper: reacting to odd taps, building event tags and market keys, and taking
 * event and live-time updates.
 */
package com.norvonor.sport.ui.pages.detail

import android.view.View
import com.norvonor.sport.ui.pages.UiHelper
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

interface MatchDetailUiHelper : UiHelper.BaseUiHelper {
    fun onOddClick(v: View, item: Market.Odd?)
    fun getEventTag(eventId: String, isAnimation: Boolean): String?
    fun updateEvent(uiModel: EventUiModel)
    fun refreshEvent(uiModel: EventUiModel?)
    fun onEventUpdated(uiModel: EventUiModel)
    fun updateLiveTime(liveTime: String)
    fun getMarketKey(market: Market, sortId: Int): TopKey
}
