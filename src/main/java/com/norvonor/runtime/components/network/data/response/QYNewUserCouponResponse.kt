/*
 * Holds new-user coupon data parsed by Gson, with the JSON key H5Url mapped onto h5Url.
 */
package com.norvonor.runtime.components.network.data.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class QYNewUserCouponResponse(
    val newUserFlag: Boolean?,
    val receiveAmount: String?,
    val receiveRemark: String?,
    val registerDay: String?,
    @SerializedName("H5Url")
    var h5Url: String?,
    val pcUrl: String?
) : Parcelable
