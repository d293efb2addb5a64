/*
 * Turns a user info response into a home page model carrying the user profile, payout flags, bank
 * list and SMS settings. Missing nested parts fall back to default-constructed objects or an empty
 * list rather than null, so the profile is complete whenever the response exists. Only a null
 * response leaves userInfoUiModel null. The combiner takes just userInfoUiModel from this result.
 */
package com.norvonor.runtime.components.network.data.repo.transfer

import com.norvonor.runtime.components.network.data.response.QYUserInfoResponse
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel

fun QYUserInfoResponse?.transform2HomePageUiModel(fromNetwork: Boolean): HomePageUiModel {
    val userInfoUiModel = HomePageUiModel(fromNetwork = fromNetwork)
    userInfoUiModel.userInfoUiModel =
        if (this != null) {
            // The wallet fields are written on the outer model as a side effect inside this
            // branch, so they keep their defaults when the response is null. A missing creditStr
            // or totalAmount shows as "0".
            userInfoUiModel.mainAccountWallet = this.creditStr ?: "0"
            userInfoUiModel.centerWallet = this.totalAmount ?: "0"
            // Without limitSwitch, every flag keeps the Cryptocurrency defaults.
            val cryptocurrency = this.limitSwitch?.run {
                HomePageUiModel.UserInfoUiModel.Cryptocurrency(
                    remarktwoFlag, bankCardFlag, alipayFlag, trcFlag, ercFlag, ebPayFlag, toPayFlag, ubitFlag, okPayFlag,
                    ubitTrcFlag, ubitErcFlag, withdSmsCodeFlag
                )
            } ?: HomePageUiModel.UserInfoUiModel.Cryptocurrency()
            // Each bank maps one to one, so a list of three entries yields three Bank items. A
            // null list becomes an empty list.
            val bankListUiModel = this.availableBankList?.map {
                HomePageUiModel.UserInfoUiModel.Bank(
                    id = it.id,
                    bankAccountNumber = it.bankno,
                    bankName = it.bankname,
                    bankAddress = it.bankaddress,
                    addedTime = it.addtime,
                    accountHolderName = it.familyName,
                    bankIconUrl = it.icon,
                    themeColor = it.color,
                    backgroundImageUrl = it.bgImg,
                    securityPromptImageUrl = it.promptBgImg,
                    securityPromptUrl = it.promptUrl,
                    alipayQrCodeUrl = it.alipayQrCode,
                    statusFlag = it.flag
                )
            }.orEmpty()
            // Without smsCustomizationInit, the Sms defaults are used.
            val smsCustomizationInitUiModel = this.smsCustomizationInit?.run {
                HomePageUiModel.UserInfoUiModel.Sms(
                    changePassword, withdrawalAppliy, depositExecut, selfPromotion
                )
            } ?: HomePageUiModel.UserInfoUiModel.Sms()
            // The balances repeat the "0" fallback used for the wallet fields. identityCard and
            // avatarUploadUrl are taken from ext1 and ext3.
            HomePageUiModel.UserInfoUiModel(
                loginName = this.loginname.orEmpty(),
                verifiedName = this.accountName.orEmpty(),
                nickName = this.aliasName.orEmpty(),
                mainAccountBalance = this.creditStr ?: "0",
                totalBalance = this.totalAmount ?: "0",
                vipLevel = this.levelCode.orEmpty(),
                vipTitle = this.level.orEmpty(),
                cellphone = this.phoneCode + this.phone.orEmpty(),
                email = this.email.orEmpty(),
                birthday = this.birthday.orEmpty(),
                lastLoginTime = this.lastLoginTime.orEmpty(),
                lastLoginIP = this.lastLoginIp.orEmpty(),
                paymentPassword = this.payPassword,
                identityCard = this.ext1.orEmpty(),
                avatarUploadUrl = this.ext3.orEmpty(),
                cryptocurrency = cryptocurrency,
                bankList = bankListUiModel,
                sms = smsCustomizationInitUiModel,
                headPicture = this.headPicture.orEmpty()
            )
        } else null
    return userInfoUiModel
}
