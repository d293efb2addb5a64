package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

/**
 * Supplies the DataStoreManager for EventsAndMarkets data.
 * The instance is obtained from the injector's container for the given file name.
 *
 * @param fileName The name of the file utilized by the DataStoreManager, specific for storing EventsAndMarkets data.
 */
internal class EventsAndMarketsDataStoreProvider(private val fileName: String) :
    () -> DataStoreManager<EventsAndMarketsResponse> {
    override fun invoke(): DataStoreManager<EventsAndMarketsResponse> {
        val type = EventsAndMarketsTypeToken().type
        // A new manager is looked up on every invoke; the !! throws NullPointerException if the
        // token yields no type, rather than passing null on.
        return DateStoreInjector.container.getDataStoreInstance(fileName, type!!)
    }
}
