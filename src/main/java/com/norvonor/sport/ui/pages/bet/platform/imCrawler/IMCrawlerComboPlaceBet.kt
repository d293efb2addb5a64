/*
 * Adapts the shared combo bet dialog flow to the IM_CRAWLER platform by implementing
 * PlaceBetUiHelper.Combo. bind stores the ComboBetDialogFragment host, sets its platform label,
 * and calls dispose to reset its request to an empty BetInfoRequest. After that, the helper reads
 * and writes the fragment's request, model and binding. getErrorMessage turns SdkException
 * messages into UI actions: pausing the polling interval, jumping to the bet result page, or
 * refetching bet info. clearBetSlip rebuilds the request's selections from the platform's combo
 * pool, and clear drops the fragment reference.
 */
package com.norvonor.sport.ui.pages.bet.platform.imCrawler

import android.annotation.SuppressLint
import android.view.View
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

internal class IMCrawlerComboPlaceBet : PlaceBetUiHelper.Combo {

    /**
     * Host dialog set by bind and nulled by clear; while it is null, getErrorMessage returns an
     * empty string and clearBetSlip and dispose do nothing.
     */
    private var dialogFragment: ComboBetDialogFragment? = null

    override fun countRetryTimes(e: SdkException, maxRetryTimes: Int): Int {
        return super.countRetryTimes(e, maxRetryTimes)
    }

    override fun handleCommonError(e: SdkException): Boolean {
        return super.handleCommonError(e)
    }

    override fun getErrorMessage(e: SdkException): String {
        // Returns an empty message when the common handler already consumed the error or no dialog
        // is bound.
        if (handleCommonError(e)) return ""
        val fragment = dialogFragment ?: return ""
        return if (SdkException.isHttpTimeOutError(e)) {
            ""
        } else if (SdkException.isHttpBadGatewayError(e)) {
            ""
        } else if (e.message().contains("[600]") || e.message()
                .contains("Delta过期")
        ) {
            // Delta过期, 暂停定时获取
            fragment.pauseInterval()
            ""
        } else if (e.message().contains("账户余额不足[1103]")) {
            // Insufficient balance [1103]: if bet info is loaded, its balance and total stake are
            // updated, the keyboard is hidden, the result page opens with result type 2 and the
            // combo dialog is dismissed. Without bet info, the raw message is returned instead.
            when (val it = fragment.betInfoUiModel) {
                null -> e.message()
                else -> {
                    // The result page receives this UI model, so the current balance and stake are
                    // copied from the dialog's observables before it is shown.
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
                }
            }
        } else if (e.message().contains("赔率已更改")) {
            // 赔率已更改
            fragment.model.fetchBetIfo(PlatformIdentifier.IM_CRAWLER, fragment.request)
            // Odds changed: a new bet info fetch starts for the current request, and the message
            // is still returned for display.
            e.message()
        }
        else {
            e.message()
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

    /**
     * The key is the simple class name, here IMCrawlerComboPlaceBet.
     */
    override val pageKey: String
        get() = IMCrawlerComboPlaceBet::class.java.simpleName

    override fun isEarlyOrComboMarket(): Boolean {
        return super.isEarlyOrComboMarket()
    }

    /**
     * When the IM data allows another bet info call, the next request params replace the dialog's
     * request; otherwise the model's message is toasted. A null im block does nothing.
     */
    override fun submitBet(uiModel: BetUiModel) {
        val imPlatform = uiModel.platform.im
        if (imPlatform != null) {
            if (imPlatform.canGetBetInfoApiAgain) {
                dialogFragment?.request = imPlatform.getNextBetInfoRequestParams()
            } else {
                ToastAlertManager.showMessage(uiModel.message)
            }
        }
    }

    override fun isValidCombo(
        betSelectionList: List<IBet.BetSelection>?,
        wagerItemList: List<IBet>
    ): Boolean {
        // True when there are no selections or fewer wager items than selections; e.g. 2 wager
        // items against 3 selections gives true, while 3 against 3 gives false.
        return betSelectionList.isNullOrEmpty() || wagerItemList.size < betSelectionList.size
    }

    override fun calculateComboOdds(
        betSelection: IBet.BetSelection,
        betAmount: String,
        isEuOddType: Boolean
    ): Double = betSelection.getWinAmount(PlatformIdentifier.IM_CRAWLER, betAmount.toDouble(), isEuOddType).toDouble()

    override fun onRelease() {
        super.onRelease()
    }

    override fun resetComboSelection() {
    }

    @SuppressLint("SetTextI18n")
    override fun clearBetSlip() {
        // Rebuilds the request's selection list from the combo pool. The request must be a
        // BetInfoRequest, or the cast throws.
        dialogFragment?.let { fragment ->
            val betInfoRequest = fragment.request as BetInfoRequest
            betInfoRequest.wss.clear()
            val betInfoPool =
                DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).oddsStorage.getComboPool()
            val iterator = betInfoPool.iterator()
            while (iterator.hasNext()) {
                val betInfoItem = iterator.next()
                // Each pool value's second element is cast to BetInfoRequest; any other type
                // throws ClassCastException.
                val item = betInfoItem.value.second as BetInfoRequest
                if (item.wss.isEmpty()) {
                    // Removing through the iterator prunes empty entries without breaking the
                    // iteration over the pool.
                    iterator.remove()
                } else {
                    // Only the first selection of each entry is taken; e.g. entries holding 1, 2
                    // and 0 selections yield 2 selections and one pruned entry.
                    betInfoRequest.wss.add(item.wss.first())
                }
            }
            fragment.binding.tvComboCount.text = betInfoRequest.wss.size.toString()
            // One selection or none left shows status 4 and pauses the interval; two or more
            // trigger a fresh bet info fetch.
            if (betInfoRequest.wss.size <= 1) {
                fragment.showStatus(4)
                fragment.pauseInterval()
            } else {
                fragment.fetchBetInfo()
            }
        }
    }

    override fun dispose() {
        dialogFragment?.let {
            // Each bind starts from a fresh empty request (second argument 2), so earlier
            // selections are not carried over.
            it.request = BetInfoRequest(ArrayList(), 2)
        }
    }

    override fun clear() {
        dialogFragment = null
    }

    override fun buildPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest {
        return PlaceBetRequest.createConfirmationPendingWagerStatus(uiModel)
    }

    override fun buildPlaceBetRequestWithAmount(betAmount: String, uiModel: BetUiModel): IPlaceBetRequest? {
        return null
    }

    override fun buildComboPlaceBetRequest(
        uiModel: BetUiModel,
        betSelectionList: List<*>
    ): IPlaceBetRequest {
        val imPlatform = uiModel.platform.im
        val betAmountMap = HashMap<Int, Double>()
        betSelectionList.map { it as IBet.BetSelection }.filter {
            !it.inputBetAmount.get().isNullOrBlank()
        }.forEach {
            betAmountMap[it.comboSelectionId.toInt()] = it.inputBetAmount.get()!!.toDouble()
        }
        // Only the first bhk entry is passed, and get(0) throws on an empty list; the accept-odds
        // flag is true only when the stored setting equals 2.
        return PlaceBetRequest.createComboPlaceBet(
            betAmountMap,
            uiModel.wagerItemList,
            imPlatform?.bhk?.get(0),
            imPlatform?.sdt,
            imPlatform?.bist,
            imPlatform?.bisthc,
            DataManager.getOrCreate(PlatformIdentifier.IM_CRAWLER).sportStorage.getAutomaticallyAcceptOddsChanged() == 2,
            false
        )
    }

    override fun bind(host: Any) {
        // The host must be a ComboBetDialogFragment or the cast throws; dispose runs after the
        // label is set, so the request is reset on every bind.
        dialogFragment = host as ComboBetDialogFragment
        dialogFragment?.model?.platform?.set("IM体育")
        dispose()
    }
}
