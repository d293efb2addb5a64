package com.renvovan.rainbowchat.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 消息通知历史表
 *
 * @param date 通知日期
 * @param extraString1    扩展信息1
 * @param alarmType    通知类型
 * @param userHeadUrl 用户头像地址
 * @param dataId 唯一ID（用做唯一约束,保证仅有一条数据）
 * @param flagNum    对于同类alarmType的通知的类别
 * @param alarmContent 通知内容
 * @param accountUid 用户自身的uid
 * @param isAlwaysTop 是否置顶显示
 * @param updateTime 通知更新时间
 * @param id   _id自增长型int型字段，默认值不传递，系统会自动赋值（做为主键）
 * @param title 标题
 */
@Entity(tableName = "alarms_history_new"
    ,indices = [Index("dataId", name = "alarms_history_new_index", unique = true, orders = [Index.Order.ASC])]
)
data class AlarmsHistory(
    @ColumnInfo(name = "date")
    var date : Long? = null,
    @ColumnInfo(name = "extra_string1")
    var extraString1 : String? = null,
    @ColumnInfo(name = "alarmType")
    var alarmType : String? = null,
    @ColumnInfo(name = "user_head_url")
    var userHeadUrl : String? = null,
    @ColumnInfo(name = "dataId")
    var dataId : String? = null,
    @ColumnInfo(name = "flag_num")
    var flagNum : String? = null,
    @ColumnInfo(name = "alarm_content")
    var alarmContent : String? = null,
    @ColumnInfo(name = "_acount_uid")
    var accountUid : String? = null,
    @ColumnInfo(name = "is_always_top")
    var isAlwaysTop : String? = null,
    @ColumnInfo(name = "_update_time")
    var updateTime : String? = null,
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    @ColumnInfo(name = "title")
    var title : String? = null,
){
    /**
     * Room ignores this constructor and builds rows through the primary one. Unlike the primary
     * defaults, it sets date to 0 rather than null, while every other field, including id, stays
     * null.
     */
    @Ignore
    constructor() : this(0,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null)
}
