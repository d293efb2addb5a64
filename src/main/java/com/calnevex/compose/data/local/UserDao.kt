/*
 * Room data access for the user table, which UserDataStore reads to expose the stored user as a
 * Flow.
 */
package com.calnevex.compose.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.calnevex.compose.data.model.User

import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: User):Long

    @Delete
    suspend fun delete(user: User):Int

    /**
     * Emits null while the table has no row.
     */
    @Query("SELECT * FROM user")
    fun get():Flow<User?>

}
