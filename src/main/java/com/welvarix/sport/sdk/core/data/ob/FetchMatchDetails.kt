/*
 * Fetches match info, all markets and match results at the same time, then combines them into one
 * pair. The three requests start together as children of one coroutineScope, so if any of them
 * throws, the others are cancelled. A result whose error goes through onError comes back as null
 * instead. The markets are attached to the match info only when that info passes the mid and tid
 * check.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun fetchMatchDetails(
    apiRepository: OBApiRepository,
    onError: (SdkException) -> Unit,
    matchInfoUrl: String,
    allMarketsUrl: String,
    matchResultUrl: String
): Pair<MarketsResponse?, List<MatchResultResponse?>?> {
    // The function waits for all three results before it returns, so it takes as long as the
    // slowest request.
    return coroutineScope {
        val matchInfoDeferred =
            async { fetchMatchInfo(apiRepository, onError, matchInfoUrl) }
        val allMarketDeferred =
            async { fetchAllMarketsDeferred(apiRepository, onError, allMarketsUrl) }
        val matchResultDeferred =
            async { fetchMatchResult(apiRepository, onError, matchResultUrl) }

        val matchDetails = matchInfoDeferred.await()
        val allMarkets = allMarketDeferred.await()
        val matchResults = matchResultDeferred.await()

        // Match info is only usable when both mid and tid are present
        if (matchDetails != null && !matchDetails.mid.isNullOrEmpty() && matchDetails.tid.isNotEmpty()) {
            matchDetails.allMarkets = allMarkets
            return@coroutineScope Pair(first = matchDetails, second = matchResults)
        }
        return@coroutineScope Pair(first = null, second = matchResults)
    }
}
