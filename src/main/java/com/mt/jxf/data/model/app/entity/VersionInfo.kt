/*
 * Holds app version and upgrade details as strings, with SerializedName mapping the snake_case
 * JSON keys and Parcelize generating the Parcelable code for passing it in a Bundle.
 */
package com.mt.jxf.data.model.app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a no-argument constructor exists and absent keys stay null.
 */
@Parcelize
data class VersionInfo(
    var plat: String? = null,
    var title: String? = null,
    var version: String? = null,
    @SerializedName("upgrade_context")
    var upgradeContext: String? = null,
    var force: String? = null,
    @SerializedName("download_url")
    var downloadUrl: String? = null,
    @SerializedName("create_time")
    var createTime: String? = null,
    @SerializedName("create_time_String")
    var createTimeStr: String? = null,
    var webSite: String? = null,
    ) : Parcelable, BaseEntity
