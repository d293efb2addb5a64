package com.norvonor.runtime.components.network.data.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomePageUiModel(
    val updateAppVersionUiModel: UpdateAppVersionUiModel,
    val userActivityBenefitsUiModel: UserActivityBenefitsUiModel,
    val closeAppUpdateVersion: String,
    val isDailyDialogShown: Boolean,
    val userInfoUiModel: UserInfoUiModel?,
) : Parcelable {

    @Parcelize
    data class UpdateAppVersionUiModel(
        val title: String,
        val content: String,
        val version: String,
        val forcedUpdate: Boolean,
        val downloadUrl: String,
    ) : Parcelable

    /**
     * Both fields are var and default to null, so an empty instance can be filled in later.
     */
    @Parcelize
    data class UserActivityBenefitsUiModel(
        var newUserBenefitsUiModel: NewUserBenefitsUiModel? = null,
        var newUserCouponUiModel: NewUserCouponUiModel? = null,
    ) : Parcelable

    /**
     * Only paymentPassword and headPicture have defaults; every other argument must be passed
     * explicitly.
     */
    @Parcelize
    data class UserInfoUiModel(
        val loginName: String,
        val verifiedName: String,
        val nickName: String,
        val mainAccountBalance: String,
        val totalBalance: String,
        val vipLevel: String,
        val vipTitle: String,
        val cellphone: String,
        val email: String,
        val birthday: String,
        val lastLoginTime: String,
        val lastLoginIP: String,
        val paymentPassword: String? = null,
        val identityCard: String,
        val avatarUploadUrl: String,
        val cryptocurrency: Cryptocurrency?,
        val bankList: List<Bank>?,
        val sms: Sms?,
        val headPicture: String? = null,
    ) : Parcelable
}
