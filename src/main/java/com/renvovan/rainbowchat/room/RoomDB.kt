/*
 * Holds the single process-wide Room database and declares the schema migrations from version 16
 * up to 20. init must run once with a Context before any DAO accessor, because get() dereferences
 * the stored instance and throws if it is still null. Migration 16 to 17 rebuilds the three tables
 * under *_new names with unique indexes and copies the rows across. The later steps only add
 * columns to those new tables, so they depend on 17 having run first. Room applies the registered
 * migrations in version order when an older file is opened.
 */
package com.renvovan.rainbowchat.room

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.renvovan.rainbowchat.room.dao.AlarmHistoryDAO
import com.renvovan.rainbowchat.room.dao.ChatMsgDAO
import com.renvovan.rainbowchat.room.dao.GroupChatMsgDAO

object RoomDB {
    private var db: AppDatabase? = null

    /**
     * Each call builds a fresh instance and replaces the previous reference, and
     * allowMainThreadQueries lets DAO calls run on the UI thread. A database older than version 16
     * has no registered path.
     */
    fun init(context: Context) {
        db = Room.databaseBuilder(context, AppDatabase::class.java, "rainbowchat_pro.db")
            .allowMainThreadQueries()
            .addMigrations(MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20)
            .build()
    }

    fun get(): AppDatabase = db!!

    fun chatMsgDAO(): ChatMsgDAO = get().chatMsgDAO()
    fun groupChatMsgDAO(): GroupChatMsgDAO = get().groupChatMsgDAO()
    fun alarmHistoryDAO(): AlarmHistoryDAO = get().alarmHistoryDAO()
}

val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 创建新表结构，保持与现有 @Entity(...) 类一致
        database.execSQL(
            """create table alarms_history_new
(
    _id           INTEGER
        primary key autoincrement,
    _acount_uid   TEXT,
    alarmType     TEXT,
    dataId        TEXT,
    title         TEXT,
    alarm_content TEXT,
    date          INTEGER,
    flag_num      TEXT,
    extra_string1 TEXT,
    is_always_top TEXT,
    user_head_url TEXT,
    _update_time  TEXT
);"""
        )
        // The unique index is created before the copy, so two old rows sharing a dataId make the
        // INSERT fail and abort the migration.
        database.execSQL(
            """create unique index alarms_history_new_index
    on alarms_history_new (dataId);"""
        )

        // 将旧数据迁移到新表（注意字段顺序和类型要一致）
        database.execSQL(
            """            INSERT INTO alarms_history_new (
            _id,
    _acount_uid,
    alarmType,
    dataId,
    title,
    alarm_content,
    date,
    flag_num,
    extra_string1,
    is_always_top,
    user_head_url,
    _update_time
)
SELECT
            _id,
    _acount_uid,
    alarmType,
    dataId,
    title,
    alarm_content,
    date,
    flag_num,
    extra_string1,
    is_always_top,
    user_head_url,
    _update_time
FROM
    alarms_history
            """
        )
        // Chat rows get the same rebuild. send_state defaults to 1 only for rows inserted without
        // it; copied rows keep their old value.
        database.execSQL(
            """create table chat_msg_new
(
    _id                      INTEGER
        primary key autoincrement,
    _acount_uid              TEXT,
    _uid                     TEXT,
    senderId                 TEXT,
    senderDisplayName        TEXT,
    date                     INTEGER,
    msgType                  TEXT,
    finger_print_of_protocal TEXT,
    user_head_url            TEXT,
    send_state               INTEGER   default 1,
    text                     TEXT,
    _update_time             TEXT
);

"""
        )
        // Uniqueness is on the protocol fingerprint, so duplicate fingerprints in the old chat_msg
        // table abort the copy.
        database.execSQL(
            """create unique index chat_msg_new_index
    on chat_msg_new (finger_print_of_protocal);"""
        )

        // Copying _id explicitly keeps the old row ids, and autoincrement continues above the
        // largest copied id.
        database.execSQL(
            """            insert into chat_msg_new (
            _id,
                   _acount_uid,
                   _uid,
                   senderId,
                   senderDisplayName,
                   date,
                   msgType,
                   finger_print_of_protocal,
                   user_head_url,
                   send_state,
                   text,
                   _update_time
            ) select _id,
       _acount_uid,
       _uid,
       senderId,
       senderDisplayName,
       date,
       msgType,
       finger_print_of_protocal,
       user_head_url,
       send_state,
       text,
       _update_time
from chat_msg"""
        )

        // Group rows additionally carry finger_print_of_parent, and use the group id _gid in place
        // of _uid.
        database.execSQL(
            """create table groupchat_msg_new
(
    _id                      INTEGER
        primary key autoincrement,
    _acount_uid              TEXT,
    _gid                     TEXT,
    senderId                 TEXT,
    senderDisplayName        TEXT,
    date                     INTEGER,
    msgType                  TEXT,
    finger_print_of_protocal TEXT,
    finger_print_of_parent   TEXT,
    text                     TEXT,
    user_head_url            TEXT,
    send_state               INTEGER   default 1,
    _update_time             TEXT
);"""
        )
        database.execSQL(
            """ create unique index groupchat_msg_new_index
on groupchat_msg_new (finger_print_of_protocal);"""
        )
        //groupchat_msg

        database.execSQL(
            """insert into groupchat_msg_new (
    _id,
    _acount_uid,
    _gid,
    senderId,
    senderDisplayName,
    date,
    msgType,
    finger_print_of_protocal,
    finger_print_of_parent,
    text,
    user_head_url,
    send_state,
    _update_time
    )
    select _id,
        _acount_uid,
        _gid,
        senderId,
        senderDisplayName,
        date,
        msgType,
        finger_print_of_protocal,
        finger_print_of_parent,
        text,
        user_head_url,
        send_state,
        _update_time
        from groupchat_msg"""
        )

        // ex1 and ex2 are added after the copy, so every migrated group row starts with NULL in
        // both.
        database.execSQL("ALTER TABLE groupchat_msg_new ADD COLUMN ex1 Text")
        database.execSQL("ALTER TABLE groupchat_msg_new ADD COLUMN ex2 Text")

    }
}

val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Alters the table created by MIGRATION_16_17, not the original groupchat_msg; existing
        // rows get NULL levelData.
        database.execSQL("ALTER TABLE groupchat_msg_new ADD COLUMN levelData TEXT")
    }
}

val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Adds the same column for one-to-one chat rows, which the levelData mapping in DBExt
        // reads and writes.
        database.execSQL("ALTER TABLE chat_msg_new ADD COLUMN levelData TEXT")
    }
}

val MIGRATION_19_20 = object : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // userType is added to both message tables in one step, reaching the database version 20
        // declared on AppDatabase.
        database.execSQL("ALTER TABLE chat_msg_new ADD COLUMN userType TEXT")
        database.execSQL("ALTER TABLE groupchat_msg_new ADD COLUMN userType TEXT")
    }
}
