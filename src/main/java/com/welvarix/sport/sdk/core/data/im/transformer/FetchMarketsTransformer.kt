/*
 * Turns IM market responses into one LeagueUiModel for the UI. transform picks the path by request
 * type. A full request maps the response's main event model into one event and nests it under a
 * league built from the same fields. A delta request yields a placeholder league that carries only
 * the delta version and the raw response. Any other request type is rejected with an
 * IllegalArgumentException.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.builder.IMEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM

class FetchMarketsTransformer :
    ResponseTransformer<IMarketsRequest, BaseIMResponse, LeagueUiModel> {

    /**
     * Builds a header-only league for deltas: id and name stay empty, version takes the response's
     * delta, and the whole response is kept as placeholder.
     */
    private fun toUiModel(
        response: EventsAndMarketsDeltaResponse,
        request: MarketsRequest.Delta
    ): LeagueUiModel {
        val sportId = request.sportId
        val delta = response.delta
        val isLive = request.market == 3
        val platformIdentifier = PlatformIdentifier.IM
        return LeagueUiModel(
            platformIdentifier = platformIdentifier,
            sportId = sportId,
            leagueId = "",
            leagueName = "",
            version = delta,
            isLiveGroup = isLive,
            itemGroupPosition = 0,
            placeholder = response
        ).apply {
            itemExpand = true
        }
    }

    /**
     * Returns null when mainEsModel is null or when any step throws, since the exception is only
     * printed; transform turns that null into an IllegalStateException.
     */
    private fun toUiModel(response: MarketsResponse, fromNetwork: Boolean): LeagueUiModel? {
        try {
            val eventUiModels = mutableListOf<EventUiModel>()
            val esModel = response.mainEsModel
            return esModel?.run {
                // A non-positive eventGroupId falls back to egid, so an id already above zero is
                // kept.
                if (eventGroupId <= 0) {
                    eventGroupId = egid
                }
                this.fromNetwork = fromNetwork
                isLive = m == 3
                leagueName = cn
                leagueId = "$cid"
                sportId = st
                sportName = SportId.IM.getSportName(st)
                homeTeamName = htn
                awayTeamName = atn
                homeTeamLogoId = htid
                awayTeamLogoId = atid
                // Parsed as (es size, or 0 when es is null) > 1, so this is true only when es
                // holds two or more entries.
                hasSubHandicap = response.es?.size ?: 0 > 1
                homeTeamScore = getCurrentScores(true)
                awayTeamScore = getCurrentScores(false)
                eventDateTime = timeFormatForIM(edt)
                canComboSelection = comboSelection()
                sortedId = edt
                homeTeamRedCards = hrc
                awayTeamRedCards = arc
                // The first rss entry with egti 100 supplies the yellow cards; with no such entry
                // the yellow-card fields keep their prior values.
                rss?.find { it.egti == 100 }?.let {
                    homeTeamYellowCards = it.hs
                    awayTeamYellowCards = it.`as`
                }
                moreBetTypeCount = "$mlc"
                isFavourite = isFav
                isN = gtid == 0
                timePart = timePart() ?: ""
                liveTime = liveTime() ?: ""
                cornerScore = let {
                    // Set only when st is 1 and a corner handicap exists; if no rss entry has egti
                    // 2 the pair is "0" to "0", and in every other case it is null.
                    return@let if (st == 1 && hasCornerHandicap()) {
                        rss?.find { it.egti == 2 }.let {
                            (it?.hs ?: 0).toString() to (it?.`as` ?: 0).toString()
                        }
                    } else null
                }
                currentJiePanJuScoreParts = getCurrentJiePanJuScoreParts()
                halfScores = getHalfScores()
                marketType = m
                // A live event with rbtSts 3 is Paused, any other live event is Live, and a
                // non-live event is NotStarted.
                eventStatus = if (isLive) {
                    if (rbtSts == 3) EventUiModel.Status.Paused
                    else EventUiModel.Status.Live
                } else EventUiModel.Status.NotStarted
                // The builder receives the response after the assignments above were written into
                // its own mainEsModel, so any of those fields it reads already hold the new
                // values.
                eventUiModels.add(IMEventsUiModelBuilder.build(response))
                val platformIdentifier = PlatformIdentifier.IM
                val im = App.appDataSource.getImageUrl(platformIdentifier)?.im
                // The league reuses st, cid and cn from the event; the logo is the competition
                // image URL, then cid, then the image format, so cid 123 sits between the two.
                LeagueUiModel(
                    platformIdentifier = platformIdentifier,
                    sportId = st,
                    leagueId = "$cid",
                    leagueName = cn,
                    version = response.delta,
                    leagueLogo = "${im?.competitionImageUrl}${cid}${im?.imageFormat}",
                    isLiveGroup = isLive,
                    itemGroupPosition = 0,
                    fromNetwork = fromNetwork
                ).apply {
                    itemExpand = true
                    itemSublist = eventUiModels
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The response casts are not checked first, so a response of the wrong class throws
     * ClassCastException before any mapping starts.
     */
    override fun transform(
        request: IMarketsRequest,
        response: BaseIMResponse,
        fromNetwork: Boolean
    ): LeagueUiModel {
        return when (request) {
            is MarketsRequest.Request -> {
                response as MarketsResponse
                toUiModel(response, fromNetwork) ?: throw IllegalStateException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "fetchMarkets",
                        "MarketsResponse转换失败"
                    )
                )
            }

            is MarketsRequest.Delta -> {
                response as EventsAndMarketsDeltaResponse
                toUiModel(response, request)
            }

            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchMarkets",
                    request.toString()
                )
            )
        }
    }
}
