/*
 * Singleton facade over the Room DAOs that exposes the stored user and bookmarks as Flows and
 * records browse history.
 */
package com.calnevex.compose.data.local

import com.calnevex.compose.data.database.AppDataBase
import com.calnevex.compose.data.model.History
import com.calnevex.compose.data.model.User

import kotlinx.coroutines.flow.Flow

object UserDataStore {

    private const val BROWSE_HISTORY: String = "browse_history"

    private const val BOOKMARK: String = "bookmark"

    val user:Flow<User?> get() = AppDataBase.userDao.get()

    suspend fun setBrowseHistory(value:String,url:String){
        val dao = AppDataBase.historyDao
        // Deleting any existing row for this url first means a revisit becomes one new row with a
        // fresh generated id rather than a duplicate.
        dao.getByUrl(BROWSE_HISTORY, url)?.let {
            dao.delete(it)
        }

        // insertWithLimitCheck会自动处理数量限制
        dao.insertWithLimitCheck(History(key = BROWSE_HISTORY, value = value, url = url))
    }

    val bookMark:Flow<List<History>> get() = AppDataBase.historyDao.getByKey(BOOKMARK)
}
