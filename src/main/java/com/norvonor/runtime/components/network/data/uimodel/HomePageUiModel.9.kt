package com.norvonor.runtime.components.network.data.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads only the primary constructor properties, so every nested type here
 * must stay Parcelable, and a null userInfo is parcelled as null.
 */
@Parcelize
class HomePageUiModel(
    val userInfo: UserInfoUiModel?
) : Parcelable {

    /**
     * Every field is nullable, so a partly filled model still parcels. Bank must itself be
     * Parcelable or the list cannot be parcelled.
     */
    @Parcelize
    class UserInfoUiModel(
        val field1: String?,
        val field2: String?,
        val field3: String?,
        val field4: String?,
        val field5: String?,
        val field6: String?,
        val field7: String?,
        val field8: String?,
        val field9: String?,
        val field10: String?,
        val field11: String?,
        val field12: String?,
        val field13: String?,
        val field14: String?,
        val field15: String?,
        val cryptocurrency: Cryptocurrency?,
        val bankList: List<Bank>?,
        val sms: Sms?,
        val field16: String?
    ) : Parcelable {
        /**
         * Each status defaults to 0, so an omitted value reads as 0. Data class equality compares
         * all twelve values.
         */
        @Parcelize
        data class Cryptocurrency(
            var cryptoAccountStatus: Int = 0,
            var bankCardAccountStatus: Int = 0,
            var alipayAccountStatus: Int = 0,
            var usdtTrc20Status: Int = 0,
            var usdtErc20Status: Int = 0,
            var ebPayStatus: Int = 0,
            var toPayStatus: Int = 0,
            var ubitAccountStatus: Int = 0,
            var okPayStatus: Int = 0,
            var ubitTrc20Status: Int = 0,
            var ubitErc20Status: Int = 0,
            var cryptoWithdrawalSmsCodeSwitch: Int = 0
        ) : Parcelable

        /**
         * The flags are nullable Strings, not Booleans, so null stays distinct from any value.
         */
        @Parcelize
        data class Sms(
            val changePasswordEnabled: String? = null,
            val withdrawalApplicationEnabled: String? = null,
            val depositExecutionEnabled: String? = null,
            val selfPromotionEnabled: String? = null
        ) : Parcelable {

        }
    }

}
