/*
 * Bundles several home page response objects into one Parcelable value; every slot is a nullable
 * var defaulting to null, so any subset can be set or left empty.
 */
package com.norvonor.runtime.components.network.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so any property added here
 * must have a type it can write to a Parcel.
 */
@Parcelize
data class QYHomePageMultipleResponse(
    // 基础信息
    var basicInfoResponse: QYBasicInfoResponse? = null,
    // 用户信息数据
    var userInfoResponse: QYUserInfoResponse? = null,
    // 获取互动游戏列表返回的数据
    var webGameFavoritesResponse: QYWebGameFavoriteResponse? = null,
    // 账户余额信息
    var userBalanceResponse: QYUserBalanceResponse? = null,
    // 新客专享礼金数据
    var newUserBenefitsResponse: QYNewUserBenefitsResponse? = null,
    // 新客专享优惠券数据
    var newUserCouponResponse: QYNewUserCouponResponse? = null,
    // 消息数据
    var messageDetailResponse: QYMessageCenterResponse? = null,
    // 原生体育开关控制数据
    var nativeSportSwitchResponse: QYPlatformMaintenanceResponse? = null,
) : Parcelable
