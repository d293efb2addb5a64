/*
 * Builds a single LeagueUiModel for one FB event record returned by a markets request. transform
 * unwraps the response wrapper, casts the request to MarketsRequest.Request, and passes the record
 * with the wrapper's token type to toUiModel. toUiModel marks the record as favourite from the
 * stored favourites for that token type, sets its display fields, builds the event model, and
 * wraps it in a one-event league. Any exception inside toUiModel is printed and turned into null,
 * which transform reports as IllegalStateException.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.builder.FBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

internal class FetchMarketsTransformer : ResponseTransformer<IMarketsRequest, FBResponseWrapper<EventsAndMarketsResponse.Record>, LeagueUiModel> {

    private fun toUiModel(
        record: EventsAndMarketsResponse.Record,
        request: MarketsRequest.Request,
        tokenType: TokenType,
        fromNetwork: Boolean,
    ): LeagueUiModel? {
        try {
            run {
                // isFavourite changes only when favourites exist for FB and this token type and
                // contain an entry for the record's sport; otherwise the record keeps its prior
                // value.
                App.appDataSource.getFavouriteEvent(PlatformIdentifier.FB, tokenType)?.apply {
                    val favouriteSportEvent = sportList?.find {
                        it.id == record.sid.toString()
                    }
                    favouriteSportEvent?.let { sportEventList ->
                        val favouriteEventId = sportEventList.eventIdList.find {
                            it == record.id.toString()
                        }
                        record.isFavourite = favouriteEventId != null
                    }
                }
            }
            // These fields are set before the record is passed to FBEventsUiModelBuilder.build,
            // with sortedId 0 and marketType -1 for this single-event view.
            record.apply {
                isHKOddsType = request.isHKOddsType
                marketType = -1
                sortedId = 0
                hasSubHandicap = true
                this.fromNetwork = fromNetwork
            }

            val eventUiModel = FBEventsUiModelBuilder.build(record)

            eventUiModel.apply {
                itemPosition = 0
                itemPositionStable = 0
            }

            return LeagueUiModel(
                platformIdentifier = PlatformIdentifier.FB,
                sportId = record.sid,
                leagueId = record.lg.id.toString(),
                leagueName = record.lg.na,
                version = "1",
                leagueLogo = record.lg.lurl,
                isChecked = false,
                eventCount = 1,
                isFavourite = false,
                isHotLeague = record.lg.hot,
                currentPageNumber = 1,
                isLiveGroup = record.isLive,
                itemGroupPosition = 0,
                fromNetwork = fromNetwork
            ).apply {
                itemExpand = true
                // For ty 1 the sublist holds the event's champions-league market list, which is
                // null when the event has no markets; for every other ty it holds just the event.
                itemSublist = when (record.ty) {
                    1 -> {
                        eventUiModel.markets?.championsLeagueMarketsList
                    }
                    else -> {
                        listOf(eventUiModel)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The cast runs before toUiModel's try, so a request of another type throws ClassCastException
     * rather than the IllegalStateException below.
     */
    override fun transform(
        request: IMarketsRequest,
        response: FBResponseWrapper<EventsAndMarketsResponse.Record>,
        fromNetwork: Boolean,
    ): LeagueUiModel =
        toUiModel(
            response.response,
            request as MarketsRequest.Request,
            response.tokenType,
            fromNetwork
        ) ?: throw IllegalStateException(
            App.context.getString(
                R.string.sdk_request_type_could_not_be_matched,
                "fetchMarkets",
                "Record转换失败"
            )
        )
}
