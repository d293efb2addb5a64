/*
 * Connects the combo bet dialog to the OB platform. bind stores a ComboBetDialogFragment, styles
 * its views and resets its request through dispose. clearBetSlip rebuilds that request from the
 * shared OB combo pool, then either refetches bet info or pauses polling. The build methods turn a
 * BetUiModel and the stakes entered per combination into place-bet requests. getErrorMessage sorts
 * each SdkException into a retry, a refetch, a result dialog or a message string. After clear,
 * every call that reaches the dialog through the fragment does nothing.
 */
package com.norvonor.sport.ui.pages.bet.platform.ob

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

class OBComboPlaceBet : PlaceBetUiHelper.Combo {

    /**
     * Set by bind and nulled by clear; methods reach the dialog only through safe calls on it.
     */
    var fragment: ComboBetDialogFragment? = null

    /**
     * True only for a non-empty URL containing the balance endpoint path; getErrorMessage passes
     * it to retryIfNeeded together with the balance fetch as the retried action.
     */
    private fun isBalanceUrl(requestUrl: String?): Boolean {
        return !requestUrl.isNullOrEmpty() && requestUrl.contains("yewu12/user/amount?")
    }

    @SuppressLint("SetTextI18n")
    override fun clearBetSlip() {
        // Nothing happens unless a BetInfoRequest.Request is bound.
        val request = fragment?.request as? BetInfoRequest.Request ?: return
        var size = 0
        // Both lists are emptied first because the loop appends to them; without this, earlier
        // selections would be duplicated on every call.
        request.bet.idList = emptyList()
        request.betSelection.orderMaxBetMoney = emptyList()
        // Walking with an explicit iterator lets entries whose id list is empty be removed from
        // the pool during the walk.
        val iterator = DataManager.getOrCreate(PlatformIdentifier.OB).oddsStorage.getComboPool().entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Assumes the second element of every pool value is a BetInfoRequest.Request; any
            // other type throws ClassCastException.
            val value = entry.value.second as BetInfoRequest.Request
            if (value.bet.idList.isEmpty()) {
                iterator.remove()
            } else {
                request.bet.idList = request.bet.idList + value.bet.idList
                request.betSelection.orderMaxBetMoney = request.betSelection.orderMaxBetMoney + value.betSelection.orderMaxBetMoney
                // oddsType ends up as that of the last non-empty entry visited.
                request.oddsType = value.oddsType
            }
        }
        size = request.bet.idList.size
        fragment?.binding?.tvComboCount?.text = size.toString()

        // Two pool entries with one id each give size 2 and a refetch; a single id gives 1, so the
        // dialog shows status 4 and stops its interval instead.
        if (size <= 1) {
            fragment?.apply {
                showStatus(4)
                pauseInterval()
            }
        } else {
            fragment?.fetchBetInfo()
        }
    }

    override val handler: WeakHandler?
        get() = null

    override fun calculateComboOdds(
        betSelection: IBet.BetSelection,
        betAmount: String,
        isEuOddType: Boolean
    ): Double {
        return betSelection.getWinAmount(
            PlatformIdentifier.OB,
            betAmount.toDouble(),
            isEuOddType
        ).toDouble()
    }

    override fun dispose() {
        // Replaces the request with one holding empty id and selection lists, so later fetches
        // start with no selections.
        fragment?.request = BetInfoRequest.createBetInfoRequest(
            BetInfoRequest.Bet(arrayListOf()),
            BetInfoRequest.BetSelection(arrayListOf()),
            ""
        )
    }

    override fun clear() {
        fragment = null
    }

    override val pageKey: String
        get() = OBComboPlaceBet::class.java.simpleName

    override fun buildPlaceBetRequestWithAmount(
        betAmount: String,
        uiModel: BetUiModel,
    ): IPlaceBetRequest? {
        // Always null; requests come only from buildPlaceBetRequest and buildComboPlaceBetRequest.
        return null
    }

    override fun buildPlaceBetRequest(
        uiModel: BetUiModel,
    ): IPlaceBetRequest {
        var wagerId = ""
        // Joins wager ids with commas and no trailing comma, so ids 11 and 12 give "11,12".
        uiModel.betSelectionItems.forEachIndexed { index, item ->
            wagerId += item.wagerId
            if (index != uiModel.betSelectionItems.size - 1) {
                wagerId += ","
            }
        }
        return PlaceBetRequest.createConfirmationPendingWagerStatus(wagerId, uiModel)
    }

    override fun buildComboPlaceBetRequest(uiModel: BetUiModel, betSelectionList: List<*>): IPlaceBetRequest {
        val wagerItems = mutableListOf<PlaceBetRequest.PlaceBet.BetSelectionItem>()
        val betSelectionItems = betSelectionList.map { it as IBet.BetSelection }
        // Only combinations with a non-blank stake become bets.
        val filteredBetSelectionList = betSelectionItems.filter { !it.inputBetAmount.get().isNullOrBlank() }
        filteredBetSelectionList.forEach { selectionItem ->
            val selectionList = mutableListOf<PlaceBetRequest.PlaceBet.WagerItem>()
            // Each kept combination gets one WagerItem per wager in the model, all carrying that
            // combination's stake. For example, three wagers and stakes on two combinations give
            // two BetSelectionItems of three WagerItems each.
            uiModel.wagerItemList.forEach { wagerItem ->
                val wagerItems = PlaceBetRequest.createWagerItem(
                    selectionItem.inputBetAmount.get().toString(), wagerItem.oddsType, wagerItem
                )
                selectionList.add(wagerItems)
            }
            // comboSelectionId.toInt throws if the id is not an integer string.
            val betSelectionItem = PlaceBetRequest.PlaceBet.BetSelectionItem(
                0,
                selectionList,
                selectionItem.noOfCombination,
                selectionItem.comboSelectionId.toInt(),
            )
            wagerItems.add(betSelectionItem)
        }
        // The odds display preference defaults to 1 when unset, and the last flag is true when
        // sport storage is not set to EU odds.
        return PlaceBetRequest.createComboBet(
            wagerItems,
            App.storageManager.userStorage().getInt("odds_display", 1),
            !DataManager.getOrCreate(PlatformIdentifier.OB).sportStorage.isEUOddsType()
        )
    }

    override fun isValidCombo(betSelectionList: List<IBet.BetSelection>?, wagerItemList: List<IBet>): Boolean {
        // True for a null or empty selection list, or when there are fewer wagers than selection
        // entries, such as two wagers against three entries.
        return betSelectionList.isNullOrEmpty() || wagerItemList.size < betSelectionList.size
    }

    override fun resetComboSelection() {
        fragment?.showStatus(3)
    }

    override fun bind(host: Any) {
        // The cast throws if host is not a ComboBetDialogFragment, and requireContext below throws
        // if the fragment is detached; dispose at the end gives every bind an empty request.
        fragment = host as ComboBetDialogFragment
        fragment?.model?.platform?.set("熊猫体育")
        fragment?.binding?.clTop?.setBackgroundResource(R.drawable.shape_common_button_tlf_20_bg)
        fragment?.binding?.layoutFooter?.tvExpanded?.setTextColor((host as Fragment).getColorFromRes(R.color.color_b83a3f))
        fragment?.binding?.layoutFooter?.ivExpanded?.imageTintList = ContextCompat.getColorStateList(fragment?.requireContext()!!, R.color.color_b83a3f)
        fragment?.binding?.actionPlaceBet?.setBackgroundResource(R.drawable.selector_common_button_15_bg)
        dispose()
    }

    override fun submitBet(uiModel: BetUiModel) {
        // The request is replaced with the next bet-info parameters only when the model carries OB
        // data.
        uiModel.platform.ob?.let { ob ->
            fragment?.request = ob.getNextBetInfoRequestParams()
        }
    }

    override fun getErrorMessage(e: SdkException): String {
        var errorMessage = ""
        // When handleCommonError takes the error, an empty message is returned.
        if (handleCommonError(e)) return errorMessage
        fragment?.let { fg ->
            if (SdkException.isHttpBadGatewayError(e)) {
                // Bad-gateway and non-placement timeout errors go to retryIfNeeded with a count
                // from countRetryTimes(e, 15).
                val maxRetry = countRetryTimes(e, 15)
                retryIfNeeded(maxRetry, isBalanceUrl(e.requestUrl)) {
                    fg.model.fetchUserBalance()
                }
            } else if (SdkException.isHttpTimeOutError(e)) {
                // A timeout on the bet-placement path is not retried; a fixed message asking the
                // user to check unsettled bets is returned instead.
                if (e.requestUrl?.contains("/v1/betOrder/bet") == true) {
                    errorMessage = "网络连接超时, 请请跳转到[未结算注单]页面查看是否已投注成功."
                } else {
                    val maxRetry = countRetryTimes(e, 15)
                    retryIfNeeded(maxRetry, isBalanceUrl(e.requestUrl)) {
                        fg.model.fetchUserBalance()
                    }
                }
            } else if (e.message().contains("赔率已变更")) {
                // When the odds have changed, bet info is refetched with the current request and
                // the server message is shown.
                fg.model.fetchBetIfo(PlatformIdentifier.OB, fg.request)
                errorMessage = e.message()
            } else if (e.code in "0401038" || e.message().contains("当前操作频繁")) {
                // Too-frequent operations produce no message
            } else if (e.message().contains("余额不足") || e.message().contains("金额不足")) {
                // For insufficient balance with a UI model, balance and total are copied in, the
                // keyboard is hidden, result dialog type 2 is shown and this dialog closes;
                // without a model, the server message is returned.
                fg.betInfoUiModel?.let {
                    it.userBalance = fg.model.userBalance.get().toString()
                    it.totalBetAmount = fg.model.totalBetAmount.get().toString()
                    fg.model.keyboardVisibilityObserver.set(View.GONE)
                    BetResultDialogFragment.newInstance(
                        2,
                        it, PlatformIdentifier.OB
                    ).show(fg.parentFragmentManager, BetResultDialogFragment::class.java.name)
                    fg.dismiss()
                } ?: run { errorMessage = e.message() }
            } else if (e.code in "0402009" || e.code in "0402010" || e.code in "0403002" || e.code in "0401024" || e.code in "0402027" || e.code in "0400467" || e.code in "0400469" || e.code in "0402008" ||
                e.code in "0402012" ||
                e.code in "0402016" ||
                e.code in "0402024" ||
                e.code in "0400451" ||
                e.code in "0400467" ||
                e.code in "0403004" ||
                e.code in "0408010"
            ) {
                // These codes refetch bet info and pass the server message through.
                fg.model.fetchBetIfo(
                    PlatformIdentifier.OB,
                    fg.request
                )
                errorMessage = e.message()
            } else if (e.message().contains("非法参数")) {
                // An illegal-parameter error empties the entire OB combo pool, not just this
                // request, then closes the dialog.
                DataManager.getOrCreate(PlatformIdentifier.OB).oddsStorage.clearComboPool()
                fg.dismiss()
                errorMessage = "盘口已失效，请重新选择"
            } else {
                // Code 40001 yields the literal "relogin" instead of the server text.
                if (e.code() == 40001) {
                    errorMessage = "relogin"
                } else {
                    errorMessage = e.message()
                }
            }
        }
        // Empty when no fragment is bound or the error was handled without a message.
        return errorMessage
    }
}
