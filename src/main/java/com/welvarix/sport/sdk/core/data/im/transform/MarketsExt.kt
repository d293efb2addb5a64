/*
 * Converts IM market responses into a single LeagueUiModel. The delta conversion wraps the whole
 * response as a placeholder and takes its sport and live flag from the request. The full
 * conversion writes display fields directly onto the response's main event model. It then builds
 * one event row through IMEventsUiModelBuilder from the whole response. It returns a league
 * holding that row, with a logo URL composed from the app's IM image settings.
 */
package com.welvarix.sport.sdk.core.data.im.transform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.builder.IMEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.response.EventsAndMarketsDeltaResponse
import com.welvarix.sport.sdk.core.data.im.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM

fun EventsAndMarketsDeltaResponse.transform(request: MarketsRequest.Delta): LeagueUiModel {
    val sportId = request.sportId
    val delta = this.delta
    // Only market 3 counts as live; the league id and name stay empty, the raw response is kept as
    // placeholder and version comes from the response's delta.
    val isLiveMarket = request.market == 3
    return LeagueUiModel(platformIdentifier = PlatformIdentifier.IM,
                         sportId = sportId,
                         leagueId = "",
                         leagueName = "",
                         version = delta,
                         isLiveGroup = isLiveMarket,
                         itemGroupPosition = 0,
                         placeholder = this
    ).apply { itemExpand = true }
}

/**
 * Converts MarketsResponse to LeagueUiModel, or null when there is no main event.
 */
fun MarketsResponse.transform(): LeagueUiModel? {
    try {
        val itemList = arrayListOf<EventUiModel>()
        // run mutates mainEsModel in place, and its last expression, the LeagueUiModel, is what
        // gets returned; a null mainEsModel returns null directly.
        return mainEsModel?.run {
            // A non-positive eventGroupId falls back to egid.
            if (eventGroupId <= 0) eventGroupId = egid
            fromNetwork = true
            isLive = m == 3
            leagueName = cn
            leagueId = "$cid"
            sportId = st
            sportName = SportId.IM.getSportName(st)
            homeTeamName = htn
            awayTeamName = atn
            homeTeamLogoId = htid
            awayTeamLogoId = atid
            // True only when the response's es list has more than one entry; a null es counts as
            // empty.
            hasSubHandicap = this@transform.es.orEmpty().size > 1
            homeTeamScore = getCurrentScores(true)
            awayTeamScore = getCurrentScores(false)
            eventDateTime = timeFormatForIM(edt)
            canComboSelection = comboSelection()
            sortedId = edt
            homeTeamRedCards = hrc
            awayTeamRedCards = arc
            // Yellow cards come from the rss entry whose egti is 100; without such an entry both
            // fields keep their previous values.
            rss?.find { it.egti == 100 }?.let {
                homeTeamYellowCards = it.hs
                awayTeamYellowCards = it.`as`
            }
            moreBetTypeCount = "$mlc"
            isFavourite = isFav
            isN = gtid == 0
            timePart = timePart() ?: ""
            liveTime = liveTime() ?: ""
            // 角球比分
            cornerScore = if (st == 1 && hasCornerHandicap()) {
                val cornerScore = rss?.find { it.egti == 2 }
                "${cornerScore?.hs ?: 0}" to "${cornerScore?.`as` ?: 0}"
            } else {
                null
            }
            // 半全场比分
            currentJiePanJuScoreParts = getCurrentJiePanJuScoreParts()
            halfScores = getHalfScores()
            marketType = m
            // A live event whose rbtSts is 3 shows as Paused, and every non-live event is
            // NotStarted regardless of rbtSts.
            eventStatus = if (isLive) {
                if (rbtSts == 3) EventUiModel.Status.Paused else EventUiModel.Status.Live
            } else {
                EventUiModel.Status.NotStarted
            }
            itemList.add(IMEventsUiModelBuilder.build(this@transform))
            val league = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
            // The logo URL joins the competition image prefix, the league cid and the image format
            // with no separator.
            val leagueLogoUrl ="${league?.competitionImageUrl}${cid}${league?.imageFormat}"
            LeagueUiModel(
                platformIdentifier = PlatformIdentifier.IM,
                sportId = st,
                leagueId = "$cid",
                leagueName = cn,
                version = this@transform.delta,
                leagueLogo = leagueLogoUrl,
                isLiveGroup = isLive,
                itemGroupPosition = 0,
            ).apply {
                itemExpand = true
                itemSublist = itemList
            }
        }
    }catch (e:Exception){e.printStackTrace()}
    // Any exception during mapping is printed and control falls through to here, giving the same
    // null as a missing main event.
    return null
}
