package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

/**
 * Provides a data store wrapper for managing market-related data. This class is responsible
 * for providing access to a persistent storage container for the market records.
 */
internal class MarketsDataStoreProvider(private val fileName:String) : () -> DataStoreManager<EventsAndMarketsResponse.Record> {

    /**
     * Each call looks up the store by fileName in the shared container again.
     */
    override fun invoke(): DataStoreManager<EventsAndMarketsResponse.Record> {
        // The anonymous TypeToken subclass keeps the generic Record type at runtime for
        // reflection.
        val type = object : TypeToken<EventsAndMarketsResponse.Record>() {}.type
        return DateStoreInjector.container.getDataStoreInstance(fileName, type!!)
    }
}
