package com.norvonor.runtime.components.network.data.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Parcelable UI model for the home page; holds the nested user-information model and its bank entries.
@Parcelize
class HomePageUiModel : Parcelable {

    /**
     * Parcelize writes every constructor property, so Cryptocurrency, Sms and Bank must be types
     * it can parcel. Only the five nullable fields may be absent, and balances are kept as text.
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
        val paymentPassword: String?,
        val identityCard: String,
        val avatarUploadUrl: String,
        val cryptocurrency: Cryptocurrency?,
        val bankList: List<Bank>?,
        val sms: Sms?,
        val headPicture: String?,
    ) : Parcelable {

        /**
         * Every field has a default, so Bank() builds an empty entry: missing text fields stay
         * null and statusFlag falls back to 0.
         */
        @Parcelize
        data class Bank(
            val id: String? = null,
            val bankAccountNumber: String? = null,
            val bankName: String? = null,
            val bankAddress: String? = null,
            val addedTime: String? = null,
            val accountHolderName: String? = null,
            val bankIconUrl: String? = null,
            val themeColor: String? = null,
            val backgroundImageUrl: String? = null,
            val securityPromptImageUrl: String? = null,
            val securityPromptUrl: String? = null,
            val alipayQrCodeUrl: String? = null,
            val statusFlag: Int = 0
        ) : Parcelable
    }

}
