/*
 * Turns favourite list success events into screen updates. Collection runs as long as its
 * coroutine lives. Each success payload is taken once, clears the loading flag, and feeds its
 * sport category part to the category feed. Its events-and-markets pair goes to
 * applyEventsAndMarketsUi, which picks content, empty or load-more states and then applies the
 * items or parks them while the user scrolls.
 */
package com.mt.jxf.ui.favorite

import androidx.lifecycle.lifecycleScope
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.runtime.extension.android.ifNull
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 观察UI状态并处理事件分发
 */
suspend fun CoroutineScope.observeUiForDisplay(fragment: FavoriteListFragment) {
    fragment.model.uiForDisplay.collect { event -> event.onEventsAndMarketsEvent(fragment) }
}

private suspend fun EventsAndMarketsEvent.onEventsAndMarketsEvent(fragment: FavoriteListFragment) {
    // Consumed payloads are skipped, so a replayed event is not drawn twice; consume() yields the
    // data for this one use.
    this.showSuccess?.takeUnless { it.consumed }?.consume()?.also { data ->
        // here, data has not null
        if (fragment.model.isLoading) {
            fragment.model.isLoading = false
        }
        data.sportCategory.ifNonNull(FavoriteListSportCategoryFeed(fragment.uiHelper))
        data.eventsAndMarkets.ifNonNull {
            applyEventsAndMarketsUi(fragment, data, this)
        }
    }
}


private fun FavoriteListFragment.shouldShowCollectEmpty(): Boolean {
    return showCollectEmpty()
}

private fun applyEventsAndMarketsUi(
    fragment: FavoriteListFragment,
    data: Success,
    pair: Pair<Boolean, EventsAndMarketsUiModel?>
) {
    pair.second.ifNull { fragment.shouldShowCollectEmpty() }
    // A null model skips this block and runs noMoreData. The early returns below exit the whole
    // function, so they skip both noMoreData and the data application.
    pair.second?.let { eventsAndMarketsUiModel ->
            val isFromRefresh = data.eventsAndMarkets!!.first
            when {
                // Items count as data only if the list is non-empty and the first item's sublist
                // is not empty; a null sublist still counts. For example, a single item with an
                // empty sublist falls to the no-data branch.
                !eventsAndMarketsUiModel.items.isNullOrEmpty() && eventsAndMarketsUiModel.items?.firstOrNull()?.itemSublist?.isEmpty() != true -> {
                    if (eventsAndMarketsUiModel.fromNetwork) {
                        // Load more is only switched on here; a false hasNextPage leaves it as it
                        // was.
                        if (eventsAndMarketsUiModel.hasNextPage) {
                            fragment.setEnableLoadMore(true)
                        }
                        if (App.get().isLoggedIn) {
                            fragment.showContent(eventsAndMarketsUiModel.hasNextPage, isFromRefresh)
                        } else {
                            // For a logged-out user, showCollectEmpty doubles as the test. If it
                            // returns true, nothing further is applied.
                            if (!fragment.showCollectEmpty()) {
                                fragment.showContent(eventsAndMarketsUiModel.hasNextPage, isFromRefresh)
                            } else {
                                // 未登录且已展示收藏空页时不再继续处理
                                return
                            }
                        }
                    } else {
                        // Non-network data turns load more off but still shows content, passing
                        // true as the first argument.
                        fragment.setEnableLoadMore(false)
                        if (App.get().isLoggedIn) {
                            fragment.showContent(true, isFromRefresh)
                        } else {
                            if (!fragment.showCollectEmpty()) {
                                fragment.showContent(true, isFromRefresh)
                            } else {
                                // 未登录且已展示收藏空页时不再继续处理
                                return
                            }
                        }
                    }
                }

                else -> {
                    // no data
                    if (eventsAndMarketsUiModel.isLoadMore) {
                        fragment.pageLoadingFinish()
                        fragment.uiHelper.refresh()
                    } else {
                        fragment.showEmpty()
                        fragment.showCollectEmpty()
                        // Cancelling before relaunching keeps at most one pending delayed category
                        // fetch, tied to the fragment lifecycle.
                        fragment.apiAllMenuDelayJob?.cancel()
                        fragment.apiAllMenuDelayJob = fragment.lifecycleScope.launch {
                            fragment.fetchSportCategoryShortDelay()
                        }
                    }
                }
            }
            if (!isFromRefresh) {
                fragment.model.checkLeagueItemCollapsedStateBeforeSetData(
                    fragment.uiHelper.getFavoriteCount(), eventsAndMarketsUiModel
                )
                fragment.applyDataWithTimeFilter(eventsAndMarketsUiModel.items)
                fragment.handleScrollToPosition(
                    eventsAndMarketsUiModel.isPullToRefresh, eventsAndMarketsUiModel.isLoadMore
                )
            } else {
                // refresh
                if (!fragment.model.isScrolling) {
                    // here, only user not scroll, do this
                    fragment.applyDataWithTimeFilter(eventsAndMarketsUiModel.items)
                } else {
                    // While the user is scrolling, refreshed data is only stored on the model
                    // instead of replacing the visible list.
                    fragment.model.latestEventsAndMarketsUiModelFromPolling =
                        eventsAndMarketsUiModel

                }
            }
        } ?: fragment.noMoreData()
}
