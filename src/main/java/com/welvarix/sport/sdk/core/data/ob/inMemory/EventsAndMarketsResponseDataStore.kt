/*
 * Acts as a factory function for the events-and-markets data store manager; each invoke looks it
 * up in DateStoreInjector's container by fileName and EventsAndMarketsResponseTypeToken's type,
 * throwing if that type is null.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class EventsAndMarketsResponseDataStore(private val fileName: String) :
    () -> DataStoreManager<EventsAndMarketsResponse> {
    override fun invoke(): DataStoreManager<EventsAndMarketsResponse> {
        return DateStoreInjector.container.getDataStoreInstance(fileName, EventsAndMarketsResponseTypeToken().type!!)
    }
}
