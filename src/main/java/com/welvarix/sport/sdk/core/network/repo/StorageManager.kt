package com.welvarix.sport.sdk.core.network.repo

import android.content.Context
import com.welvarix.sport.sdk.core.network.repo.cache.MMKVStorage
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's key-value stores, each an MMKV file: one permanent, one for the logged-in user, and
 * any number made by [newStorage]. [clearUserStorage] empties the user store and every store made
 * with userAssociated = true.
 */
class StorageManager(context: Context) : IStorageManager {

    private val appContext = context.applicationContext
    private val storages = ConcurrentHashMap<String, Storage>()
    private val userAssociatedIds = ConcurrentHashMap.newKeySet<String>()

    override fun stableStorage(): Storage = storage(STABLE_STORAGE_ID)

    override fun userStorage(): Storage = storage(USER_STORAGE_ID)

    override fun newStorage(storageId: String, userAssociated: Boolean): Storage {
        if (userAssociated) userAssociatedIds.add(storageId)
        return storage(storageId)
    }

    override fun clearUserStorage() {
        userStorage().clearAll()
        userAssociatedIds.forEach { storage(it).clearAll() }
    }

    private fun storage(id: String): Storage = storages.getOrPut(id) { MMKVStorage(appContext, id) }

    private companion object {
        const val STABLE_STORAGE_ID = "sport_sdk_stable_storage"
        const val USER_STORAGE_ID = "sport_sdk_user_storage"
    }
}
