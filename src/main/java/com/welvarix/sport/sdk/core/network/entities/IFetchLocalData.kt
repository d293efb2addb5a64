/*
 * Exposes a mutable fetchLocalData flag and a data store file name, whose parameters default to
 * null.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams

interface IFetchLocalData {
    var fetchLocalData: Boolean
    fun getDataStoreFileName(requestParams: DataStoreFileNameParams? = null): String
}
