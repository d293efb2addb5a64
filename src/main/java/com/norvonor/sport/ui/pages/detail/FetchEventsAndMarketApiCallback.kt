/*
 * Runs before the events-and-markets request is sent. If an animated refresh was requested and no
 * cached response file exists, it clears the list and shows the page's loading state, unless a
 * quick load is already in progress.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.sport.ui.utils.getDataStoreFileNameSafe
import com.drake.brv.utils.setModels
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.work.isFileExistsInInternalStorage

internal class FetchEventsAndMarketApiCallback(
    private val autoRefreshAnimation: Boolean, private val fragment: QuickSelectFragment
) : (IEventsAndMarketsRequest) -> Unit {

    override fun invoke(beforeFetchApi: IEventsAndMarketsRequest) {
        // The cache counts only if the request allows local data and its file exists in internal
        // storage.
        val isLocalFileExists = beforeFetchApi.fetchLocalData && App.context.isFileExistsInInternalStorage(
            beforeFetchApi.getDataStoreFileNameSafe(), "sport_sdk_apis"
        )
        if (autoRefreshAnimation && !isLocalFileExists) {
            if (!fragment.model.isQuickLoading) {
                fragment.binding.list.setModels(null)
                fragment.binding.page.showLoading(null, false)
            }
        }
    }

}
