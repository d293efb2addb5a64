/*
 * Maps chat messages to the Room table chat_msg_new, one row per message with a column for each
 * property. A unique ascending index on finger_print_of_protocal lets each fingerprint appear in
 * at most one row, so inserting a message whose fingerprint is already stored breaks that index.
 * SQLite still allows many rows with a null fingerprint.
 */
package com.renvovan.rainbowchat.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * "聊天消息" entity 对象, 新建 chat_msg_new 表
 */
@Entity(
    tableName = "chat_msg_new",
    indices = [Index(name = "chat_msg_new_index",value = ["finger_print_of_protocal"],orders = [Index.Order.ASC], unique = true)]
    )
data class ChatMsg(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null,
    @ColumnInfo(name = "_acount_uid")
    var accountUid: String? = null, //当前登录用户的id
    @ColumnInfo(name = "_uid")
    var uid: String? = null, //单聊时：消息来源id
    @ColumnInfo(name = "senderId")
    var senderId: String? = null, //发送者id
    @ColumnInfo(name = "senderDisplayName")
    var senderDisplayName: String? = null, //发送者名
    @ColumnInfo(name = "date")
    var date: Long? = null, //消息发送时间
    @ColumnInfo(name = "msgType")
    var msgType: String? = null, //消息类型
    @ColumnInfo(name = "finger_print_of_protocal")
    var fingerPrintOfProtocal: String? = null, //消息指纹码，fpp
    @ColumnInfo(name = "user_head_url")
    var userHeadUrl: String? = null,//发送者头像路径
    @ColumnInfo(name = "send_state", defaultValue = "1")
    var sendState: Int? = null, // 此聊天消息在本手机上的发送状态（此字段仅在 msgType 为消息发送者为本人时，才有意义）
    @ColumnInfo(name = "text")
    var text: String? = null,//消息内容
    @ColumnInfo(name = "_update_time")
    var updateTime: String? = null,
    @ColumnInfo(name = "levelData")
    var levelData: String? = null,
    @ColumnInfo(name = "userType")
    var userType: String? = null
)
{
    // 无参构造，Room 不使用
    @Ignore
    constructor() : this(null)
}
