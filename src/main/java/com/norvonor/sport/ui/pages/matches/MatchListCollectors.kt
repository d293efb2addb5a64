package com.norvonor.sport.ui.pages.matches

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norvonor.runtime.extension.event.Event
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The match list's collectors of its view model's results, one per part of [Success]. Each takes
 * an event only when it carries its part, so the other collectors (and the hosting activity's)
 * still get theirs.
 */
private suspend fun MatchListFragment.collectSuccess(
    part: (Success) -> Boolean,
    block: suspend (Success) -> Unit,
) {
    model.uiForDisplay.collect { state ->
        val event: Event<Success> = state.showSuccess ?: return@collect
        if (event.consumed || !part(event.content)) return@collect
        event.consume()?.let { block(it) }
    }
}

/** Events with their markets: a full page replaces the list, a polled one updates it in place. */
internal suspend fun collectEventsAndMarkets(fragment: MatchListFragment) = with(fragment) {
    collectSuccess({ it.eventsAndMarkets != null }) { success ->
        val (polling, uiModel) = success.eventsAndMarkets!!
        if (model.isLoading) model.isLoading = false
        // A result for a market type the page has left is dropped.
        if (!dataManager.matchesMarketType(uiModel.marketType)) {
            pageLoadingFinish()
            return@collectSuccess
        }
        val items = uiModel.items
        if (items.isNullOrEmpty() || items.first().itemSublist?.isEmpty() == true) {
            // An empty further page keeps the list and steps the page back.
            if (uiModel.isLoadMore) {
                pageLoadingFinish()
                uiHelper.resetFilters()
                return@collectSuccess
            }
            if (!MatchListCollectEmptyCheck(this)()) showEmpty()
            // The sports menu is asked again one second after the page is resumed.
            apiAllMenuDelayJob?.cancel()
            apiAllMenuDelayJob = lifecycleScope.launch { MatchListCategoryFetchRepeater(this@with).observe() }
        } else if (!uiModel.fromNetwork) {
            setEnableLoadMore(false)
            showContent(true, polling)
        } else {
            if (uiModel.hasNextPage) setEnableLoadMore(true)
            showContent(uiModel.hasNextPage, polling)
        }
        // A polled page is applied as a full one (and as one parked while scrolling is, once it
        // stops): flattened, since the adapter has rows for the flattened items only.
        if (!polling || !model.isScrolling) {
            val tabPosition = uiHelper.getCurrentTabPosition()
            if (uiHelper.hasNoResults()) {
                model.checkLeagueItemExpandedAllStatusBeforeSetData(tabPosition, uiModel)
                model.checkSportTitleItemExpandedStateBeforeSetData(tabPosition, uiModel)
            } else {
                model.checkLeagueItemCollapsedStateBeforeSetData(tabPosition, uiModel)
                model.checkSportTitleItemCollapsedStateBeforeSetData(tabPosition, uiModel)
            }
            restoreExpandState()
            originalEventsData = items
            applyDataWithTimeFilter(items)
            handleScrollToPosition(uiModel.isPullToRefresh, uiModel.isLoadMore)
        } else {
            // Applied once the list stops scrolling.
            model.latestEventsAndMarketsUiModelFromPolling = uiModel
        }
    }
}

/** The sports menu: all markets feed the market and sport tabs, one market its date tabs. */
internal suspend fun collectSportCategory(fragment: MatchListFragment) = with(fragment) {
    collectSuccess({ it.sportCategory != null || it.marketType != null }) { success ->
        success.sportCategory?.let(SportCategorySelectFunction(uiHelper))
        success.marketType?.let(SportCategorySelectFunctionAlt(uiHelper))
    }
}

/** The leagues of the selected sport and market. */
internal suspend fun collectLeagueCategory(fragment: MatchListFragment) = with(fragment) {
    collectSuccess({ it.leagueCategory != null }) { success ->
        LeagueListShowFunction(uiHelper)(success.leagueCategory!!)
    }
}

/** The platform balance, shown by the hosting activity. */
internal suspend fun collectUserBalance(fragment: MatchListFragment) = with(fragment) {
    val shared = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    collectSuccess({ it.userBalance != null }) { success ->
        shared.updateUserBalance(success.userBalance!!)
    }
}

/** Settings that change how bets show: odds type, beginner mode, and a market asked from outside. */
internal suspend fun collectBetEvents(fragment: MatchListFragment) = coroutineScope {
    launch { MatchListOddsIndexObserver(fragment).observe() }
    launch { MatchListBeginnerModeObserver(fragment).observe() }
    launch { observeMarketType(fragment) }
}

/** The account's state for this platform, then the platform's maintenance events. */
internal suspend fun collectNecessaryConfiguration(fragment: MatchListFragment) {
    MatchListLoginObserver(fragment).observeLogin()
    observeAppEvents(fragment)
}

/** Resumes a paused poll after the market type's refresh interval. */
internal suspend fun resumePollingAfterRefreshInterval(fragment: MatchListFragment, tag: String) {
    delay(TimeUnit.SECONDS.toMillis(fragment.dataManager.refreshInterval))
    fragment.resumePolling(tag)
}
