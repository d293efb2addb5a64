/*
 * Acts as a no-argument factory that returns the markets data store manager for the given file
 * name, obtained from the shared injection container.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreInjectionContainer
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector
import java.lang.reflect.Type

internal class MarketsDataSourceProvider(private val fileName: String) :
    () -> DataStoreManager<MarketsModel> {

    override fun invoke(): DataStoreManager<MarketsModel> {
        val type: Type? = MarketsModelTypeToken().type
        val container: DataStoreInjectionContainer = DateStoreInjector.container
        // The !! throws if the token yields no type.
        return container.getDataStoreInstance(fileName, type!!)
    }

}
