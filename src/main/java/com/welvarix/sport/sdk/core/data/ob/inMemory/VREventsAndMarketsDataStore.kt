/*
 * Provides the VREventsAndMarketsModel data store manager as a factory function; each invoke
 * requests it from DateStoreInjector's container using fileName and the model's type token,
 * failing if the token's type is null.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

class VREventsAndMarketsDataStore(private val fileName: String) :
    () -> DataStoreManager<VREventsAndMarketsModel> {
    override fun invoke(): DataStoreManager<VREventsAndMarketsModel> {
        return DateStoreInjector.container.getDataStoreInstance(fileName, VREventsAndMarketsModelTypeToken().type!!)
    }
}
