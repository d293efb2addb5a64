package com.calnevex.compose.data.model

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * 用户实体类
 *
 * @property id 用户ID，空表示未登录
 * @property darkTheme 是否使用深色主题
 */
@Parcelize
@Entity(tableName = "user")
data class User(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @Json(name = "id")
    val id: String,
    @ColumnInfo(name = "dark_theme")
    @Json(name = "darkTheme")
    val darkTheme: Boolean = false
): Parcelable
