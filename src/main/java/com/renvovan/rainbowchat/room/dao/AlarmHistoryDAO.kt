/*
 * Room data-access interface for the alarms_history_new table, with most reads and writes scoped
 * to one account by _acount_uid. Reads return rows oldest first by date, and the pinned and
 * unpinned lists split an account's rows on whether is_always_top is null. Writes replace whole
 * rows through the REPLACE inserts, overwrite chosen columns keyed by dataId, or delete rows,
 * while removeAlarmRepeatMsg prunes duplicate dataId rows across every account.
 */
package com.renvovan.rainbowchat.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.renvovan.rainbowchat.room.entity.AlarmsHistory

@Dao
interface AlarmHistoryDAO {
    @Query("SELECT * FROM alarms_history_new where _acount_uid = :accountUid order by date asc")
    fun listHistory(accountUid: String?): List<AlarmsHistory>

    @Query("SELECT * FROM alarms_history_new where _acount_uid = :accountUid and is_always_top is null order by date asc")
    fun listNotTopHistory(accountUid: String?): List<AlarmsHistory>

    /**
     * Any non-null is_always_top counts as pinned, so this list and listNotTopHistory together
     * hold exactly the rows that listHistory returns.
     */
    @Query("SELECT * FROM alarms_history_new where _acount_uid = :accountUid and is_always_top is not null order by date asc")
    fun listTopHistory(accountUid: String?): List<AlarmsHistory>

    @Query("SELECT * FROM alarms_history_new")
    fun listAll(): List<AlarmsHistory>

    @Query("\n        update alarms_history_new set \n            user_head_url = ''\n        where dataId = :uid\n        ")
    fun clearUserHeadUrl(uid: String)

    /**
     * Overwrites all seven columns at once, and a null argument writes NULL, so passing a null
     * isAlwaysTop moves the row into the unpinned list.
     */
    @Query("\n        update alarms_history_new set \n            title = :title,\n            date = :date,\n            user_head_url = :headUrl,\n            flag_num = :flagNum,\n            alarm_content = :alarmContent,\n            is_always_top = :isAlwaysTop,\n            _update_time = :updateTime\n        where dataId = :dataId\n        ")
    fun update(title: String?, alarmContent: String?, date: Long?, flagNum: String?, isAlwaysTop: String?, dataId: String?, headUrl: String?, updateTime: String?)

    @Query("\n        update alarms_history_new set \n            is_always_top = :isAlwaysTop,\n            _update_time = :updateTime\n        where dataId = :dataId\n        ")
    fun updateAlwaysTop(dataId: String?, isAlwaysTop: String?, updateTime: String?)

    /**
     * Returns null both when no row has this dataId and when that row is unpinned.
     */
    @Query("SELECT is_always_top FROM alarms_history_new WHERE dataId = :dataId LIMIT 1")
    fun getAlwaysTopByDataId(dataId: String?): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(model: List<AlarmsHistory>)

    /**
     * On a unique-key clash the existing row is deleted and this one is inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: AlarmsHistory)

    /**
     * Keeps the lowest rowid of each dataId across all accounts, so if rows 3, 7 and 9 share one
     * dataId, only row 3 is left.
     */
    @Query("\n        DELETE FROM alarms_history_new WHERE rowid NOT IN( SELECT MIN(rowid) FROM alarms_history_new GROUP BY dataId)\n    ")
    fun removeAlarmRepeatMsg()

    @Query("\n        update alarms_history_new set \n            flag_num = '0'\n        where _acount_uid = :uid\n        ")
    fun clearAllUnread(uid: String?)

    @Delete
    fun delete(model: AlarmsHistory)

    @Query("\n        delete from alarms_history_new\n        where _acount_uid = :uid\n        and  alarmType = :alarmType\n        and  dataId = :dataId\n        ")
    fun deleteHistory(alarmType: String?, dataId: String?, uid: String)
}
