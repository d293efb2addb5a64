/*
 * Holds one message-center entry as parsed by Gson, mapping the lowercase and underscored JSON
 * keys onto camel-case properties, and can be passed between Android components as a Parcelable.
 */
package com.norvonor.runtime.components.network.data.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class QYMessageCenterResponse(
    val id: Int = 0,
    val title: String?,
    val content: String?,
    @SerializedName("createdate")
    val createDate: String?,
    @SerializedName("createdateString")
    val createDateString: String?,
    @SerializedName("userstatus")
    val userStatus: Int = 0,
    val letterType: Int = 0,
    @SerializedName("isprivate")
    val isPrivate: Int = 0,
    @SerializedName("year_month_day")
    val yearMonthDay: String?,
) : Parcelable {
    // 1.已讀、未讀
    fun hasRead(): Boolean {
        // Only a userStatus of exactly 1 counts as read; 0 or any other value reports unread.
        return userStatus == 1
    }

}
