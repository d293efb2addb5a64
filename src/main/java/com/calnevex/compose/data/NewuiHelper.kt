package com.calnevex.compose.data

import com.calnevex.compose.data.database.AppDataBase
import com.calnevex.compose.data.local.UserDataStore
import com.calnevex.compose.data.model.User

import kotlinx.coroutines.flow.Flow

/**
 * Entry point of the screens into the stored data.
 */
object NewuiHelper {

    /**
     * The signed-in user; null while none is stored.
     */
    val user: Flow<User?> get() = UserDataStore.user

    suspend fun setBrowseHistory(title: String, url: String) = UserDataStore.setBrowseHistory(title, url)

    fun closeDB() = AppDataBase.close()
}
