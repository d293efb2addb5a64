/*
 * Keeps one lazily opened Room database holding the user and History tables and hands out their
 * DAOs through companion properties. Every property read goes through getInstance, which opens the
 * database on first use and opens it again after close has cleared it.
 */
package com.calnevex.compose.data.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.calnevex.compose.base.ComposeUi
import com.calnevex.compose.data.local.HistoryDao
import com.calnevex.compose.data.local.UserDao
import com.calnevex.compose.data.model.History
import com.calnevex.compose.data.model.User

@Database(entities = [User::class, History::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun historyDao(): HistoryDao

    companion object {
        private const val DB_NAME = "newui.db"

        /**
         * Volatile so the unlocked first read in getInstance sees an instance that another thread
         * published.
         */
        @Volatile
        private var instance: AppDataBase? = null

        /**
         * Opened on first use with the application context; after [close] the next use opens it
         * again.
         */
        private fun getInstance(): AppDataBase {
            return instance ?: synchronized(this) {
                // Checked again under the lock so two threads racing past the first check open
                // only one database; the !! throws when ComposeUi has no context yet.
                instance ?: Room.databaseBuilder(
                    ComposeUi.getContext()!!,
                    AppDataBase::class.java,
                    DB_NAME
                ).build().also { instance = it }
            }
        }

        val userDao: UserDao get() = getInstance().userDao()

        val historyDao: HistoryDao get() = getInstance().historyDao()

        fun close() {
            synchronized(this) {
                instance?.close()
                instance = null
            }
        }
    }
}
