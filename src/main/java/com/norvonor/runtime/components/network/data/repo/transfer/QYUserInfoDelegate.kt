package com.norvonor.runtime.components.network.data.repo.transfer

import com.norvonor.runtime.components.network.data.response.QYUserInfoResponse
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel

/**
 * When the receiver is null, userInfoUiModel is null and both wallet fields keep their constructor
 * defaults.
 */
fun QYUserInfoResponse?.transform2HomePageUiModel(fromNetwork: Boolean): HomePageUiModel {
    val userInfoUiModel = HomePageUiModel(fromNetwork = fromNetwork)
    userInfoUiModel.userInfoUiModel =
        if (this != null) {
            // These wallet fields are set as a side effect inside the branch, so they are written
            // only when the response exists. Missing amounts become "0".
            userInfoUiModel.mainAccountWallet = this.creditStr ?: "0"
            userInfoUiModel.centerWallet = this.totalAmount ?: "0"
            // A missing limitSwitch yields a default Cryptocurrency. The flags are positional and
            // must follow the constructor's order.
            val cryptocurrency = this.limitSwitch?.run {
                HomePageUiModel.UserInfoUiModel.Cryptocurrency(
                    remarktwoFlag, bankCardFlag, alipayFlag, trcFlag, ercFlag, ebPayFlag, toPayFlag, ubitFlag, okPayFlag,
                    ubitTrcFlag, ubitErcFlag, withdSmsCodeFlag
                )
            } ?: HomePageUiModel.UserInfoUiModel.Cryptocurrency()
            // A null bank list becomes an empty list, so callers never see null.
            val bankListUiModel = this.availableBankList?.map {
                HomePageUiModel.UserInfoUiModel.Bank(
                    id = it.id,
                    bankno = it.bankno,
                    bankname = it.bankname,
                    bankaddress = it.bankaddress,
                    addtime = it.addtime,
                    familyName = it.familyName,
                    icon = it.icon,
                    color = it.color,
                    bgImg = it.bgImg,
                    promptBgImg = it.promptBgImg,
                    promptUrl = it.promptUrl,
                    alipayQrCode = it.alipayQrCode,
                    flag = it.flag
                )
            }.orEmpty()
            // A missing smsCustomizationInit falls back to a default Sms.
            val smsCustomizationInitUiModel = this.smsCustomizationInit?.run {
                HomePageUiModel.UserInfoUiModel.Sms(
                    changePassword, withdrawalAppliy, depositExecut, selfPromotion
                )
            } ?: HomePageUiModel.UserInfoUiModel.Sms()
            // mainBalance repeats creditStr, which was already written to mainAccountWallet.
            // realName comes from ext1 and userBank from ext3. The phone value is phoneCode placed
            // directly before the phone number.
            HomePageUiModel.UserInfoUiModel(
                loginname = this.loginname.orEmpty(),
                userName = this.accountName.orEmpty(),
                userNickname = this.aliasName.orEmpty(),
                mainBalance = this.creditStr ?: "0",
                totalAmount = this.totalAmount ?: "0",
                levelCode = this.levelCode.orEmpty(),
                level = this.level.orEmpty(),
                phone = this.phoneCode + this.phone.orEmpty(),
                email = this.email.orEmpty(),
                birthday = this.birthday.orEmpty(),
                lastLoginTime = this.lastLoginTime.orEmpty(),
                lastLoginIp = this.lastLoginIp.orEmpty(),
                hasPayPW = this.payPassword,
                realName = this.ext1.orEmpty(),
                userBank = this.ext3.orEmpty(),
                cryptocurrency = cryptocurrency,
                bankListUiModel = bankListUiModel,
                smsCustomizationInit = smsCustomizationInitUiModel,
                headPhotoUrl = this.headPicture.orEmpty()
            )
        } else null
    return userInfoUiModel
}
