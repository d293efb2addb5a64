/*
 * Adapts the single bet dialog flow to IM_CRAWLER by implementing PlaceBetUiHelper.Single. bind
 * stores the SingleBetDialogFragment host and sets its platform label. It then takes a snapshot of
 * the host's request through dispose, and clearBetSlip copies the first selection of that snapshot
 * into the model's display fields. getErrorMessage maps SdkException messages to UI actions, and
 * buildSinglePlaceBetRequest turns the first wager item into a single-bet request. clear drops
 * both the fragment and the snapshot.
 */
package com.norvonor.sport.ui.pages.bet.platform.imCrawler

import android.view.View
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

internal class IMCrawlerSinglePlaceBet : PlaceBetUiHelper.Single {

    private var dialogFragment: SingleBetDialogFragment? = null
    /**
     * Snapshot of the dialog's request taken in dispose. clearBetSlip reads only this field, so
     * dispose has to run first.
     */
    private var betInfoRequest: BetInfoRequest? = null

    override fun countRetryTimes(e: SdkException, maxRetryTimes: Int): Int {
        return super.countRetryTimes(e, maxRetryTimes)
    }

    override fun handleCommonError(e: SdkException): Boolean {
        return super.handleCommonError(e)
    }

    override fun getErrorMessage(e: SdkException): String {
        // Empty string when the common handler consumed the error or no dialog is bound.
        if (handleCommonError(e)) return ""
        val fragment = dialogFragment ?: return ""
        return when {
            SdkException.isHttpTimeOutError(e) -> {
                ""
            }
            SdkException.isHttpBadGatewayError(e) -> {
                ""
            }
            // Error code [600] or the Delta expiry text pauses the timed fetch and shows nothing.
            e.message().contains("[600]") || e.message().contains("Delta过期") -> {
                // Delta过期, 暂停定时获取
                fragment.pauseInterval()
                ""
            }
            e.message().contains("账户余额不足[1103]") -> {
                // Insufficient balance [1103]: with bet info loaded, balance and total stake are
                // filled in, the keyboard is hidden, the result page opens and this dialog is
                // dismissed. Otherwise it falls back to the raw message.
                fragment.betInfoUiModel?.let {
                    it.userBalance = fragment.model.userBalance.get().toString()
                    it.totalBetAmount = fragment.model.totalBetAmount.get().toString()
                    fragment.model.keyboardVisibilityObserver.set(View.GONE)
                    //直接进入下注结果页面
                    BetResultDialogFragment.newInstance(
                        2,
                        it,
                        PlatformIdentifier.IM_CRAWLER
                    ).show(
                        fragment.parentFragmentManager, BetResultDialogFragment::class.java.name
                    )
                    fragment.dismiss()
                    ""
                } ?: e.message()
            }
            // Odds changed: bet info is refetched for the current request, and the message is
            // still returned.
            e.message().contains("赔率已更改") -> {
                // 赔率已更改
                fragment.model.fetchBetIfo(PlatformIdentifier.IM_CRAWLER, fragment.request)
                e.message()
            }
            else -> {
                e.message()
            }
        }
    }

    override fun countReachingTheMaximumLimitedToastTimes(e: SdkException, times: Int): Int {
        return super.countReachingTheMaximumLimitedToastTimes(e, times)
    }

    override fun retryIfNeeded(
        errorRetryTimes: Int,
        condition: Boolean,
        delay: Long,
        delayAction: (() -> Unit)?,
        action: (() -> Unit)?
    ): Boolean {
        return super.retryIfNeeded(
            errorRetryTimes,
            condition,
            delay,
            delayAction,
            action
        )
    }

    override val handler: WeakHandler?
        get() = null

    override val pageKey: String
        get() = IMCrawlerSinglePlaceBet::class.java.simpleName

    override fun isEarlyOrComboMarket(): Boolean {
        return super.isEarlyOrComboMarket()
    }

    /**
     * Whenever im data exists, the next bet info params replace the dialog's request; unlike the
     * combo helper, canGetBetInfoApiAgain is not checked.
     */
    override fun submitBet(uiModel: BetUiModel) {
        val imPlatform = uiModel.platform.im
        if (imPlatform != null) {
            dialogFragment?.request = imPlatform.getNextBetInfoRequestParams()
         }
    }

    override fun onRelease() {
        super.onRelease()
    }

    override fun clearBetSlip() {
        dialogFragment?.let { fragment ->
            betInfoRequest?.let { betInfoRequest ->
                val wss = betInfoRequest.wss[0]
                // Reads the first selection of the snapshot, so wss must be non-empty or the index
                // throws. The bet type label joins the IM market type name and the bet type name
                // with a space, and match info reads as "home vs away".
                fragment.model.apply {
                    odd.set(wss.o.toStringWithTwoDigits())
                    leagueName.set(wss.leagueName())
                    betOn.set(wss.betOn().trim())
                    betTypeName.set("${MarketType.IM.getMarketTypeName(wss.m)} ${wss.betTypeName()}")
                    matchInfo.set("${wss.homeTeamName()} vs ${wss.awayTeamName()}")
                }
            }
        }
    }

    override fun dispose() {
        // as? leaves the snapshot null when the request is some other type, and clearBetSlip then
        // does nothing.
        betInfoRequest = dialogFragment?.request as? BetInfoRequest
    }

    override fun clear() {
        dialogFragment = null
        betInfoRequest = null
    }

    override fun buildSinglePlaceBetRequest(
        betAmount: String,
        uiModel: BetUiModel
    ): IPlaceBetRequest {
        // Only the first wager item and the first bhk entry are used; both get(0) calls throw on
        // empty lists.
        val betSelection = uiModel.wagerItemList[0]
        val imPlatform = uiModel.platform.im
        return PlaceBetRequest.createSinglePlaceBet(
            betAmount,
            PlaceBetRequest.createWagerSelectionInfo(
                betSelection,
                imPlatform?.bhk?.get(0)
            ),
            false,
            uiModel
        )
    }

    override fun buildPlaceBetRequestWithAmount(betAmount: String, uiModel: BetUiModel): IPlaceBetRequest? {
        // No amount-based request is built for this platform; the caller gets null.
        return null
    }

    override fun buildPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest {
        return PlaceBetRequest.createConfirmationPendingWagerStatus(uiModel)
    }

    override fun bind(host: Any) {
        // The order matters: dispose must take the snapshot of the request before clearBetSlip
        // reads it to fill the display fields.
        dialogFragment = host as SingleBetDialogFragment
        dialogFragment?.model?.platformIdentifierDesc?.set("IM体育")
        dispose()
        clearBetSlip()
    }

}
