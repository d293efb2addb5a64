/*
 * Collects display events from the model and handles each success payload once, consuming it so it
 * is not handled again. A payload can select a sport category and carry a live flag paired with an
 * events list. A null list ends paging through noMoreData.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.runtime.extension.android.ifNonNull

/**
 * 观察事件与盘口数据
 * */
suspend fun QuickSelectFragment.observeUiForDisplay() {
    model.uiForDisplay.collect { event ->
        val successEvent = event.showSuccess
        if (successEvent != null && !successEvent.consumed) {
            (successEvent.consume() as Success?)?.let { data ->
                if (model.isQuickLoading == true) {
                    model.isQuickLoading = false
                }
                data.sportCategory.ifNonNull(uiHelper::onCategorySelected)
                data.eventsAndMarkets.ifNonNull {
                    val isLive = first
                    second?.also {
                        // Events count as present only when items is non-empty and the first
                        // item's itemSublist is not empty; a null itemSublist still counts.
                        val hasEvents = it.items?.isNotEmpty() == true && it.items?.firstOrNull()
                            ?.itemSublist?.isEmpty() != true
                        if (hasEvents) {
                            // Network data enables load more only when a next page exists; cached
                            // data disables it but shows content as if more remains.
                            if (it.fromNetwork) {
                                if (it.hasNextPage) {
                                    setEnableLoadMore(true)
                                }
                                showContent(it.hasNextPage, isLive)
                            } else {
                                // Cache Data
                                setEnableLoadMore(false)
                                showContent(hasMore = true, isLive)
                            }
                        } else {
                            // An empty load-more page ends loading and clears the selection
                            // instead of showing the empty state.
                            if (it.isLoadMore) {
                                pageLoadingFinish()
                                uiHelper.clearSelection()
                            } else {
                                showEmpty()
                            }
                        }
                        // Non-live data is applied at once after collapse states are checked. Live
                        // data is held in latestEventsAndMarketsUiModelFromPolling while the list
                        // scrolls.
                        if (!isLive) {
                            val count = uiHelper.getSelectedCount()
                            model.checkLeagueItemCollapsedStateBeforeSetData(count, it)
                            applyDataWithTimeFilter(it.items)
                            handleScrollToPosition(it.isPullToRefresh, it.isLoadMore)

                        } else {
                            if (!model.isScrolling) {
                                applyDataWithTimeFilter(it.items)
                            } else {
                                model.latestEventsAndMarketsUiModelFromPolling = it
                            }
                        }
                    } ?: noMoreData()
                }
            }
        }
    }
}
