/*
 * Renders each search result emission in searchAdapter and toggles stateLayout between its content
 * and empty views.
 */
package com.mt.jxf.ui.customerservice

import kotlinx.coroutines.flow.collectLatest

/**
 * 3. 观察搜索结果列表变化
 */
suspend fun CustomerServiceFragment.observeSearchResults() {
    this.customerServiceViewModel.searchResults.collectLatest {
        if (it.results.isNotEmpty()) {
            this.stateLayout.showContent()
        } else {
            // An empty result list is still handed to the adapter below.
            this.stateLayout.showEmpty()
        }
        this.searchAdapter.setModels(it.results)
    }
}
