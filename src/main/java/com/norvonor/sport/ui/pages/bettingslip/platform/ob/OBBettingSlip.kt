/*
 * Turns SDK errors and cash-out responses into UI state on a bound BettingSlipFragment and its
 * settled and unsettled child pages. bind stores the fragment and calls dispose, which builds
 * fresh settled, unsettled and cash-out-updates requests and writes them to the fragment's model;
 * selectTab and updateSettledState mutate those lateinit requests, so they need a prior bind. A
 * cash-out starts in showRecordItem, which either submits at once or queues the purchase ID and
 * fetches a status list; showCashOutSubmitted then calls applyCashOutStatus, which submits when
 * the price is unchanged or flags a new offer. clear drops the fragment, after which most handlers
 * return early.
 */
package com.norvonor.sport.ui.pages.bettingslip.platform.ob

import com.norvonor.runtime.components.looper.WeakHandler
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipUiHelper
import com.norvonor.sport.ui.widget.ripple.RippleButton
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.isWithin
import com.welvarix.sport.sdk.core.network.utils.logDebug
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmText2
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import timber.log.Timber

/**
 * The bound fragment is the only host state; most handlers copy it into a local and return early
 * when it is null.
 */
class OBBettingSlip : BettingSlipUiHelper {

    /**
     * Set by bind through an unchecked cast, so a host that is not a BettingSlipFragment throws
     * ClassCastException; set back to null by clear.
     */
    private var fragment: BettingSlipFragment? = null
    /**
     * Codes that getErrorMessage treats as a changed cash-out offer: each gets its own message and
     * moves the selected item to NewOffer.
     */
    private val priceChangeErrorCodes = listOf("0400531", "0400537")
    /**
     * Codes for which getErrorMessage only refreshes the unsettled page and returns the SDK text
     * unchanged.
     */
    private val refreshErrorCodes = listOf("0400496", "0400529")

    override fun bind(host: Any) {
        fragment = host as BettingSlipFragment
        // dispose reads fragment, so it must run after the assignment; it is also what initializes
        // the lateinit settledRequest and unSettledRequest.
        dispose()
    }

    /**
     * Returns the text to show for an SdkException and applies UI side effects along the way; an
     * empty string means show nothing. Errors handled by the base handleCommonError return empty
     * text, and with no bound fragment the raw SDK message is returned. An exception thrown while
     * handling is logged, and the message computed so far is returned.
     */
    override fun getErrorMessage(ex: SdkException): String {
        if (handleCommonError(ex)) {
            return ""
        }
        // Starts as the SDK text and is replaced only by branches that assign it, so refresh-code
        // and unmatched errors return the SDK text.
        var message = ex.message()
        val fragment = fragment ?: return message
        try {
            if (SdkException.isHttpTimeOutError(ex)) {
                // Without a request URL the failed call cannot be classified, so the timeout is
                // swallowed with no message.
                val requestUrl = ex.requestUrl ?: return ""
                try {
                    Umeng.onEventObject("code_1006_exception_time_out", "OB_Betting_Slip", requestUrl)
                    // A page needs a retry only when its record list is empty; a missing child
                    // fragment counts as not empty.
                    val settledRecordNoData = fragment.settledFragment?.isRecordsEmpty() ?: false
                    val unSettledRecordNoData = fragment.unSettledFragment?.isRecordsEmpty() ?: false
                    // Called without a maximum, so the default limit declared for countRetryTimes
                    // applies; the bad-gateway branch passes UiHelper.MAX_CONSECUTIVE_RETRIES.
                    val retryTimes = countRetryTimes(ex)
                    val shouldRetryCourse = settledRecordNoData || unSettledRecordNoData
                    // The base retryIfNeeded decides from the count and condition whether and when
                    // the callbacks run: delayAction refetches each empty page after 1500 ms, and
                    // action sets unsettled page state 1 when the failed call was a cash-out
                    // submission.
                    val retry = retryIfNeeded(retryTimes, shouldRetryCourse, 1500, delayAction = {
                        if (settledRecordNoData) fragment.settledFragment?.fetchOrderList()
                        if (unSettledRecordNoData) fragment.unSettledFragment?.fetchOrderList()
                    }, action = {
                        if (isPreSettleOrderRequest(requestUrl)) fragment.unSettledFragment?.updatePageState(1)
                    })
                    // A scheduled retry hides the error completely.
                    if (retry) return ""
                    // No retry scheduled: empty pages get value 2, the same value the 0400500
                    // branch sets for failed order-list loads.
                    if (settledRecordNoData) fragment.settledFragment?.updateLoadState(2)
                    if (unSettledRecordNoData) fragment.unSettledFragment?.updatePageState(2)
                    // Only a failed cash-out submission gets a user message (server connection
                    // timeout, cash-out request failed); other timeouts stay silent.
                    message = if (isPreSettleOrderRequest(requestUrl)) {
                        "服务器连接超时, 提前结算申请失败~"
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    Timber.e("Failed to . ${e.message}")
                    e.printStackTrace()
                    return ""
                }
                // Kept in its own try block so a failure here does not discard the chosen message;
                // it closes the cash_out_detail loading dialog when the detail request was the one
                // that failed.
                try {
                    if (isPreSettleDetailRequest(requestUrl)) {
                        fragment.settledFragment?.hideLoadingDialog("cash_out_detail")
                    }
                } catch (e: Exception) {
                    Timber.e("Failed to . ${e.message}")
                    e.printStackTrace()
                }
            } else if (SdkException.isHttpBadGatewayError(ex)) {
                val requestUrl = ex.requestUrl ?: return ""
                try {
                    Umeng.onEventObject("code_502_exception_bad_gateway", "OB_Betting_Slip", requestUrl)
                    val settledRecordNoData = fragment.settledFragment?.isRecordsEmpty() ?: false
                    val unSettledRecordNoData = fragment.unSettledFragment?.isRecordsEmpty() ?: false
                    val retryTimes = countRetryTimes(ex, UiHelper.MAX_CONSECUTIVE_RETRIES)
                    val shouldRetryCourse = settledRecordNoData || unSettledRecordNoData
                    val retry = retryIfNeeded(retryTimes, shouldRetryCourse, 3000, delayAction = {
                        if (settledRecordNoData) fragment.settledFragment?.fetchOrderList()
                        if (unSettledRecordNoData) fragment.unSettledFragment?.fetchOrderList()
                    }, action = {
                        if (isPreSettleOrderRequest(requestUrl)) fragment.unSettledFragment?.updatePageState(1)
                    })
                    if (retry) return ""
                    if (settledRecordNoData) fragment.settledFragment?.updateLoadState(2)
                    if (unSettledRecordNoData) fragment.unSettledFragment?.updatePageState(2)
                    message = if (isPreSettleOrderRequest(requestUrl)) {
                        "服务器网关故障, 提前结算申请失败~"
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    Timber.e("Failed to . ${e.message}")
                    e.printStackTrace()
                    return ""
                }
                try {
                    if (isPreSettleDetailRequest(requestUrl)) {
                        fragment.settledFragment?.hideLoadingDialog("cash_out_detail")
                    }
                } catch (e: Exception) {
                    Timber.e("Failed to . ${e.message}")
                    e.printStackTrace()
                }
            } else if (priceChangeErrorCodes.contains(ex.code)) {
                // Chooses the text by which of the two codes matched: 0400537 reports that the
                // cash-out amount changed, 0400531 that the score changed.
                message = if ("0400537".contains(ex.code)) {
                    "提前结算金额已变更"
                } else if ("0400531".contains(ex.code)) {
                    "提前结算比分已变更"
                } else {
                    ""
                }
                // 获取失败的 ID
                updateCashOutUiStateFromError(ex, BettingSlipUiModel.Record.Item.CashOutState.NewOffer)
            } else if (refreshErrorCodes.contains(ex.code)) {
                // 刷新
                fragment.unSettledFragment?.refresh()
            } else if ("0400527" == ex.code) {
                // 暂停提前结算
                updateCashOutUiStateFromError(ex, BettingSlipUiModel.Record.Item.CashOutState.Suspended)
                // Besides marking the selected item Suspended, pauses the confirmation polling
                // task; showCashOutConfirmation pauses the same key when it receives an empty
                // update list.
                fragment.unSettledFragment?.pausePolling("polling_fetch_cash_out_confirmation_api")
            } else if ("0401038" == ex.code || ex.message().contains("当前操作频繁")) {
                // 接口频繁调用异常
                // 获取重试次数
                val settledRecordNoData = fragment.settledFragment?.isRecordsEmpty() ?: false
                val unSettledRecordNoData = fragment.unSettledFragment?.isRecordsEmpty() ?: false
                // Uses the same empty-page retry as the network branches, with a 2000 ms delay and
                // no action callback; the branch matches either code 0401038 or the throttling
                // text in the message.
                val retryTimes = countRetryTimes(ex)
                val shouldRetryCourse = settledRecordNoData || unSettledRecordNoData
                val retry = retryIfNeeded(retryTimes, shouldRetryCourse, 2000, delayAction = {
                    if (settledRecordNoData) fragment.settledFragment?.fetchOrderList()
                    if (unSettledRecordNoData) fragment.unSettledFragment?.fetchOrderList()
                })
                // The busy-server text is shown only when no retry was scheduled; when a retry is
                // scheduled the SDK text is returned unchanged, because this branch does not
                // return empty.
                if (!retry) {
                    // 次数用尽 - 提示文案
                    message = "老板, 这会访问人数实在是太多了, 请过一会儿再试访问吧~"
                }
            } else if ("0400500" == ex.code) {
                // With a URL, the error is applied to the page or item and silenced; without one,
                // the branch ends and the SDK text is returned.
                val requestUrl = ex.requestUrl
                if (requestUrl != null) {
                    try {
                        if (isOrderListRequest(requestUrl)) {
                            // ex.tag names which order-list request failed; the unsettled page
                            // uses updatePageState and the settled page updateLoadState, both with
                            // 2.
                            when (ex.tag?.name) {
                                "unSettled" -> fragment.unSettledFragment?.updatePageState(2)
                                "settled" -> fragment.settledFragment?.updateLoadState(2)
                            }
                        } else if (isPreSettleOrderRequest(requestUrl)) {
                            // A failed cash-out submission moves the selected item to Rejected,
                            // taking any amount carried in ex.data.
                            updateCashOutUiStateFromError(ex, BettingSlipUiModel.Record.Item.CashOutState.Rejected)
                        }
                    } catch (e: Exception) {
                        Timber.e("Failed to . ${e.message}")
                        e.printStackTrace()
                    }
                    // 此类错误不显示提示
                    return ""
                }
            } else {
                // 其他异常
                val requestUrl = ex.requestUrl
                // Gets the same page and item updates as 0400500, but the SDK message is kept and
                // returned.
                if (requestUrl != null) {
                    if (isOrderListRequest(requestUrl)) {
                        when (ex.tag?.name) {
                            "unSettled" -> fragment.unSettledFragment?.updatePageState(2)
                            "settled" -> fragment.settledFragment?.updateLoadState(2)
                        }
                    } else if (isPreSettleOrderRequest(requestUrl)) {
                        updateCashOutUiStateFromError(ex, BettingSlipUiModel.Record.Item.CashOutState.Rejected)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return message
    }

    /**
     * Handles the reply to a cash-out submission. A toast containing the success text or the code
     * [0400524] means Pending; an empty or any other toast means Rejected. The item is looked up
     * by wagerId; if it is absent, the unsettled page resets its submit states for that ID
     * instead. Confirmation polling starts only for Pending, from the update callback.
     */
    override fun showCashOutDetail(cashOutResponse: BettingSlipUiModel.CashOutResponse) {
        val result = cashOutResponse.ob ?: return
        val fragment = fragment ?: return
        val unSettledFragment = fragment.unSettledFragment ?: return
        val submitCashOutResponse = result.submitCashOutResponse ?: return
        val purchaseId = submitCashOutResponse.wagerId ?: return
        val toastStatus = submitCashOutResponse.toast

        val state = if (!TextUtils.isEmpty(toastStatus)) {
            if (toastStatus != null && toastStatus.contains("提交申请成功")) {
                BettingSlipUiModel.Record.Item.CashOutState.Pending
            } else if (toastStatus != null && toastStatus.contains("[0400524]")) {
                BettingSlipUiModel.Record.Item.CashOutState.Pending
            } else {
                BettingSlipUiModel.Record.Item.CashOutState.Rejected
            }
        } else {
            BettingSlipUiModel.Record.Item.CashOutState.Rejected
        }

        // Searches adapter.mutable, whereas the other handlers search adapter.models.
        val targetItem = unSettledFragment.adapter.mutable.asSequence()
            .filterIsInstance<BettingSlipUiModel.Record.Item>()
            .firstOrNull { it.purchaseId == purchaseId } ?: run {
            unSettledFragment.resetAllStatesAfterSubmitCashOutCannotFindPurchaseId(purchaseId)
            return
        }
        unSettledFragment.updateCashOutUiState(targetItem.purchaseId, state, targetItem) {
            if (state == BettingSlipUiModel.Record.Item.CashOutState.Pending) {
                unSettledFragment.startCashOutConfirmationPolling()
            }
        }
    }

    /**
     * Applies a fresh cash-out status list to the unsettled page. It returns early when the page
     * has no models or the list is empty; otherwise it first resumes suspended cash-outs. Each
     * status is matched by orderNo to an item not yet in cashOutAcceptedPurchaseIds, so accepted
     * items keep their amount, and unmatched statuses are skipped.
     */
    override fun showCashOutSubmitted(cashOutResponse: BettingSlipUiModel.CashOutResponse) {
        val fragment = fragment ?: return
        val unSettledFragment = fragment.unSettledFragment ?: return
        val result = cashOutResponse.ob ?: return
        val cashOutStatusList = result.cashOutStatusListResponse
        if (unSettledFragment.adapter.models.isNullOrEmpty()) return
        if (cashOutStatusList.isNullOrEmpty()) return
        unSettledFragment.resumeSuspendedCashOut()
        // 按最新状态更新对应投注记录的提前结算金额
        for (cashOutStatus in cashOutStatusList) {
            val item = unSettledFragment.adapter.models?.asSequence()?.filterIsInstance<BettingSlipUiModel.Record.Item>()
                ?.filter { !unSettledFragment.viewModel.cashOutAcceptedPurchaseIds.contains(it.purchaseId) }?.firstOrNull { it.purchaseId == cashOutStatus.orderNo } ?: continue
            // applyCashOutStatus compares against the current cashOutAmount, so it must run before
            // the overwrite below. For a queued item at 10.0, a preSettleMaxWin of 10.0 submits
            // it; 12.0 marks it NewOffer, and the item then shows 12.0.
            applyCashOutStatus(cashOutStatus, item)
            item.cashOutAmount = cashOutStatus.preSettleMaxWin
            item.updateCashOutAmount()
        }
    }

    /**
     * Shows only the first cash-out detail entry in a transparent dialog sized to 80% of the
     * screen width, e.g. 864 px on a 1080 px display. Amounts are formatted with two digits, and
     * createTime is converted with toLong and formatted as milliseconds.
     */
    override fun showCashOutUpdate(cashOutResponse: BettingSlipUiModel.CashOutResponse) {
        val result = cashOutResponse.ob ?: return
        val detail = result.cashOutDetailResponse?.firstOrNull() ?: return
        val fragment = fragment ?: return
        val dialog = Dialog(fragment.requireActivity(), R.style.DialogTransparent)
        dialog.setContentView(R.layout.item_latest_buy_back_detail)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            val width = (fragment.requireContext().resources.displayMetrics.widthPixels * 0.8).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The non-null assertions require the layout to contain each of these view IDs; a missing
        // one throws.
        dialog.findViewById<RippleButton>(R.id.action_confirm)!!.setOnClickListener {
            dismissDialog(dialog, it)
        }
        with(detail) {
            dialog.findViewById<TextView>(R.id.tv_cash_out_stake)!!.text = toStringWithTwoDigits(preBetAmount)
            dialog.findViewById<TextView>(R.id.tv_cash_out_refund_amount)!!.text = toStringWithTwoDigits(settleAmount)
            dialog.findViewById<TextView>(R.id.tv_cash_out_profit)!!.text = toStringWithTwoDigits(profit)
            dialog.findViewById<TextView>(R.id.tv_cash_out_order_number)!!.text = preOrderNo
            dialog.findViewById<TextView>(R.id.tv_cash_out_date)!!.text = createTime.toLong().millisecondsToMMddHHmmText2()
        }
        dialog.show()
    }

    /**
     * Processes confirmation polling results. A missing or empty update list pauses polling and
     * suspends each pending purchase found on the page. Otherwise, each update with a matching
     * item has its error text cleared and is routed by preSettleOrderStatus: 0 becomes Pending, 1
     * becomes Accepted with the returned amount, and 2 becomes Rejected or NewOffer; any other
     * value only clears the error text.
     */
    override fun showCashOutConfirmation(cashOutResponse: BettingSlipUiModel.CashOutResponse) {
        val fragment = fragment ?: return
        val unSettledFragment = fragment.unSettledFragment
        val result = cashOutResponse.ob
        val updates = result?.cashOutUpdatesResponse

        if (updates.isNullOrEmpty()) {
            unSettledFragment.pausePolling("polling_fetch_cash_out_confirmation_api")
            val cashOutPendingPurchaseIds = unSettledFragment.viewModel.cashOutPendingPurchaseIds
            // 后提交的先处理
            val statuses = cashOutPendingPurchaseIds.reversed()
            statuses.forEach { status ->
                val item = unSettledFragment.adapter.models?.asSequence()?.filterIsInstance<BettingSlipUiModel.Record.Item>()
                    ?.find { it.purchaseId == status } ?: return@forEach
                // The cast throws if the observable holds anything but a CashOutState; the value
                // is only logged.
                val state = item.cashOutUIState.get() as BettingSlipUiModel.Record.Item.CashOutState
                logDebug("暂停提前结算: [${item.purchaseId}]: $state")
                unSettledFragment.updateCashOutUiState(
                    item.purchaseId, BettingSlipUiModel.Record.Item.CashOutState.Suspended, item
                )
            }
            return
        }
        // 判断是否在当前页面中
        for (response in updates) {
            val item = unSettledFragment.adapter.models?.asSequence()?.filterIsInstance<BettingSlipUiModel.Record.Item>()
                ?.find { it.purchaseId == response.orderNo } ?: continue
            item.cashOutErrorMessage.set("")
            when (response.preSettleOrderStatus) {
                0 -> {
                    // 待用户确认
                    unSettledFragment.updateCashOutUiState(
                        item.purchaseId, BettingSlipUiModel.Record.Item.CashOutState.Pending, item
                    )
                }

                1 -> {
                    // 用户已确认
                    unSettledFragment.updateCashOutUiState(
                        item.purchaseId, BettingSlipUiModel.Record.Item.CashOutState.Accepted, item
                    )
                    if (!TextUtils.isEmpty(response.frontSettleAmount)) {
                        item.cashOutAmount = response.frontSettleAmount.toDouble()
                        item.updateCashOutAmount()
                    }
                }

                2 -> {
                    // 用户已拒绝
                    if (TextUtils.isEmpty(response.frontSettleAmount)) {
                        unSettledFragment.updateCashOutUiState(
                            item.purchaseId, BettingSlipUiModel.Record.Item.CashOutState.Rejected, item
                        )
                        // 直接退出，不显示变盘
                        continue
                    }
                    // Example: an item showing 15.5 with frontSettleAmount 15.5 becomes Rejected,
                    // while 16.0 replaces the amount and becomes NewOffer. The comparison is exact
                    // Double equality.
                    val preSettleAmount = response.frontSettleAmount.toDouble()
                    // 判断是否等于当前的提前结算金额，如果等于，直接展示退出
                    if (item.cashOutAmount == preSettleAmount) {
                        unSettledFragment.updateCashOutUiState(
                            item.purchaseId, BettingSlipUiModel.Record.Item.CashOutState.Rejected, item
                        )
                        // 直接退出，不显示变盘
                        continue
                    }
                    // 不等于说明变盘了
                    item.cashOutAmount = preSettleAmount
                    item.updateCashOutAmount()
                    unSettledFragment.updateCashOutUiState(
                        item.purchaseId, BettingSlipUiModel.Record.Item.CashOutState.NewOffer, item
                    )
                }
            }
        }
    }

    /**
     * These overrides only forward to the BettingSlipUiHelper defaults.
     */
    override fun handleCommonError(e: SdkException): Boolean = super.handleCommonError(e)

    override fun countRetryTimes(e: SdkException, maxRetryTimes: Int): Int = super.countRetryTimes(e, maxRetryTimes)

    override fun retryIfNeeded(
        errorRetryTimes: Int,
        condition: Boolean,
        delay: Long,
        delayAction: (() -> Unit)?,
        action: (() -> Unit)?,
    ): Boolean = super.retryIfNeeded(errorRetryTimes, condition, delay, delayAction, action)

    /**
     * The key is the simple class name, OBBettingSlip.
     */
    override val pageKey: String get() = OBBettingSlip::class.java.simpleName

    /**
     * The handler comes from the fragment, so it is null once clear has run.
     */
    override val handler: WeakHandler? get() = fragment?.handler

    override fun onRelease() = super.onRelease()

    /**
     * Drops only the fragment; the lateinit requests keep their values until the next bind.
     */
    override fun clear() {
        fragment = null
    }

    /**
     * These helpers classify a failed call by a substring match on its URL; a null URL never
     * matches.
     */
    private fun isOrderListRequest(requestUrl: String?): Boolean {
        return requestUrl != null && requestUrl.contains("betRecord/getOrderListPB")
    }

    private fun isPreSettleOrderRequest(requestUrl: String?): Boolean {
        return requestUrl != null && requestUrl.contains("betOrder/orderPreSettle")
    }

    fun isPreSettleDetailRequest(requestUrl: String?): Boolean {
        return requestUrl != null && requestUrl.contains("betRecord/getPreSettleOrderDetail")
    }

    /**
     * 根据错误，将投注记录对应的 item 的提前结算状态变更
     *
     * @param e           提供当前发生的错误信息
     * @param target      要变更到的提前结算状态
     */
    private fun updateCashOutUiStateFromError(
        e: SdkException, target: BettingSlipUiModel.Record.Item.CashOutState
    ) {
        val fragment = fragment ?: return
        // The target is the unsettled page's selectedItem and not anything carried by the
        // exception, so the error applies to whichever item is currently selected.
        val purchaseId = fragment.unSettledFragment.selectedItem?.wagerId
        // 定位到当前点击的 item
        val targetItem = fragment.unSettledFragment.adapter.models?.asSequence()?.filterIsInstance<BettingSlipUiModel.Record.Item>()?.find {
            it.purchaseId == purchaseId
        } ?: return
        // 尝试从异常 data 中解析出最新的提前结算金额，解析失败时把原文一并传出
        var amount = e.data as? String
        if (amount != null) {
            try {
                // Example: data "12.50" sets the amount to 12.5 and passes null below, while an
                // unparsable string leaves the amount and is passed on unchanged.
                targetItem.cashOutAmount = amount.toDouble()
                targetItem.updateCashOutAmount()
                amount = null
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        fragment.unSettledFragment.updateCashOutUiState(targetItem.purchaseId, target, targetItem, amount)
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Assigned only by dispose while a fragment is bound; selectTab and updateSettledState write
     * to it.
     */
    lateinit var settledRequest: BettingSlipRequest.Settled

    lateinit var unSettledRequest: BettingSlipRequest.UnSettled

    override fun pollCashOutPurchases(idList: Set<String>) {
        // The ID set is turned into a list in its iteration order and replaces the model's
        // status-list request.
        fragment?.model?.cashOutStatusListRequest = BettingSlipRequest.createCashOutStatusListRequest(idList.toList())
    }

    override fun findBettingSlipRequest(purchaseId: String): IBettingSlipRequest = BettingSlipRequest.createCashOutDetailRequest(purchaseId)

    /**
     * Tab positions are zero-based and timeType is one-based, so position 0 sends timeType 1.
     * Failures, including an uninitialized settledRequest, are logged and ignored.
     */
    override fun selectTab(selectedPosition: Int) {
        try {
            fragment?.settledFragment?.let {
                it.updateDateTabs(selectedPosition)
                settledRequest.timeType = selectedPosition + 1
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Checks the four parts of the payload in a fixed order, and each block passes the whole
     * response to its handler, which reads its own part again. Several parts in one response are
     * all handled; the detail part first closes the cash_out_detail loading dialog.
     */
    override fun showCashOutNewOffer(cashOutResponse: BettingSlipUiModel.CashOutResponse) {
        val result = cashOutResponse.ob ?: return
        result.submitCashOutResponse.ifNonNull {
            showCashOutDetail(cashOutResponse)
        }
        result.cashOutStatusListResponse.ifNonNull {
            showCashOutSubmitted(cashOutResponse)
        }
        result.cashOutUpdatesResponse.ifNonNull {
            showCashOutConfirmation(cashOutResponse)
        }
        result.cashOutDetailResponse.ifNonNull {
            fragment?.hideLoadingDialog("cash_out_detail")
            showCashOutUpdate(cashOutResponse)
        }
    }

    /**
     * Starts a cash-out: the item is marked Pending at once. If isWithin(2) is false for the last
     * status-list fetch, the ID is queued once and a new status list is fetched, and
     * applyCashOutStatus later submits the item or flags a new offer. If it is true, the submit
     * request is sent immediately.
     */
    override fun showRecordItem(item: BettingSlipUiModel.Record.Item) {
        val fragment = fragment ?: return
        val model = fragment.model ?: return
        fragment.unSettledFragment?.updateCashOutUiState(item.purchaseId, BettingSlipUiModel.Record.Item.CashOutState.Pending, item)
        val timeout = model.latestRequestCashOutStatusListApiTimeMillis.isWithin(2)
        if (!timeout) {
            if (!model.priceCheckingQueueBeforeSubmitCashOut.contains(item.purchaseId)) {
                model.priceCheckingQueueBeforeSubmitCashOut.add(item.purchaseId)
            }
            model.fetchCashOutStatusList(false)
            return
        }
        model.submitCashOut(BettingSlipRequest.createSubmitCashOutRequest(item))
    }

    override fun countReachingTheMaximumLimitedToastTimes(e: SdkException, times: Int): Int = super.countReachingTheMaximumLimitedToastTimes(e, times)

    override fun isEarlyOrComboMarket(): Boolean = super.isEarlyOrComboMarket()

    /**
     * Only the settled page paginates here. hasNext advances the page; otherwise the page steps
     * back by one while above 1. Example: page 3 without next becomes 2, and page 1 stays 1.
     */
    override fun updateSettledState(isSettled: Boolean, hasNext: Boolean) {
        if (!isSettled) return
        if (hasNext) ++settledRequest.page
        else if (settledRequest.page > 1) --settledRequest.page
    }

    /**
     * Creates new request objects and stores each one both here and in the fragment's model, so
     * both hold the same instance and later page or timeType changes reach the model. Does nothing
     * without a fragment.
     */
    override fun dispose() {
        fragment?.apply {
            unSettledRequest = BettingSlipRequest.createUnSettledBettingSlipRequest().also {
                model.unSettledRequest = it
            }
            settledRequest = BettingSlipRequest.createSettledBettingSlipRequest().also {
                model.settledRequest = it
            }
            model.updateCashOutListStatusRequest = BettingSlipRequest.createCashOutUpdatesRequest()
        }
    }

    /**
     * Acts only on IDs queued by showRecordItem and removes the ID first, so each queued price
     * check runs once. An equal preSettleMaxWin submits the cash-out; any difference moves the
     * item to NewOffer.
     */
    fun applyCashOutStatus(cashOutStatusList: CashOutStatusListResponse, item: BettingSlipUiModel.Record.Item) {
        val fragment = fragment ?: return
        val model = fragment.model ?: return
        val purchaseId = item.purchaseId
        if (!model.priceCheckingQueueBeforeSubmitCashOut.contains(purchaseId)) {
            return
        }
        model.priceCheckingQueueBeforeSubmitCashOut.remove(purchaseId)
        if (cashOutStatusList.preSettleMaxWin == item.cashOutAmount) {
            model.submitCashOut(BettingSlipRequest.createSubmitCashOutRequest(item))
            return
        }
        fragment.unSettledFragment?.updateCashOutUiState(purchaseId, BettingSlipUiModel.Record.Item.CashOutState.NewOffer, item)
    }
}
