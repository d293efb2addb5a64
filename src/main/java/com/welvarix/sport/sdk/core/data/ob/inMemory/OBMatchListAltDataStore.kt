/*
 * Resolves the data store manager for a list of OBMatch on demand: invoke passes fileName and the
 * Alt type token's type to DateStoreInjector's container, and !! throws when that type is null.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class OBMatchListAltDataStore(private val fileName: String) :
    () -> DataStoreManager<List<OBMatch>> {
    override fun invoke(): DataStoreManager<List<OBMatch>> {
        return DateStoreInjector.container.getDataStoreInstance(fileName, OBMatchListAltTypeToken().type!!)
    }
}
