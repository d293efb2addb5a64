/*
 * Defines the Room table groupchat_msg_new, where each row holds one group chat message: who sent
 * it, which group, the message text and its send state. The unique index on
 * finger_print_of_protocal means two rows can never share a fingerprint, so a duplicate insert
 * hits that constraint. The id is left null so that Room assigns it on insert.
 */
package com.renvovan.rainbowchat.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 创建群聊消息数据表 groupchat_msg_new
 */
@Entity(tableName = "groupchat_msg_new", indices = [Index(value = ["finger_print_of_protocal"], name = "groupchat_msg_new_index", unique = true, orders = [Index.Order.ASC])])
data class GroupChatMsg(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "_acount_uid")
    var accountUid: String? = null,
    @ColumnInfo(name = "_gid")
    var gid: String? = null,
    @ColumnInfo(name = "senderId")
    var senderId: String? = null,
    @ColumnInfo(name = "senderDisplayName")
    var senderDisplayName: String? = null,
    @ColumnInfo(name = "date")
    var date: Long? = null,
    @ColumnInfo(name = "msgType")
    var msgType: String? = null,
    @ColumnInfo(name = "finger_print_of_protocal")
    var fingerPrintOfProtocal: String? = null,
    @ColumnInfo(name = "finger_print_of_parent")
    var fingerPrintOfParent: String? = null,
    @ColumnInfo(name = "user_head_url")
    var userHeadUrl: String? = null,
    @ColumnInfo(name = "send_state", defaultValue = "1")
    var sendState: Int? = null,
    @ColumnInfo(name = "text")
    var text: String? = null,
    @ColumnInfo(name = "ex1")
    var ex1: String? = null,
    @ColumnInfo(name = "ex2")
    var ex2: String? = null,
    @ColumnInfo(name = "_update_time")
    var updateTime: String? = null,
    @ColumnInfo(name = "levelData")
    var levelData: String? = null,
    @ColumnInfo(name = "userType")
    var userType: String? = null
) {
    @Ignore
    constructor() : this(null)
}
