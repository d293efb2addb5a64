/*
 * Adapts a single-bet dialog to one platform's request and error types. bind takes the dialog as
 * host and styles it, then dispose copies the dialog's current bet-info request and clearBetSlip
 * fills the dialog model from that copy. submitBet only puts the next request on the dialog, so
 * the copy is refreshed only by a later dispose call. getErrorMessage turns SDK errors into dialog
 * text, into an empty string when the error was handled here, or into a relogin marker. clear
 * drops both the dialog and the copied request.
 */
package com.norvonor.sport.ui.pages.bet.platform.fb

import android.view.View
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

class FBSinglePlaceBet : PlaceBetUiHelper.Single {
    private var dialogFragment: SingleBetDialogFragment? = null
    private var betInfoRequest: BetInfoRequest.Request? = null
    /**
     * A null URL counts as not matching, so retries below are skipped when the error carries no
     * request URL.
     */
    private fun isUserBaseUrl(url: String?): Boolean {
        return url?.contains("v1/user/base") == true
    }

    override fun bind(host: Any) {
        // The cast throws if host is not a SingleBetDialogFragment, so the dialog must be bound
        // through this method before anything else uses it.
        dialogFragment = host as SingleBetDialogFragment
        host.model.platformIdentifierDesc.set("星辰赛事")
        host.binding.clTop.setBackgroundResource(R.drawable.shape_common_button_tlf_20_bg)
        host.binding.actionPlaceBet.setBackgroundResource(R.drawable.selector_common_button_15_bg)
        host.binding.tvAddToCombo.setBackgroundResource(R.drawable.shape_bet_button_15_bg)
        // Must run before clearBetSlip: on a first bind betInfoRequest is still null, and
        // clearBetSlip would then leave the model unchanged.
        dispose()
        clearBetSlip()
    }

    override val pageKey: String
        get() = FBSinglePlaceBet::class.java.simpleName

    /**
     * 用当前投注信息请求刷新弹窗显示
     */
    override fun clearBetSlip() {
        dialogFragment?.run {
            betInfoRequest?.run {
                // Only the first entry is shown; an empty list throws here, as does a first entry
                // that is not a MatchInfo.
                val matchInfo = matchInfoList[0] as BetInfoRequest.Request.MatchInfo
                model.odd.set(matchInfo.displayOdd)
                model.leagueName.set(matchInfo.leagueName)
                model.betOn.set(matchInfo.betOn.toString().trim())
                // A market whose name equals the localized champions-league text puts the market
                // name in the type line and the bet type in the match line. Any other market gets
                // a match line such as "A vs B" and a type line such as "Handicap Full time".
                if (matchInfo.marketTypeName ==
                    com.norvonor.runtime.extension.android.getString(R.string.text_champions_league)
                ) {
                    model.betTypeName.set(matchInfo.marketTypeName)
                    model.matchInfo.set(matchInfo.betTypeName.toString().trim())
                } else {
                    model.matchInfo.set("${matchInfo.homeTeamName} vs ${matchInfo.awayTeamName}")
                    model.betTypeName.set("${matchInfo.marketTypeName} ${matchInfo.betTypeName}".trim())
                }

            }
        }
    }

    /**
     * 用下一次投注信息请求参数更新弹窗的请求
     */
    override fun submitBet(uiModel: BetUiModel) {
        uiModel.platform.fb?.run {
            val nextBetInfoRequestParams = this.getNextBetInfoRequestParams()
            dialogFragment?.run {
                request = nextBetInfoRequestParams
            }
        }
    }

    override fun dispose() {
        // The safe cast leaves betInfoRequest null when the dialog holds a request of another
        // type, which makes clearBetSlip a no-op.
        betInfoRequest = dialogFragment?.request as? BetInfoRequest.Request
    }

    override fun clear() {
        // Once cleared, getErrorMessage returns an empty string for any error not taken by common
        // handling.
        dialogFragment = null
        betInfoRequest = null
    }

    override fun onRelease() {
        super.onRelease()
    }

    override fun buildPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest {
        uiModel.betSelectionItems.forEachIndexed { _, selection ->
            selection.wagerId
            uiModel.betSelectionItems.size
        }
        return PlaceBetRequest.createConfirmationPendingWagerStatus(uiModel)
    }

    override fun buildSinglePlaceBetRequest(
        betAmount: String,
        uiModel: BetUiModel,
    ): IPlaceBetRequest {
        return uiModel.betSelectionItems.firstOrNull()?.run {
            getWinAmount(PlatformIdentifier.FB, betAmount.toDouble(), true)
        }.run {
            // The auto-accept flag is the stored "odds_display" int, or 1 when nothing is stored.
            PlaceBetRequest.createSingleBet(
                uiModel, automaticallyAcceptHigherOdds = App.storageManager.userStorage()
                    .getInt("odds_display", 1)
            )
        }

    }

    override val handler: WeakHandler?
        get() = null

    override fun buildPlaceBetRequestWithAmount(
        betAmount: String,
        uiModel: BetUiModel,
    ): IPlaceBetRequest? {
        return null
    }

    override fun retryIfNeeded(
        errorRetryTimes: Int,
        condition: Boolean,
        delay: Long,
        delayAction: (() -> Unit)?,
        action: (() -> Unit)?,
    ): Boolean {
        return super.retryIfNeeded(errorRetryTimes, condition, delay, delayAction, action)
    }

    override fun handleCommonError(e: SdkException): Boolean {
        return super.handleCommonError(e)
    }

    override fun getErrorMessage(e: SdkException): String {
        // An empty result means the error was already dealt with and no text should be shown.
        if (handleCommonError(e)) {
            return ""
        }
        return dialogFragment?.run {
            when {
                SdkException.isHttpBadGatewayError(e) -> {
                    // Retries, with the count capped through countRetryTimes at 15, happen only
                    // for the user-base URL and refetch the balance. Other bad-gateway errors are
                    // silenced.
                    retryIfNeeded(countRetryTimes(e, 15), isUserBaseUrl(e.requestUrl),
                        action = {
                            model.fetchUserBalance()
                        })
                    return ""
                }

                SdkException.isHttpTimeOutError(e) -> {
                    // For the single-bet order URL the balance is refreshed and the user is asked
                    // to check unsettled bets, with no retry.
                    if (e.requestUrl?.contains("v1/order/bet/singlePass") == true) {
                        model.fetchUserBalance()
                        return "网络连接超时, 请请跳转到[未结算注单]页面查看是否已投注成功."
                    }
                    retryIfNeeded(countRetryTimes(e, 15), isUserBaseUrl(e.requestUrl),
                        action = {
                            model.fetchUserBalance()
                        })
                    return ""
                }
                // Branches are tried in order, so a timeout or bad-gateway error is never examined
                // for these message texts.
                e.message().contains("赔率已变更") -> {
                    model.fetchBetIfo(PlatformIdentifier.FB, request)
                    return e.message()
                }

                e.message().contains("余额不足") ||
                        e.message().contains("金额不足") -> {
                    // The returns inside this block leave getErrorMessage, so the raw message is
                    // used only when betInfoUiModel is null. Otherwise the current balance and
                    // total are copied into it, a result dialog of type 2 is shown and this dialog
                    // closes.
                    betInfoUiModel?.run {
                        userBalance = model.userBalance.get().toString()
                        totalBetAmount = model.totalBetAmount.get().toString()
                        model.keyboardVisibilityObserver.set(View.GONE)
                        BetResultDialogFragment
                            .newInstance(2, this@run, PlatformIdentifier.FB)
                            .show(
                                parentFragmentManager,
                                BetResultDialogFragment::class.java.name
                            )
                        dismiss()
                        return ""
                    } ?: return e.message()
                }

                e.message().contains("非法参数") -> {
                    dismiss()
                    return "盘口已失效，请重新选择"
                }

                // These two codes return a marker string rather than display text, for the caller
                // to act on.
                e.code() == 40001 || e.code() == 14010 -> {
                    return "relogin"
                }
                else -> return e.message()
            }
        } ?: ""
    }

    override fun countReachingTheMaximumLimitedToastTimes(e: SdkException, times: Int): Int {
        return super.countReachingTheMaximumLimitedToastTimes(e, times)
    }

    override fun countRetryTimes(e: SdkException, maxRetryTimes: Int): Int {
        return super.countRetryTimes(e, maxRetryTimes)
    }

    override fun isEarlyOrComboMarket(): Boolean {
        return super.isEarlyOrComboMarket()
    }
}
