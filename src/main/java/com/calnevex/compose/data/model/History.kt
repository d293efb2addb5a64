package com.calnevex.compose.data.model

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * 历史记录实体类
 *
 * @property id 主键ID
 * @property key 键值
 * @property value 值
 * @property url 链接
 */


@Parcelize
@Entity
data class History(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    @ColumnInfo(name = "key")
    @Json(name = "key")
    val key:String,
    @ColumnInfo(name = "value")
    @Json(name = "value")
    val value:String,
    @ColumnInfo(name = "url")
    @Json(name = "url")
    val url:String = ""
): Parcelable
