/*
 * Adapts the single-bet dialog to the OB platform. It binds to a SingleBetDialogFragment, fills
 * the bet slip model from the stored bet info request, builds place-bet requests from the UI model
 * and turns SDK errors into messages or follow-up actions. bind must run first: it stores the
 * fragment, copies the fragment's request into betInfoRequest through dispose, then fills the slip
 * through clearBetSlip. Later calls read these two fields, and clear resets both to null.
 * getErrorMessage picks one branch per error and may refresh the balance, refetch bet info or
 * dismiss the dialog.
 */
package com.norvonor.sport.ui.pages.bet.platform.ob

import android.view.View
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

class OBSinglePlaceBet : PlaceBetUiHelper.Single {
    private var fragment: SingleBetDialogFragment? = null
    private var betInfoRequest: BetInfoRequest.Request? = null

    /**
     * True only for a non-null URL that contains the balance path. It serves as the retry
     * condition, so gateway and timeout retries apply only to balance requests.
     */
    private fun isAmountUrl(url: String?): Boolean {
        return url != null && url.contains("yewu12/user/amount?")
    }

    override fun onRelease() {
        super.onRelease()
    }

    override fun clearBetSlip() {
        // Returns early until bind and dispose have stored both the fragment and its bet info
        // request.
        if (fragment == null || betInfoRequest == null) {
            return
        }
        fragment?.let {
            val betSelection = betInfoRequest?.betSelection ?: return
            // Reads only the first entry of orderMaxBetMoney, so an empty list throws here.
            val item = betSelection.orderMaxBetMoney[0]
            val betTypeName = MarketType.OB.getMarketTypeForBetInfoApi(item.matchType)
            it.model.odd.set(item.oddsFinally.toDoubleOrNull().toStringWithTwoDigits())
            it.model.leagueName.set(item.tourname)
            it.model.betOn.set(item.betOn.trim().toString())
            if (betTypeName == getString(R.string.text_champions_league)) {
                // Champions league: the market type is the bet type and the bet type name is the match info.
                it.model.betTypeName.set(betTypeName)
                it.model.matchInfo.set(item.betTypeName)
            } else {
                // The market type and the bet type name are joined with one space, and the match
                // line reads "home vs away".
                it.model.betTypeName.set("$betTypeName ${item.betTypeName}")
                it.model.matchInfo.set("${item.homeTeamName} vs ${item.awayTeamName}")
            }
        }
    }

    /**
     * No handler is supplied, so any delayed retry relies on how the base implementation treats a
     * null handler.
     */
    override val handler: WeakHandler?
        get() = null

    override fun retryIfNeeded(
        errorRetryTimes: Int,
        condition: Boolean,
        delay: Long,
        delayAction: (() -> Unit)?,
        action: (() -> Unit)?
    ): Boolean {
        return super.retryIfNeeded(errorRetryTimes, condition, delay, delayAction, action)
    }

    override fun handleCommonError(e: SdkException): Boolean {
        return super.handleCommonError(e)
    }

    override fun countReachingTheMaximumLimitedToastTimes(e: SdkException, times: Int): Int {
        return super.countReachingTheMaximumLimitedToastTimes(e, times)
    }

    override fun dispose() {
        // Keeps the request only if it is a BetInfoRequest.Request. Any other type, or no
        // fragment, leaves betInfoRequest null, and clearBetSlip then does nothing.
        betInfoRequest = (fragment?.request as? BetInfoRequest.Request)
    }

    override fun clear() {
        // Dropping both references means the next bind starts from fresh state.
        fragment = null
        betInfoRequest = null
    }

    override val pageKey: String
        get() = OBSinglePlaceBet::class.java.simpleName

    override fun buildPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest {
        val wagerIds = StringBuilder()
        // Joins the wager ids with commas and leaves no trailing comma: ids 11, 12 and 13 give
        // "11,12,13". The cast throws if an item is not an IBet.BetSelection.
        uiModel.betSelectionItems.forEachIndexed { index, it ->
            wagerIds.append((it as IBet.BetSelection).wagerId)
            if (index != uiModel.betSelectionItems.size - 1) {
                wagerIds.append(",")
            }
        }
        return PlaceBetRequest.createConfirmationPendingWagerStatus(wagerIds.toString(), uiModel)
    }

    override fun bind(host: Any) {
        fragment = (host as SingleBetDialogFragment)
        fragment?.model?.platformIdentifierDesc?.set("熊猫体育")
        fragment?.binding?.clTop?.setBackgroundResource(R.drawable.shape_common_button_tlf_20_bg)
        fragment?.binding?.actionPlaceBet?.setBackgroundResource(R.drawable.selector_common_button_15_bg)
        fragment?.binding?.tvAddToCombo?.setBackgroundResource(R.drawable.shape_bet_button_15_bg)
        // dispose must come before clearBetSlip, because clearBetSlip reads the betInfoRequest
        // that dispose sets.
        dispose()
        clearBetSlip()
    }

    override fun countRetryTimes(e: SdkException, maxRetryTimes: Int): Int {
        return super.countRetryTimes(e, maxRetryTimes)
    }

    override fun buildPlaceBetRequestWithAmount(betAmount: String, uiModel: BetUiModel): IPlaceBetRequest? {
        return null
    }

    override fun buildSinglePlaceBetRequest(betAmount: String, uiModel: BetUiModel): IPlaceBetRequest {
        val wagerList =
            uiModel.wagerItemList.map { PlaceBetRequest.createWagerItem(betAmount, it.oddsType, it) }
        val betSelectionItems = PlaceBetRequest.PlaceBet.BetSelectionItem(0, wagerList, 1, 1)
        // Falls back to 1 when no odds_display value is stored.
        val oddsUsedType = App.storageManager.userStorage()
            .getInt("odds_display", 1)
        // Price changes are accepted automatically only when the OB sport storage is not set to
        // the EU odds type.
        val autoAcceptPriceChange = !DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage.isEUOddsType()
        return PlaceBetRequest.createSingleBet(
            betSelectionItems,
            oddsUsedType,
            autoAcceptPriceChange,
        )
    }

    override fun submitBet(uiModel: BetUiModel) {
        // Only replaces the fragment's request with the next bet info parameters, and only when
        // the model carries OB data.
        uiModel.platform.ob?.let {
            val nextBetInfoRequestParams = it.getNextBetInfoRequestParams()
            fragment?.request = nextBetInfoRequestParams
        }
    }

    override fun getErrorMessage(e: SdkException): String {
        // When the common handler has already dealt with the error, no message is returned.
        if (handleCommonError(e)) return ""
        var finalMsg: String = ""
        fragment?.let {
            if (SdkException.isHttpBadGatewayError(e)) {
                // Allows up to 15 retries. They happen only for the balance URL, and each one
                // fetches the balance again.
                val retryTimes = countRetryTimes(e, 15)
                retryIfNeeded(
                    retryTimes,
                    isAmountUrl(e.requestUrl),
                    action = { it.model.fetchUserBalance() }
                )
            } else if (SdkException.isHttpTimeOutError(e)) {
                // A timeout on the bet order call may still have placed the bet, so the balance is
                // refreshed and the user is pointed to the unsettled bets page.
                if (e.requestUrl?.contains("v1/betOrder/bet") == true) {
                    it.model.fetchUserBalance()
                    finalMsg = "网络连接超时, 请请跳转到[未结算注单]页面查看是否已投注成功."
                } else {
                    val retryTimes = countRetryTimes(e, 15)
                    retryIfNeeded(
                        retryTimes,
                        isAmountUrl(e.requestUrl),
                        action = { it.model.fetchUserBalance() }
                    )
                }
            } else if (e.message().contains("赔率已变更")) {
                // Fetches the bet info again with the current request so the slip reflects the new
                // odds, and passes the server message on.
                it.model.fetchBetIfo(PlatformIdentifier.OB, it.request)
                finalMsg = e.message()
            } else if ("0401038".contains(e.code) || e.message().contains("当前操作频繁")) {
                // do nothing
            } else if (e.message().contains("余额不足") || e.message().contains("金额不足")) {
                // When bet info is present, copies the balance and total into it, hides the
                // keyboard, shows the result dialog with type 2 and dismisses this dialog. Without
                // bet info, the server message is shown instead.
                it.betInfoUiModel?.let { bet ->
                    bet.userBalance = it.model.userBalance.get().toString()
                    bet.totalBetAmount = it.model.totalBetAmount.get().toString()
                    it.model.keyboardVisibilityObserver.set(View.GONE)
                    BetResultDialogFragment.newInstance(2, bet, PlatformIdentifier.OB)
                        .show(it.parentFragmentManager, BetResultDialogFragment::class.java.name)
                    it.dismiss()
                } ?: run {
                    finalMsg = e.message()
                }
            } else if ("0402009".contains(e.code) ||
                "0402010".contains(e.code) ||
                "0403002".contains(e.code) ||
                "0401024".contains(e.code) ||
                "0402027".contains(e.code) ||
                "0400467".contains(e.code) ||
                "0400469".contains(e.code) ||
                "0402008".contains(e.code) ||
                "0402012".contains(e.code) ||
                "0402016".contains(e.code) ||
                "0402024".contains(e.code) ||
                "0400451".contains(e.code) ||
                "0400467".contains(e.code) ||
                "0403004".contains(e.code) ||
                "0408010".contains(e.code)
            ) {
                // For these codes, fetches the bet info again and passes the server message on.
                it.model.fetchBetIfo(PlatformIdentifier.OB, it.request)
                finalMsg = e.message()
            } else if (e.message().contains("非法参数")) {
                // Closes the dialog and returns a fixed message rather than the server text.
                it.dismiss()
                finalMsg = "盘口已失效，请重新选择"
            } else if (e.code() == 40001) {
                // Returns the marker string "relogin" instead of user-facing text.
                finalMsg = "relogin"
            } else {
                finalMsg = e.message()
            }
        }
        // Stays empty when no fragment is bound or when the matching branch sets no message.
        return finalMsg
    }

    override fun isEarlyOrComboMarket(): Boolean {
        return super.isEarlyOrComboMarket()
    }
}
