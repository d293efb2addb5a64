/*
 * Maps a new-user benefits response into a fresh home page model whose userActivityBenefitsUiModel
 * holds only the benefits entry, or is null when the response itself is null.
 */
package com.norvonor.runtime.components.network.data.repo.transfer

import com.norvonor.runtime.components.network.data.response.QYNewUserBenefitsResponse
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel

fun QYNewUserBenefitsResponse?.transform2HomePageUiModel(fromNetwork: Boolean): HomePageUiModel {
    val newUserBenefitsUiModel = HomePageUiModel(fromNetwork = fromNetwork)
    newUserBenefitsUiModel.userActivityBenefitsUiModel =
        if (this != null) HomePageUiModel.UserActivityBenefitsUiModel(
            HomePageUiModel.NewUserBenefitsUiModel(
                icon = this.icon.orEmpty(),
                isDeposit = this.isDeposit,
                isLogin = this.isLogin,
                url = this.url.orEmpty(),
                opentype = this.opentype.orEmpty()
            )
        ) else null
    return newUserBenefitsUiModel
}
