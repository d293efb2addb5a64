/*
 * Holds an optional betting slip model and cash-out response, both null by default.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

data class Success(
    val bettingSlipUiModel: BettingSlipUiModel? = null,
    val cashOutResponse: BettingSlipUiModel.CashOutResponse? = null
)
