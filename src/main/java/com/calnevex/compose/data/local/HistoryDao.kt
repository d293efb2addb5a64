/*
 * Room DAO for History rows grouped by key. Its capped insert keeps the newest MAX_PER_KEY rows of
 * a key, where newest means highest id.
 */
package com.calnevex.compose.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.calnevex.compose.data.model.History

import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {

    /**
     * REPLACE means a row whose id already exists is overwritten instead of failing; the returned
     * Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: History): Long

    @Delete
    suspend fun delete(history: History): Int

    @Query("SELECT * FROM History WHERE `key` = :key AND url = :url LIMIT 1")
    suspend fun getByUrl(key: String, url: String): History?

    /**
     * Newest first.
     */
    @Query("SELECT * FROM History WHERE `key` = :key ORDER BY id DESC")
    fun getByKey(key: String): Flow<List<History>>

    /**
     * Keeps only the newest [limit] rows of [key].
     */
    @Query("DELETE FROM History WHERE `key` = :key AND id NOT IN (SELECT id FROM History WHERE `key` = :key ORDER BY id DESC LIMIT :limit)")
    suspend fun deleteOverLimit(key: String, limit: Int): Int

    /**
     * Inserts, then drops the oldest rows of the same key beyond [MAX_PER_KEY].
     */
    @Transaction
    suspend fun insertWithLimitCheck(history: History): Long {
        // Both calls share the transaction, so a failing trim also undoes the insert. For example,
        // a key holding 100 rows gets row 101 and then loses its lowest id.
        val id = insert(history)
        deleteOverLimit(history.key, MAX_PER_KEY)
        return id
    }

    companion object {
        const val MAX_PER_KEY = 100
    }
}
