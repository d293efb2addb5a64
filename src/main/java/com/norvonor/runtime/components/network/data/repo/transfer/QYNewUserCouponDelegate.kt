/*
 * Maps a new-user coupon response into a fresh home page model whose userActivityBenefitsUiModel
 * holds only the coupon entry, or is null when the response itself is null.
 */
package com.norvonor.runtime.components.network.data.repo.transfer

import com.norvonor.runtime.components.network.data.response.QYNewUserCouponResponse
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel

fun QYNewUserCouponResponse?.transform2HomePageUiModel(fromNetwork: Boolean): HomePageUiModel {
    val newUserCouponUiModel = HomePageUiModel(fromNetwork = fromNetwork)
    newUserCouponUiModel.userActivityBenefitsUiModel =
        if (this != null) HomePageUiModel.UserActivityBenefitsUiModel(
            newUserCouponUiModel = HomePageUiModel.NewUserCouponUiModel(
                this.newUserFlag == true,
                this.receiveAmount.orEmpty(),
                this.receiveRemark.orEmpty(),
                this.registerDay.orEmpty(),
                this.h5Url.orEmpty(),
                this.pcUrl.orEmpty()
            )
        ) else null
    return newUserCouponUiModel
}
