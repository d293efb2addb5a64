/*
 * Implements a no-argument factory for the OBMatch list data store manager, fetched from
 * DateStoreInjector's container by fileName and OBMatchListTypeToken's type on every invoke.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class OBMatchListDataStore(private val fileName: String) :
    () -> DataStoreManager<List<OBMatch>> {
    override fun invoke(): DataStoreManager<List<OBMatch>> {
        return DateStoreInjector.container.getDataStoreInstance(fileName, OBMatchListTypeToken().type!!)
    }
}
