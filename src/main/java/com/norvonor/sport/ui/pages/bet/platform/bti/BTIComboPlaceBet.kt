/*
 * Implements the BTI flavour of the combo bet helper for a combo bet dialog. bind attaches the
 * dialog, labels its platform and resets its bet-info request, and later calls read or replace
 * that request. Place-bet requests are built from the UI model, the selections and the BTI sport
 * storage's odds-type and auto-accept settings. clearBetSlip rebuilds the dialog request from the
 * shared BTI combo pool, then either fetches bet info again or shows an idle status.
 * getErrorMessage turns SDK failures into text for the user, and may retry balance fetches or open
 * a result dialog along the way.
 */
package com.norvonor.sport.ui.pages.bet.platform.bti

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

@SuppressLint("SetTextI18n")
@StabilityInferred(parameters = 0)
class BTIComboPlaceBet : PlaceBetUiHelper.Combo {

    /**
     * Set by bind and nulled by clear; every method that touches the dialog goes through a
     * null-safe call, so calls made after clear do nothing.
     */
    private var dialog: ComboBetDialogFragment? = null

    override fun calculateComboOdds(
        betSelection: IBet.BetSelection,
        betAmount: String,
        isEuOddType: Boolean
    ): Double {
        return betSelection.getWinAmount(
            PlatformIdentifier.BTI,
            betAmount.toDouble(),
            isEuOddType
        ).toDouble()
    }

    override fun isValidCombo(betSelectionList: List<IBet.BetSelection>?, wagerItemList: List<IBet>): Boolean {
        return betSelectionList.isNullOrEmpty()
    }

    override fun buildComboPlaceBetRequest(
        uiModel: BetUiModel,
        betSelectionList: List<*>
    ): IPlaceBetRequest {
        // 计算已输入下注金额的投注项的可赢金额
        betSelectionList.map { it as IBet.BetSelection }.filter {
            // Selections whose input is null, empty or whitespace are dropped here, and the !!
            // below relies on this filter.
            it.inputBetAmount.get().isNullOrBlank().not()
        }.forEach {
            it.getWinAmount(
                PlatformIdentifier.BTI,
                it.inputBetAmount.get()!!.toDouble(),
                true
            )
        }
        // Each element is cast, so anything other than a BetSelection throws; the third argument
        // negates the EU odds setting, so with EU odds on, false is passed, as in dispose.
        return PlaceBetRequest.createPlaceBetRequest(
            uiModel,
            betSelectionList.map { it as IBet.BetSelection },
            !DataManager.getOrCreate(PlatformIdentifier.BTI).sportStorage.isEUOddsType(),
            DataManager.getOrCreate(PlatformIdentifier.BTI).sportStorage.getAutomaticallyAcceptOddsChanged()
        )
    }

    override fun bind(host: Any) {
        // Any host that is not a ComboBetDialogFragment makes this cast throw ClassCastException.
        this.dialog = host as ComboBetDialogFragment
        host.model.platform.set("BTI体育")
        // dispose has to run after the assignment because it writes the fresh empty request onto
        // this dialog.
        dispose()
    }

    override val handler: WeakHandler?
        get() = dialog?.handler

    override fun buildPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest {
        return PlaceBetRequest.createConfirmationPendingWagerStatus(uiModel)
    }

    override fun buildPlaceBetRequestWithAmount(
        betAmount: String,
        uiModel: BetUiModel
    ): IPlaceBetRequest? {
        return null
    }

    override fun clearBetSlip() {
        dialog?.let { dialog ->
            val requestNew = dialog.request as BetInfoRequest.Request
            // Both lists are emptied first so the loop refills them only from pool entries that
            // still hold selections; the cast above throws if the dialog holds another request
            // type.
            requestNew.MatchInfoList.clear()
            requestNew.Selections.clear()

            DataManager.getOrCreate(PlatformIdentifier.BTI).oddsStorage.getComboPool().iterator().let { iterator ->
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val stringRequestPair = next.value.second as BetInfoRequest.Request
                    // 当前下注对象的投注项为空, 删除投注项
                    if (stringRequestPair.Selections.isEmpty()) {
                        // Removing through the iterator keeps the loop valid and drops empty
                        // entries from the shared pool itself; for pool entries with 2 and 0
                        // selections, one entry and 2 selections remain.
                        iterator.remove()
                    } else {
                        requestNew.MatchInfoList.addAll(stringRequestPair.MatchInfoList)
                        requestNew.Selections.addAll(stringRequestPair.Selections)
                    }
                }

                dialog.binding.tvComboCount.text = requestNew.MatchInfoList.size.toString()
                // With zero or one selection the dialog shows status 4 and pauses its interval;
                // the example's 2 selections lead to a fresh bet info fetch instead.
                if (requestNew.Selections.size <= 1) {
                    dialog.showStatus(4)
                    dialog.pauseInterval()
                } else {
                    dialog.fetchBetInfo()
                }
            }
        }
    }

    override fun dispose() {
        // The dialog request is replaced by one built from an empty list, so any earlier
        // selections are discarded.
        dialog?.request = BetInfoRequest.createBetInfoRequest(
            mutableListOf(),
            !DataManager.getOrCreate(PlatformIdentifier.BTI).sportStorage.isEUOddsType()
        )
    }

    override fun submitBet(uiModel: BetUiModel) {
        // When the platform's fb is null, the dialog keeps its current request.
        uiModel.platform.fb?.let { fb ->
            val refreshRequest = fb.getNextBetInfoRequestParams()
            dialog?.request = refreshRequest
        }
    }

    override fun resetComboSelection() {
        dialog?.showStatus(3)
    }

    override fun getErrorMessage(e: SdkException): String {
        // An error taken by the common handler returns an empty message, so nothing is shown.
        if (handleCommonError(e)) return ""

        dialog?.let { dialog ->
            return when {
                // For a 502, and for timeouts on requests other than placing bets, the retry
                // helper gets a count derived from the exception and 15, whether the failing URL
                // is the balance endpoint, and a balance refetch as its action.
                SdkException.isHttpBadGatewayError(e) -> {
                    // Http 502 服务器错误代码
                    retryIfNeeded(
                        countRetryTimes(e, 15),
                        e.requestUrl.isBalanceUrl()
                    ) {
                        dialog.model.fetchUserBalance()
                    }
                    ""
                }
                SdkException.isHttpTimeOutError(e) -> {
                    // A null request URL makes contains yield null, which falls to the else branch
                    // and is handled like a non-bet request.
                    return when (e.requestUrl?.contains("v1/betting/placeBets")) {
                        true -> {
                            // 下注请求超时
                            "网络连接超时, 请请跳转到[未结算注单]页面查看是否已投注成功."
                        }
                        else -> {
                            // 其他请求超时, 按需重试并获取账户余额
                            retryIfNeeded(
                                countRetryTimes(e, 15),
                                e.requestUrl.isBalanceUrl()
                            ) {
                                dialog.model.fetchUserBalance()
                            }
                            ""
                        }
                    }
                }
                else -> {
                    when {
                        // Matching is by substring of e.message(), and any text that no branch
                        // matches is returned as it is.
                        e.message().contains("赔率已变更") -> {
                            // 赔率变更, 拉取最新数据
                            dialog.model.fetchBetIfo(PlatformIdentifier.BTI, dialog.request)
                            e.message()
                        }
                        e.message().contains("余额不足") || e.message().contains("金额不足") -> {
                            // 余额不足, 显示投注结果弹窗
                            dialog.betInfoUiModel?.let {
                                it.userBalance = dialog.model.userBalance.get().toString()
                                it.totalBetAmount = dialog.model.totalBetAmount.get().toString()
                                dialog.model.keyboardVisibilityObserver.set(View.GONE)
                                // The balance and total are copied into the UI model before result
                                // type 2 is shown, and this dialog is then dismissed; without a
                                // bet info model the raw message is returned instead.
                                BetResultDialogFragment.newInstance(
                                    2,
                                    it,
                                    PlatformIdentifier.BTI
                                ).show(
                                    dialog.parentFragmentManager,
                                    BetResultDialogFragment::class.java.name
                                )
                                dialog.dismiss()
                                ""
                            } ?: e.message()
                        }
                        else -> {
                            e.message()
                        }
                    }
                }
            }
        }

        // Reached only when no dialog is bound.
        return ""
    }

    override fun clear() {
        // After this the handler getter returns null.
        dialog = null
    }

    /**
     * Resolves to the simple class name, BTIComboPlaceBet.
     */
    override val pageKey: String
        get() = BTIComboPlaceBet::class.java.simpleName


    /**
     * A null URL gives false; otherwise the result is true only when the URL contains the balance
     * path with its userName query.
     */
    fun String?.isBalanceUrl(): Boolean = this != null && this.contains("sport/v1/getBalance?userName=")
}
