/*
 * Passes each banner url list the view model emits to renderBannerList, suspending while it
 * collects.
 */
package com.mt.jxf.ui.customerservice

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CustomerServiceFragment.observeBannerList() {
    customerServiceViewModel.bannerList.collectLatest { urls ->
        renderBannerList(urls)
    }
}
