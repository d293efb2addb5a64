/*
 * Hands out the data store manager for events-and-markets responses kept under the given file
 * name, asking the shared DateStoreInjector container each time it is invoked.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector
import java.lang.reflect.Type

class InMemoryRepositoryFetchEventsAndMarketsDataSource(private val fileName: String) :
    () -> DataStoreManager<EventsAndMarketsResponse> {
    override operator fun invoke(): DataStoreManager<EventsAndMarketsResponse> {
        // The anonymous TypeToken subclass keeps the generic response type available at runtime
        // for the store.
        val type: Type = object :
            TypeToken<EventsAndMarketsResponse?>() {}.type
        return DateStoreInjector.container.getDataStoreInstance(fileName, type)
    }
}
