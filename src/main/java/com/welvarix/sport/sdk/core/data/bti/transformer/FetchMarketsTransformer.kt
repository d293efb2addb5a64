/*
 * Turns one BTI event from the events-and-markets response into a league model that holds just
 * that event. The request's odds settings and the fromNetwork flag are copied onto the response
 * object, and the favourite flag is set from the stored BTI favourites. Only then is the event
 * built, so the builder sees these values. Any failure inside the try block is rethrown as an
 * IllegalStateException with a formatted resource message.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.builder.BTIEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

/**
 * BTI 获取事件赛事列表响应转换器
 * Transforms raw API response data into domain model
 */
class FetchMarketsTransformer : ResponseTransformer<IMarketsRequest, EventsAndMarketsResponse.Event, LeagueUiModel> {
    override fun transform(
        request: IMarketsRequest,
        response: EventsAndMarketsResponse.Event,
        fromNetwork: Boolean
    ): LeagueUiModel {
        // The cast sits outside the try block, so a request of another type fails with
        // ClassCastException rather than with the wrapped error below.
        request as MarketsRequest.Request
        try {
            val favouriteEvent = App.appDataSource.getFavouriteEvent(PlatformIdentifier.BTI)
            val subList = mutableListOf<EventUiModel>()
            response.isHKOddsType = request.isHKOddsType
            response.marketType = request.marketType
            response.hasSubHandicap = true
            response.fromNetwork = fromNetwork
            // Only mark the favourite flag when the sport is in the favourite list
            favouriteEvent?.sportList?.find { it.id == response.sportId }?.let {
                // If the sport is absent from the stored favourites, isFavourite keeps whatever
                // value the response already had.
                response.isFavourite = it.eventIdList.contains(response._id)
            }
            subList.add(BTIEventsUiModelBuilder.build(response))
            // sportId must parse as an Int; a non-numeric value throws here and ends up as the
            // IllegalStateException below, with the original exception only printed.
            return LeagueUiModel(
                platformIdentifier = PlatformIdentifier.BTI,
                sportId = response.sportId.toInt(),
                leagueId = response.leagueId,
                leagueName = response.leagueName,
                leagueLogo = subList.first().leagueLogo,
                version = "",
                isLiveGroup = response.isLive,
                itemGroupPosition = 0,
                fromNetwork = fromNetwork
            ).apply {
                itemExpand = true
                itemSublist = subList
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw IllegalStateException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchMarkets", "Event转换失败"
                )
            )
        }
    }
}
