/*
 * Converts FB league responses into a LeagueListUiModel, choosing the path by request type. Filter
 * requests read a list of league filter entries, sort them by or, optionally keep only hot
 * leagues, build one expanded LeagueUiModel per kept entry, and then stamp every model with the
 * final league count. Search requests read event records and delegate to the imported transform
 * extension. A response of an unexpected shape yields an empty list instead of an error, while an
 * unknown request type throws.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.LeaguesFilterResponse
import com.welvarix.sport.sdk.core.data.fb.transform.transform
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

internal class FetchLeagueListTransformer : ResponseTransformer<ILeaguesRequest, Any, LeagueListUiModel> {
    override fun transform(
        request: ILeaguesRequest,
        response: Any,
        fromNetwork: Boolean,
    ): LeagueListUiModel {
        when (request) {
            is LeaguesRequest.Filter -> {
                val leagueUiModelList =
                mutableListOf<LeagueUiModel>()
                // Counts leagues as they are added, ending at the number of leagues shown, e.g. 3
                // when three hot leagues remain.
                var itemPositionStable = 0
                // as? checks only that the response is a List, since element types are erased at
                // runtime; any non-list response returns an empty model.
                val leagueList = response as? List<LeaguesFilterResponse>
                    ?: return LeagueListUiModel(emptyList(), PlatformIdentifier.FB, fromNetwork)
                // Leagues are sorted by `or` before the hot filter. itemGroupPosition is therefore the index
                // among the leagues actually shown, e.g. 0..2 when three hot leagues remain.
                leagueList.let {
                    (if (request.isHotLeague)
                        it.sortedBy {
                                // isChecked is true only when selectedLeagueIds contains the
                                // league id as text; a null selection leaves every league
                                // unchecked.
                                league -> league.or
                        }.filter {
                                league -> league.hot
                        }
                    else
                        it.sortedBy {
                            league -> league.or
                        }).forEachIndexed { index, leagueFilter ->
                        leagueUiModelList.add(
                            LeagueUiModel(
                                leagueId = leagueFilter.id.toString(),
                                platformIdentifier = PlatformIdentifier.FB,
                                sportId = leagueFilter.sid,
                                version = leagueFilter.lt?.toString().orEmpty(),
                                leagueName = leagueFilter.na,
                                leagueLogo = leagueFilter.lurl,
                                isChecked = request.selectedLeagueIds?.contains(leagueFilter.id.toString()) ?: false,
                                eventCount = leagueFilter.mt,
                                isLiveGroup = leagueFilter.hot,
                                itemGroupPosition = index,
                                isHotLeague = leagueFilter.hot,
                                fromNetwork = fromNetwork,
                            ).apply {
                                itemExpand = true
                                // A local variable wins over members of the apply receiver, so
                                // this increments the counter declared above once per league.
                                itemPositionStable++
                            }
                        )
                    }
                    // Every league gets the total number of leagues as its page number
                    leagueUiModelList.forEach { leagueUiModel ->
                        leagueUiModel.currentPageNumber = itemPositionStable
                    }
                    // This return leaves transform itself from inside let, so the Filter branch
                    // never falls through to the code after the when.
                    return LeagueListUiModel(leagueUiModelList, PlatformIdentifier.FB, fromNetwork)
                }
            }
            is LeaguesRequest.Search -> {
                // Search responses arrive as event records; the same unchecked List cast applies,
                // returning an empty model when the response is not a list.
                val leagueList = response as? List<EventsAndMarketsResponse.Record>
                    ?: return LeagueListUiModel(emptyList(), PlatformIdentifier.FB, fromNetwork)
                return LeagueListUiModel(
                    leagueList.transform(request),
                    PlatformIdentifier.FB,
                    fromNetwork
                )
            }
            else -> {
                // Any other request type throws IllegalArgumentException with a localized message
                // naming fetchLeagueList and the request.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "fetchLeagueList",
                        "$request"
                    )
                )
            }
        }
    }
}
