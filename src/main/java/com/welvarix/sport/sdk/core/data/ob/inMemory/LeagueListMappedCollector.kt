/*
 * Maps each value of an untyped upstream flow to exactly one list of league UI models for the
 * downstream collector. Null becomes an empty list, a sport request wraps the value as the sublist
 * of one placeholder league, and any other request parses the value as a string through the
 * transformer. No state is kept between emissions.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class LeagueListMappedCollector<T>(
    private val collector: FlowCollector<List<LeagueUiModel>>,
    private val request: ILeaguesRequest,
    private val transformer: ResponseTransformer<ILeaguesRequest, String, LeagueListUiModel>
) : FlowCollector<T?> {
    /**
     * Needed because the cast to List<LeagueUiModel> only checks List at run time, so element
     * types are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T?) {
        collector.emit(
            when (value) {
                null -> {
                    listOf()
                }
                else -> {
                    // The request type, not the value, picks the branch, so a sport request must
                    // receive a list and other requests a String, or the cast throws.
                    when (request) {
                        is LeaguesRequest.Sport -> {
                            // A single placeholder league that wraps the received items
                            listOf(LeagueUiModel(
                                platformIdentifier = PlatformIdentifier.OB,
                                sportId = -1,
                                leagueId = "",
                                leagueName = "",
                                leagueLogo = "",
                                isChecked = false,
                                eventCount = 0,
                                isLiveGroup = false,
                                itemGroupPosition = 0
                            ).apply {
                                itemExpand = false
                                itemSublist = value as List<LeagueUiModel>
                            })
                        }
                        else -> {
                            (transformer.transform(request, value as String, false) as LeagueListUiModel).leagues
                        }
                    }
                }
            }
        )
    }
}
