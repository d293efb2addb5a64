/*
 * When invoked, returns the container's data store manager for the file name given, typed as a
 * list of OBMatch through a Gson TypeToken that carries the generic element type.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector

internal class VideoAnimationMatchesDataStoreSource(private val fileName:String) : Function0<DataStoreManager<List<OBMatch>>> {

    override fun invoke(): DataStoreManager<List<OBMatch>> = DateStoreInjector.container.getDataStoreInstance(
        fileName,
        object : TypeToken<List<OBMatch>>() {}.type
    )

}
