/*
 * Gives repositories helpers that bundle an API call, a request body JSON string and a
 * DataStoreManager provider keyed by file name into a CachedDataSource or a
 * CachedDataSourceResultType. It also serializes request objects with Gson. The reified type
 * parameters let DataStoreManager.getInstance know the stored type at each call site.
 */
package com.welvarix.sport.sdk.core.network.repo

import com.welvarix.sport.sdk.core.network.repo.datastore.getInstance
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.repo.datastore.CachedDataSource
import com.welvarix.sport.sdk.core.network.repo.datastore.CachedDataSourceResultType
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager

/**
 * Repository class for the in memory repository.
 */
abstract class BaseInMemoryRepository {

    /**
     * Inline with reified T so that getInstance<T> sees the concrete type. apiCall is noinline
     * because it is stored in the returned object, not called here.
     */
    inline fun <reified T> createCachedDataSource(
        fileName: String,
        requestBodyJson: String,
        noinline apiCall: suspend () -> ApiResult<T>
    ): CachedDataSource<T> {
        // Wrapped in a lambda, so building the data source does not itself obtain a
        // DataStoreManager.
        val dataStoreManagerProvider = {
            DataStoreManager.getInstance<T>(fileName)
        }
        return CachedDataSource(
            apiCall = apiCall,
            dataStoreManagerProvider = dataStoreManagerProvider,
            fileName = fileName,
            requestBodyJson = requestBodyJson,
        )
    }

    /**
     * Only the store provider for [fileName], for repositories that build CachedDataSource
     * themselves; the store is fetched when CachedDataSource first needs it.
     */
    inline fun <reified T> createCachedDataSource(fileName: String): () -> DataStoreManager<T> =
        { DataStoreManager.getInstance<T>(fileName) }

    /**
     * R must be a subtype of T. The store and the API call both use R, and T is passed on only as
     * the first type argument of CachedDataSourceResultType.
     */
    inline fun <reified T, reified R : T> createCachedDataSourceResultType(
        fileName: String,
        requestBodyJson: String,
        noinline apiCall: suspend () -> ApiResult<R>
    ): CachedDataSourceResultType<T, R> {
        val dataStoreManagerProvider = {
            DataStoreManager.getInstance<R>(fileName)
        }
        return CachedDataSourceResultType(
            apiCall = apiCall,
            dataStoreManagerProvider = dataStoreManagerProvider,
            fileName = fileName,
            requestBodyJson = requestBodyJson,
        )
    }

    /**
     * Takes the same T and R but returns a plain CachedDataSource<R>, so T appears only in the
     * bound on R.
     */
    inline fun <reified T, reified R : T> createCachedDataSourceResultTypeNonnull(
        fileName: String,
        requestBodyJson: String,
        noinline apiCall: suspend () -> ApiResult<R>
    ): CachedDataSource<R> {
        val dataStoreManagerProvider = {
            DataStoreManager.getInstance<R>(fileName)
        }
        return CachedDataSource(
            apiCall = apiCall,
            dataStoreManagerProvider = dataStoreManagerProvider,
            fileName = fileName,
            requestBodyJson = requestBodyJson,
        )
    }

    /**
     * Convert the data to json.
     */
    fun toJson(request: Any): String {
        // Serializes with the shared Gson held by App.get(), so any type adapters registered on
        // that instance also apply to request bodies.
        return App.get().gson.toJson(request)
    }

    /**
     * The same JSON for callers that write request.toJson().
     */
    @JvmName("toJsonOfReceiver")
    fun Any.toJson(): String = toJson(this)
}
