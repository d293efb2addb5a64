/*
 * Supplies the events-and-markets data store manager on demand: as a () -> DataStoreManager
 * function, invoke asks DateStoreInjector's container for the instance bound to fileName and the
 * Alt type token's type.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class EventsAndMarketsResponseAltDataStore(private val fileName: String) :
    () -> DataStoreManager<EventsAndMarketsResponse> {
    override fun invoke(): DataStoreManager<EventsAndMarketsResponse> {
        return DateStoreInjector.container.getDataStoreInstance(fileName, EventsAndMarketsResponseAltTypeToken().type!!)
    }
}
