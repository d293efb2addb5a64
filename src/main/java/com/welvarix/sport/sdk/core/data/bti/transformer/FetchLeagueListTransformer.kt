/*
 * Converts a league list response into LeagueListUiModel entries in one of two ways: a sorted list
 * of top leagues, or a full list grouped by league id in which same-named neighbours merge. Only
 * LeaguesRequest.Filter is accepted. Both paths take an event count from getEventCount when
 * hasFixture is set, or else from the outright or event totals. Logo URLs join the image domain
 * with the lowercased region code and ".svg", and they are left empty when either part is missing.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import java.util.Locale

class FetchLeagueListTransformer : ResponseTransformer<ILeaguesRequest, LeaguesResponse, LeagueListUiModel> {

    override fun transform(request: ILeaguesRequest, response: LeaguesResponse, fromNetwork: Boolean): LeagueListUiModel {
        // Any other request type throws IllegalArgumentException, with a localized message naming
        // the call and the request.
        if (request !is LeaguesRequest.Filter) {
            throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "fetchLeagueList",
                    request.toString()
                )
            )
        }
        val leagues = mutableListOf<LeagueUiModel>()
        // baseUrl is null when no image settings are stored, and in that case every logo is left
        // empty.
        val baseUrl = App.appDataSource.getImageUrl(PlatformIdentifier.BTI)?.bti?.domain
        var currentPageNumber = 0
        if (request.fetchHotLeagues) {
            // Only top leagues are kept, sorted by LeagueOrder ascending. So index, which becomes
            // itemGroupPosition, is the rank after sorting and starts at 0.
            response.Leagues?.asSequence()?.filter { it.isTopLeague() }?.sortedBy { itr ->
                    itr.LeagueOrder
                }?.forEachIndexed { index, item ->
                    val isDowngrade = item.RegionCode.isEmpty() || baseUrl.isNullOrEmpty()
                    leagues.add(
                        LeagueUiModel(
                            platformIdentifier = PlatformIdentifier.BTI,
                            sportId = item.SportId.toInt(),
                            leagueId = item.LeagueId,
                            leagueName = item.LeagueName,
                            leagueLogo = if (isDowngrade) {
                                ""
                            } else {
                                "$baseUrl${item.RegionCode.lowercase(Locale.ROOT)}.svg"
                            },
                            eventCount = with(request) {
                                if (this.hasFixture) {
                                    // The date-range flag is true only when both fromDate and
                                    // toDate are non-empty. If only one bound is given, the flag
                                    // is false.
                                    item.getEventCount(this.marketType, !this.fromDate.isNullOrEmpty() && !this.toDate.isNullOrEmpty())
                                } else {
                                    if (this.hasOutright) {
                                        item.EventCounts.Total.OutrightsTotalCount
                                    } else {
                                        item.EventCounts.Total.EventsTotalCount
                                    }
                                }
                            },
                            version = response.TotalCount.toString(),
                            placeholder = item.SportName,
                            isChecked = request.selectedLeagueIds?.contains(item.LeagueId) == true,
                            isLiveGroup = item.IsTopLeague,
                            itemGroupPosition = index,
                            fromNetwork = fromNetwork
                        )
                    )
                }
        } else {
            // groupBy keeps the order in which league ids first appear, and index restarts at 0
            // inside each group, so itemGroupPosition is a position within one league id.
            response.Leagues?.groupBy {
                it.LeagueId
            }?.forEach { _, list ->
                list.forEachIndexed { index, item ->
                    val isDowngrade = item.RegionCode.isEmpty() || baseUrl.isNullOrEmpty()
                    with(request) {
                        item.apply {
                            val eventCount = if (this@with.hasFixture) {
                                this@apply.getEventCount(this@with.marketType, !this@with.fromDate.isNullOrEmpty() && !this@with.toDate.isNullOrEmpty())
                            } else {
                                if (this@with.hasOutright) {
                                    this@apply.EventCounts.Total.OutrightsTotalCount
                                } else {
                                    this@apply.EventCounts.Total.EventsTotalCount
                                }
                            }
                            // Consecutive leagues with the same name are merged by summing their event counts.
                            if (leagues.lastOrNull()?.leagueName == this@apply.LeagueName) {
                                // The merge compares names with the last entry of the whole list,
                                // so it can join entries across different league ids. In that case
                                // the merged entry keeps the first entry's id, logo and position.
                                leagues.lastOrNull()?.eventCount = (leagues.lastOrNull()?.eventCount ?: 0) + eventCount
                            } else {
                                leagues.add(LeagueUiModel(
                                    platformIdentifier = PlatformIdentifier.BTI,
                                    leagueId = this@apply.LeagueId,
                                    leagueName = this@apply.LeagueName,
                                    leagueLogo = if (isDowngrade) {
                                        ""
                                    } else {
                                        "$baseUrl${this@apply.RegionCode.lowercase(java.util.Locale.ROOT)}.svg"
                                    },
                                    sportId = this@apply.SportId.toInt(),
                                    version = response.TotalCount.toString(),
                                    isChecked = this@with.selectedLeagueIds?.contains(this@apply.LeagueId) == true,
                                    eventCount = eventCount,
                                    isLiveGroup = this@apply.IsTopLeague,
                                    itemGroupPosition = index,
                                    placeholder = if (this@apply.IsTopLeague) "热" else null,
                                    fromNetwork = fromNetwork
                                ))
                                // This counts only new entries and not merged ones: for example,
                                // five items that collapse into three entries give 3.
                                currentPageNumber++
                            }
                        }
                    }
                }
            }
            // The full-list path stamps every entry with the final count. Entries from the
            // top-league path keep their default currentPageNumber.
            leagues.forEach {
                it.currentPageNumber = currentPageNumber
            }
        }

        return LeagueListUiModel(leagues, PlatformIdentifier.BTI, fromNetwork)
    }
}
