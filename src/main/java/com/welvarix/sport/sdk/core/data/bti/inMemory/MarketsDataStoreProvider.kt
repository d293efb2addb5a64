/*
 * Builds, on each call, a DataStoreManager for single market events under the given file name,
 * fetched from the shared DateStoreInjector container.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class MarketsDataStoreProvider(
    private val fileName: String
) : () -> DataStoreManager<EventsAndMarketsResponse.Event> {


    override fun invoke(): DataStoreManager<EventsAndMarketsResponse.Event> =
        DateStoreInjector.container.getDataStoreInstance(fileName, MarketsEventTypeToken().type!!)
}
