/*
 * Turns a banner intent into a flow of Banner changes. It fetches events and markets for
 * PlatformIdentifier.OB with the intent's request and emits Loading first. It then maps each
 * result to Success or Fail. A null result or an empty item list fails, but a null item list
 * succeeds.
 */
@file:JvmName("BannerKt")

package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

suspend fun EventsAndMarketsIntent.BannerIntent.toPartialChangeFlow(vm: MatchListViewModel2): Flow<Banner> {
    return App.serviceLocator.fetchEventsAndMarkets(
        PlatformIdentifier.OB, this.getRequestValue()
    ).map(transform = { result ->
        // An empty item list means there is nothing more to show
        if (result != null && result.items.let { items -> items == null || items.isNotEmpty() })
            Banner.Success(result)
        else Banner.Fail("no more data!")
    }).onStart { emit(Banner.Loading) }
        .catch { e -> emit(Banner.Fail("load more failed by ${e.message}")) }
}
