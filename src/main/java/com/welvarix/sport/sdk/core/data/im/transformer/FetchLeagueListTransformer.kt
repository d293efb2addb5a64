/*
 * Builds a LeagueListUiModel of IM leagues from either a league filter response or a search
 * response, chosen by the request's type. Filter results become flat, expanded leagues with a logo
 * URL and a checked flag taken from the request's selected ids. Search results become expanded
 * leagues, each carrying its events as EventUiModel children. Both paths append to one list that
 * is returned with the fromNetwork flag, and any other request type throws
 * IllegalArgumentException.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.im.model.response.SearchResultResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM

import java.io.Serializable

class FetchLeagueListTransformer : ResponseTransformer<ILeaguesRequest, Serializable, LeagueListUiModel> {

    /**
     * Each branch casts response to its concrete type, so a response of another type throws.
     */
    override fun transform(
        request: ILeaguesRequest,
        response: Serializable,
        fromNetwork: Boolean,
    ): LeagueListUiModel {
        // Shared by both branches; it stays empty when cg or sr is null or holds no leagues.
        val itemList = arrayListOf<LeagueUiModel>()
        when (request) {
            is LeaguesRequest.Filter -> {
                val typedResponse = (response as LeaguesResponse)
                // The image settings are read once per call and reused for every league's logo,
                // which is built as competitionImageUrl, then cid, then imageFormat.
                val im = App.appDataSource.getImageUrl(PlatformIdentifier.IM)?.im
                // index restarts at 0 for each category, so itemGroupPosition is a league's
                // position within its own category, not within the whole list. isSelected is true
                // only when selectedLeagueIds is non-null, non-empty and contains the league's
                // cid.
                typedResponse.cg?.forEach { parent ->
                    parent.leagues()?.forEachIndexed { index, leagueModel ->
                        val isSelected = (request as LeaguesRequest.Filter).selectedLeagueIds
                            ?.takeIf { it.size > 0 }
                            ?.contains(leagueModel.cid) ?: false

                        // Filter results are given an event count of 0 and always start
                        // expanded.
                        LeagueUiModel(
                            platformIdentifier = PlatformIdentifier.IM,
                            sportId = leagueModel.sid,
                            leagueId = leagueModel.cid.toString(),
                            leagueName = leagueModel.cn,
                            eventCount = 0,
                            leagueLogo = im?.competitionImageUrl + leagueModel.cid + im?.imageFormat,
                            isChecked = isSelected,
                            isFavourite = false,
                            fromNetwork = fromNetwork,
                            isLiveGroup = false,
                            itemGroupPosition = index,
                        ).apply {
                            this.itemExpand = true
                        }.let(itemList::add)
                    }
                }
            }
            is LeaguesRequest.Search -> {
                (response as SearchResultResponse).sr?.forEach { sport ->
                    sport.leagues()?.forEachIndexed { index, leagueModel ->
                        val eventUiModelList = arrayListOf<EventUiModel>()
                        // Each event takes its sport id and sport name from the response-level
                        // sid, and both eventDateTime and displayTime come from the same formatted
                        // edt.
                        leagueModel.events()?.forEach {
                            EventUiModel(
                                platformIdentifier = PlatformIdentifier.IM,
                                eventId = it.eid.toString(),
                                sportId = response.sid,
                                sportName = SportId.IM.getSportName(response.sid),
                                isLive = it.isLive,
                                eventDateTime = timeFormatForIM(it.edt),
                                displayTime = timeFormatForIM(it.edt),
                                leagueId = leagueModel.cid.toString(),
                                leagueName = leagueModel.cn.orEmpty(),
                                homeTeamName = it.htn.orEmpty(),
                                awayTeamName = it.atn.orEmpty(),
                                isFavourite = it.isFav,
                                marketType = it.m,
                            ).let(eventUiModelList::add)
                        }

                        // Search leagues set no event count, logo or checked flag here and carry
                        // their events through itemSublist, expanded by default; index again
                        // restarts for each sport.
                        LeagueUiModel(
                            platformIdentifier = PlatformIdentifier.IM,
                            sportId = response.sid,
                            leagueId = leagueModel.cid.toString(),
                            leagueName = leagueModel.cn.orEmpty(),
                            isFavourite = false,
                            fromNetwork = fromNetwork,
                            isLiveGroup = false,
                            itemGroupPosition = index,
                        ).apply {
                            itemExpand = true
                            itemSublist = eventUiModelList
                        }.let(itemList::add)
                    }
                }
            }
            else -> {
                // The message names the operation and the request, read from a string resource
                // through App.context.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "fetchLeagueList",
                        request.toString(),
                    ),
                )
            }
        }
        // fromNetwork is passed through unchanged to the list and to every league in it.
        return LeagueListUiModel(
            leagues = itemList,
            platformIdentifier = PlatformIdentifier.IM,
            fromNetwork = fromNetwork,
        )
    }
}
