/*
 * Adapts the single-bet dialog to the BTI platform. bind stores the hosting
 * SingleBetDialogFragment, takes its BetInfoRequest.Request and copies the first match into the
 * fragment's model. The request builders turn a BetUiModel into SDK requests, using the odds-type
 * and auto-accept settings from BTI storage in DataManager. getErrorMessage turns an SdkException
 * into the text to show, or retries, refetches or opens a result dialog instead. Fragment and
 * request start null, so bind must run first, and clear drops both.
 */
package com.norvonor.sport.ui.pages.bet.platform.bti

import android.view.View
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

class BTISinglePlaceBet :
    PlaceBetUiHelper.Single {

    private var fragment: SingleBetDialogFragment? = null

    private var betInfoRequest: BetInfoRequest.Request? = null

    override val handler: WeakHandler?
        get() = null

    override fun bind(host: Any) {
        // A host that is not a SingleBetDialogFragment throws ClassCastException. dispose must run
        // before clearBetSlip, because clearBetSlip reads the request that dispose captures.
        fragment = host as SingleBetDialogFragment
        fragment?.model?.platformIdentifierDesc?.set("BTI体育")
        dispose()
        clearBetSlip()
    }

    override fun dispose() {
        // Re-reads the fragment's request. Any other request type gives null, and clearBetSlip
        // then does nothing.
        betInfoRequest = fragment?.request as? BetInfoRequest.Request
    }

    override fun clear() {
        fragment = null
        betInfoRequest = null
    }

    override fun clearBetSlip() {
        betInfoRequest?.let {
            // Only the first MatchInfo is shown. An empty list throws IndexOutOfBoundsException.
            val matchInfo = it.MatchInfoList[0] as BetInfoRequest.Request.MatchInfo
            fragment?.model?.let { model ->
                model.odd.set(matchInfo.displayOdd.toDoubleOrNull().toStringWithTwoDigits())
                model.leagueName.set(matchInfo.leagueName)
                model.betOn.set(matchInfo.betOn.trim())
                // The market name is compared with a localized string resource. When it matches,
                // the market name fills the bet-type field and the bet type name fills the match
                // line. Otherwise the match line reads "home vs away".
                if (matchInfo.marketTypeName == R.string.text_champions_league.getString()) {
                    model.betTypeName.set(matchInfo.marketTypeName)
                    model.matchInfo.set(matchInfo.betTypeName.trim())
                } else {
                    model.betTypeName.set(matchInfo.betTypeName.trim())
                    model.matchInfo.set("${matchInfo.homeTeamName} vs ${matchInfo.awayTeamName}")
                }
            }
        }
    }

    override fun submitBet(uiModel: BetUiModel) {
    }

    override val pageKey: String get() = this::class.java.simpleName

    override fun buildSinglePlaceBetRequest(betAmount: String, uiModel: BetUiModel): IPlaceBetRequest {
        val winAmount = uiModel.betSelectionItems.firstOrNull()?.getWinAmount(PlatformIdentifier.BTI, betAmount.toDouble(), true)
        // The first flag is true when the stored odds type is not EU. The second passes the user's
        // auto-accept-odds-change setting.
        return PlaceBetRequest.createPlaceBetRequest(uiModel, uiModel.betSelectionItems, !DataManager.getOrCreate(PlatformIdentifier.BTI).sportStorage.isEUOddsType(), DataManager.getOrCreate(PlatformIdentifier.BTI).sportStorage.getAutomaticallyAcceptOddsChanged())
    }

    override fun buildPlaceBetRequestWithAmount(betAmount: String, uiModel: BetUiModel): IPlaceBetRequest? {
        return null
    }

    override fun buildPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest {
        uiModel.betSelectionItems.forEachIndexed { index, betSelection ->
            betSelection.wagerId
            uiModel.betSelectionItems.size
        }
        // Builds the confirmation-pending status request from the whole uiModel.
        return PlaceBetRequest.createConfirmationPendingWagerStatus(uiModel)
    }

    private fun isBalanceRequest(url: String?): Boolean {
        // A plain substring test on the URL. A null URL gives false.
        return url?.contains("sport/v1/getBalance?userName=") == true
    }

    override fun getErrorMessage(e: SdkException): String {
        val handled = handleCommonError(e)
        // An empty string means the common handler took the error, so the caller shows nothing.
        if (handled) return ""
        var msg = ""
        fragment?.let {
            when {
                SdkException.isHttpTimeOutError(e) || SdkException.isHttpBadGatewayError(e) -> {
                    // msg stays empty here, so no text is shown while the retry refetches the user
                    // balance.
                    retryIfNeeded(countRetryTimes(e, 15), isBalanceRequest(e.requestUrl)) { it.model.fetchUserBalance() }
                }

                e.message().contains("赔率已变更") -> {
                    // When the odds have changed, the bet info is fetched again and the server's
                    // message is still shown.
                    it.model.fetchBetIfo(PlatformIdentifier.BTI, it.request)
                    msg = e.message()
                }

                e.message().contains("余额不足") || e.message().contains("金额不足") -> {
                    it.betInfoUiModel?.let { uiModel ->
                        uiModel.userBalance = it.model.userBalance.get().toString()
                        uiModel.totalBetAmount = it.model.totalBetAmount.get().toString()
                        it.model.keyboardVisibilityObserver.set(View.GONE)

                        val fragment = BetResultDialogFragment.newInstance(2, uiModel, PlatformIdentifier.BTI)

                        fragment.show(it.parentFragmentManager, BetResultDialogFragment::class.java.name)
                        // The bet dialog closes once the result dialog replaces it.
                        it.dismiss()
                    } ?: run {
                        // Without a bet info model there is no result dialog to open, so the raw
                        // message is shown.
                        msg = e.message()
                    }
                }

                else -> {
                    msg = e.message()
                }
            }
        }
        // Empty when no fragment is bound.
        return msg
    }

}
