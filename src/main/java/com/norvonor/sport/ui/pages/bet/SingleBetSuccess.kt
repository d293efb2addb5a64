/*
 * Single-bet success payload: optional bet-info and place-bet UI models plus user balance, each
 * null by default.
 */
package com.norvonor.sport.ui.pages.bet

import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

data class SingleBetSuccess(
    val betInfoUiModel: BetUiModel? = null,
    val placeBetUiModel: BetUiModel? = null,
    val userBalance: Double? = null
)
