/*
 * Room database holding alarm history, one-to-one and group chat messages, exposing one DAO per
 * table.
 */
package com.renvovan.rainbowchat.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO
import com.renvovan.rainbowchat.room.dao.ChatMsgDAO
import com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO
import com.renvovan.rainbowchat.room.entity.AlarmsHistory
import com.renvovan.rainbowchat.room.entity.ChatMsg
import com.renvovan.rainbowchat.room.entity.GroupChatMsg

/**
 * Version 20 is the end of the migration chain registered in RoomDB; raising it needs a matching
 * new migration.
 */
@Database(
    entities = [AlarmsHistory::class, ChatMsg::class, GroupChatMsg::class],
    version = 20,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatMsgDAO(): ChatMsgDAO
    abstract fun groupChatMsgDAO(): GroupChatMsgDAO
    abstract fun alarmHistoryDAO(): AlarmHistoryDAO
}
