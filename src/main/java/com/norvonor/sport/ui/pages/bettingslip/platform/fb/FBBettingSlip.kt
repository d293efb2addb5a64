/*
 * Adapts the betting-slip screen to the FB sport data source, working for a BettingSlipFragment
 * host. bind stores the host and calls dispose, which builds fresh settled and unsettled list
 * requests and hands them to the host model; selectTab and updateSettledState later change
 * settledRequest, so they need a bound host first. SDK errors are turned into page states,
 * cash-out item states and a user message, with automatic refetches on timeouts and gateway
 * errors. The cash-out flow runs through the model's shared purchase-id sets: showRecordItem
 * submits or queues a price check, status-list replies come back through showCashOutSubmitted, and
 * submit and confirmation replies update each item's state.
 */
package com.norvonor.sport.ui.pages.bettingslip.platform.fb

import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipUiHelper
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.CashOutResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.isWithin
import timber.log.Timber
import java.time.ZoneId

class FBBettingSlip : BettingSlipUiHelper {
    /**
     * getErrorMessage checks these three lists after the timeout and gateway cases. The lists
     * share no codes, so the order among them does not matter; a code in none of them, such as
     * 12011, falls through to the URL-based else branch.
     */
    val purchaseNotFoundCodes = listOf(12001, 12002, 12008, 12017)
    val rejectedCodes = listOf(12009, 12010, 12012, 12013, 12014, 12015, 12016)
    val newOfferCodes = listOf(12007, 12018)
    /**
     * Null before bind and after clear; most methods return early while it is null.
     */
    var bettingSlipFragment: BettingSlipFragment? = null
    /**
     * Both requests are assigned only in dispose, and only when a host is bound; reading them
     * before that throws UninitializedPropertyAccessException, which updateSettledState does not
     * catch.
     */
    lateinit var settledRequest: BettingSlipRequest.BettingSlipRequest
    lateinit var unSettledRequest: BettingSlipRequest.BettingSlipRequest

    override val pageKey: String get() = FBBettingSlip::class.java.simpleName

    /**
     * The cast throws ClassCastException for any other host type. The host is stored before
     * dispose runs because dispose returns at once while no host is set.
     */
    override fun bind(host: Any) {
        bettingSlipFragment = host as BettingSlipFragment
        dispose()
    }

    /**
     * Only the host is dropped; the two requests keep their last values until the next dispose.
     */
    override fun clear() {
        bettingSlipFragment = null
    }

    override val handler: WeakHandler? get() = bettingSlipFragment?.handler

    /**
     * The FB helper has no request lookup by purchase id, so every call gets null.
     */
    override fun findBettingSlipRequest(purchaseId: String): IBettingSlipRequest? {
        return null
    }

    /**
     * Turns the chosen date tab into the settled request's time window. An empty tab clears both
     * bounds to null. An empty period string also becomes null. A non-numeric one throws
     * NumberFormatException into the catch; if only endTime fails, startTime keeps its new value
     * and endTime its old one.
     */
    override fun selectTab(selectedPosition: Int) {
        try {
            val settledFragment = bettingSlipFragment ?: return

            // Update the time
            val dateTab = settledFragment.settledFragment.updateDateTabs(selectedPosition)
            val (startTime, endTime) = if (dateTab.isEmpty()) {
                Pair<String?, String?>(null, null)
            } else {
                // Etc/GMT+4 is the fixed offset UTC−04:00, since Etc zone names invert the sign.
                TimeZoneHelper.getTimePeriod(dateTab, ZoneId.of("Etc/GMT+4"), null)
            }
            settledRequest.startTime = startTime?.takeIf { it.isNotEmpty() }?.toLong()
            settledRequest.endTime = endTime?.takeIf { it.isNotEmpty() }?.toLong()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Each call replaces both requests with new ones and assigns them to the host model as well.
     * It then resets the cash-out status-list request to an empty purchase list.
     */
    override fun dispose() {
        val settledFragment = bettingSlipFragment ?: return

        // Reset to initial state
        unSettledRequest = BettingSlipRequest.createUnSettledBettingSlipRequest().also {
            settledFragment.model.unSettledRequest = it
        }

        settledRequest = BettingSlipRequest.createSettledBettingSlipRequest(pageNumber = 1, timeType = "今天", orderBy = 2).also {
            settledFragment.model.settledRequest = it
        }

        pollCashOutPurchases(mutableSetOf())
    }

    /**
     * An empty string means the error was handled with nothing to show; this happens when
     * handleCommonError accepts the error, and on the timeout and gateway paths. An unbound host
     * gets the SDK message unchanged.
     */
    override fun getErrorMessage(e: SdkException): String {
        if (handleCommonError(e)) {
            return ""
        }

        var message = e.message()
        val settledFragment = bettingSlipFragment ?: return message

        try {
            when {
                SdkException.isHttpTimeOutError(e) -> {
                    message = ""
                    val requestUrl = e.requestUrl
                    if (requestUrl != null) {
                        Umeng.onEventObject("code_1006_exception_time_out", "FB_Betting_Slip", requestUrl)

                        // Emptiness is read once here and reused by both the retry block and the
                        // fallback. Example: settled list empty, unsettled not empty → only the
                        // settled list refetches; without a retry, only the settled list gets load
                        // state 2.
                        val settledPageIsEmpty = settledFragment.settledFragment.isRecordsEmpty()
                        val unSettledPageIsEmpty = settledFragment.unSettledFragment.isRecordsEmpty()
                        val times = countRetryTimes(e)
                        val retry = settledPageIsEmpty || unSettledPageIsEmpty
                        // The timeout path uses the default retry count and a 1500 ms delay; the
                        // bad-gateway branch below passes UiHelper.MAX_CONSECUTIVE_RETRIES and
                        // waits 3000 ms.
                        val retriedIfNeeded = retryIfNeeded(times, retry, 1500L, {
                            if (settledPageIsEmpty) {
                                settledFragment.settledFragment.fetchOrderList()
                            }

                            if (unSettledPageIsEmpty) {
                                settledFragment.unSettledFragment.fetchOrderList()
                            }
                        }, {
                            if (isCashOutUrl(requestUrl)) {
                                settledFragment.unSettledFragment.updatePageState(1)
                            }
                        })

                        // A user message is only produced when no retry was made and the failed
                        // call was a cash-out submit; for a failed list request the message stays
                        // empty.
                        if (!retriedIfNeeded) {
                            if (settledPageIsEmpty) {
                                settledFragment.settledFragment.updateLoadState(2)
                            }
                            if (unSettledPageIsEmpty) {
                                settledFragment.unSettledFragment.updatePageState(2)
                            }
                            if (isCashOutUrl(requestUrl)) {
                                message = "服务器连接超时, 提前结算申请失败~"
                            }
                        }
                    }
                }

                // Same flow as the timeout branch, apart from the analytics event, retry limit,
                // delay and message text.
                SdkException.isHttpBadGatewayError(e) -> {
                    message = ""
                    val requestUrl = e.requestUrl
                    if (requestUrl != null) {
                        Umeng.onEventObject("code_502_exception_bad_gateway", "FB_Betting_Slip", requestUrl)

                        val settledPageIsEmpty = settledFragment.settledFragment.isRecordsEmpty()
                        val unSettledPageIsEmpty = settledFragment.unSettledFragment.isRecordsEmpty()
                        val times = countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES)
                        val retry = settledPageIsEmpty || unSettledPageIsEmpty
                        val retriedIfNeeded = retryIfNeeded(times, retry, 3000L, {
                            if (settledPageIsEmpty) {
                                settledFragment.settledFragment.fetchOrderList()
                            }

                            if (unSettledPageIsEmpty) {
                                settledFragment.unSettledFragment.fetchOrderList()
                            }
                        }, {
                            if (isCashOutUrl(requestUrl)) {
                                settledFragment.unSettledFragment.updatePageState(1)
                            }
                        })

                        if (!retriedIfNeeded) {
                            if (settledPageIsEmpty) {
                                settledFragment.settledFragment.updateLoadState(2)
                            }
                            if (unSettledPageIsEmpty) {
                                settledFragment.unSettledFragment.updatePageState(2)
                            }
                            if (isCashOutUrl(requestUrl)) {
                                message = "服务器网关故障, 提前结算申请失败~"
                            }
                        }
                    }
                }

                // The status list is refetched before the item is updated, so the newly offered
                // amount can reach the item through showCashOutSubmitted.
                newOfferCodes.contains(e.code()) -> {
                    settledFragment.model.fetchCashOutStatusList(false)
                    updateCashOutUiState(e, Item.CashOutState.NewOffer)
                }

                rejectedCodes.contains(e.code()) -> {
                    updateCashOutUiState(e, Item.CashOutState.Rejected)
                }

                // The SDK tag's name is passed as the purchase id; a missing tag passes null.
                purchaseNotFoundCodes.contains(e.code()) -> {
                    settledFragment.unSettledFragment.resetAllStatesAfterSubmitCashOutCannotFindPurchaseId(e.tag?.name, e.message)
                }

                else -> {
                    // The unsettled list is failed through updatePageState and the settled list
                    // through updateLoadState. Bet-list errors whose tag names neither list are
                    // ignored; in every else case the SDK message is returned.
                    val requestUrl = e.requestUrl
                    if (requestUrl != null) {
                        if (isBetListUrl(requestUrl)) {
                            when (e.tag?.name) {
                                "unSettled" -> settledFragment.unSettledFragment.updatePageState(2)
                                "settled" -> settledFragment.settledFragment.updateLoadState(2)
                            }
                        } else if (isCashOutUrl(requestUrl)) {
                            updateCashOutUiState(e, Item.CashOutState.Rejected)
                        }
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
     * Matches a path fragment anywhere in the URL; a null URL never matches.
     */
    private fun isBetListUrl(url: String?): Boolean {
        return url?.contains("v1/order/bet/list") == true
    }

    private fun isCashOutUrl(url: String?): Boolean {
        return url?.contains("v1/order/cashOut/bet") == true
    }

    // Applies the amount carried by the error to the matching item; if it cannot be parsed it is shown as the message
    private fun updateCashOutUiState(e: SdkException, cashOutState: Item.CashOutState) {
        val fragment = bettingSlipFragment ?: return
        // Without an SDK tag, the selected item's wagerId is used. The comparison with purchaseId
        // is equality on Any, so a tag of another type matches nothing, and then the UI is left
        // unchanged.
        val tag: Any? = e.tag ?: fragment.unSettledFragment.selectedItem?.wagerId
        val item = fragment.unSettledFragment.adapter.models?.asSequence()?.filterIsInstance<Item>()?.firstOrNull {
            it.purchaseId == tag
        } ?: return

        // Example: data "12.5" sets cashOutAmount to 12.5 and shows no message; data "abc" fails
        // to parse and "abc" becomes the message; non-string data gives a null message.
        val errorMessage = (e.data as? String)?.let { amount ->
            try {
                item.cashOutAmount = amount.toDouble()
                item.updateCashOutAmount()
                null
            } catch (ex: Exception) {
                ex.printStackTrace()
                amount
            }
        }
        fragment.unSettledFragment.updateCashOutUiState(item.purchaseId, cashOutState, item, errorMessage)
    }

    /**
     * Marks the item Pending, then submits its stored FB request or queues a price check. Queued
     * ids are submitted later by submitIfPriceChecked, once a status-list reply says they can be
     * sold. An item without an FB request returns before the Pending update.
     */
    override fun showRecordItem(item: Item) {
        val fragment = bettingSlipFragment ?: return
        val request = item.cashOutRequest.fb?.request ?: return
        val model = fragment.model

        fragment.unSettledFragment.updateCashOutUiState(item.purchaseId, Item.CashOutState.Pending, item)
        // Submit directly only if the status list was requested recently, otherwise check the price first
        if (model.latestRequestCashOutStatusListApiTimeMillis.isWithin(2)) {
            model.submitCashOut(request)
        } else {
            // The contains check keeps each purchase id in the queue once, however many times it
            // is tapped.
            if (!model.priceCheckingQueueBeforeSubmitCashOut.contains(item.purchaseId)) {
                model.priceCheckingQueueBeforeSubmitCashOut.add(item.purchaseId)
            }

            model.fetchCashOutStatusList(false)
        }
    }

    /**
     * Handles a status-list reply. Each record is matched to the first item with the same purchase
     * id that is not yet accepted, so accepted items keep their amount.
     */
    override fun showCashOutSubmitted(cashOutResponse: CashOutResponse) {
        val host = bettingSlipFragment ?: return
        val fragment = host.unSettledFragment

        val records = cashOutResponse.fb?.cashOutStatusListResponse?.pr
        if (fragment.adapter.models.isNullOrEmpty() || records.isNullOrEmpty()) {
            return
        }

        for (data in records) {
            fragment.adapter.models?.asSequence()?.filterIsInstance<Item>()?.filter {
                !fragment.viewModel.cashOutAcceptedPurchaseIds.contains(it.purchaseId)
            }?.firstOrNull {
                it.purchaseId == data.oid
            }?.let { item ->
                item.cashOutAmount = (data.amt ?: 0.0) * item.totalStakes.toDouble()
                item.updateCashOutAmount()

                // Suspension is updated before the queued submit; both read the same canSell
                // result.
                updateSuspendedState(data, item)
                submitIfPriceChecked(data, item)
            }
        }
    }

    /**
     * Switches a purchase between suspended and sellable. When a suspended purchase turns
     * sellable, it moves into the polling set. When it turns unsellable it is added once, and the
     * Suspended UI update runs only on that first change; later unsellable records change nothing.
     */
    fun updateSuspendedState(cashOutStatus: CashOutStatusListResponse.Pr, item: Item) {
        val fragment = bettingSlipFragment ?: return
        val model = fragment.model
        val purchaseId = cashOutStatus.oid
        if (cashOutStatus.canSell()) {
            if (model.cashOutSuspendedPurchaseIds.contains(purchaseId)) {
                model.cashOutSuspendedPurchaseIds.remove(purchaseId)
                model.cashOutPollingStatusListPurchaseIds.add(purchaseId)
            }
        } else {
            if (!model.cashOutSuspendedPurchaseIds.contains(purchaseId)) {
                model.cashOutSuspendedPurchaseIds.add(purchaseId)
                fragment.unSettledFragment.updateCashOutUiState(purchaseId, Item.CashOutState.Suspended, item)
            }
        }
    }

    /**
     * The id is removed before submitting, so one queue entry leads to at most one submit. An id
     * that cannot be sold yet stays queued for a later status list. The request is built from the
     * item after showCashOutSubmitted has updated its amount.
     */
    fun submitIfPriceChecked(cashOutStatusResponse: CashOutStatusListResponse.Pr, item: Item) {
        val fragment = bettingSlipFragment ?: return
        val purchaseId = item.purchaseId
        val model = fragment.model
        // Check price again,before submit cash out
        if (model.priceCheckingQueueBeforeSubmitCashOut.contains(purchaseId) && cashOutStatusResponse.canSell()) {
            model.priceCheckingQueueBeforeSubmitCashOut.remove(purchaseId)
            model.submitCashOut(BettingSlipRequest.createSubmitCashOutRequest(item))
        }
    }

    /**
     * Each part present in the reply is handled in turn: submit result, then status list, then
     * confirmation updates, so one reply can run several handlers.
     */
    override fun showCashOutNewOffer(cashOutResponse: CashOutResponse) {
        val fb = cashOutResponse.fb ?: return
        fb.submitCashOutResponse?.let {
            showCashOutDetail(cashOutResponse)
        }

        fb.cashOutStatusListResponse?.let {
            showCashOutSubmitted(cashOutResponse)
        }

        fb.cashOutUpdatesResponse?.let {
            showCashOutConfirmation(cashOutResponse)
        }
    }

    /**
     * The FB source handles cash-out updates through the other handlers, so this one does nothing.
     */
    override fun showCashOutUpdate(cashOutResponse: CashOutResponse) {
    }

    /**
     * Maps each confirmation update to its item by id. Order status 0 or 1 gives Pending; 2 or 3
     * gives Rejected with the cancel reason in the message; 4 or 5 gives Accepted, and the amount
     * is replaced with cashOutStake. Any other status only clears the item's error text.
     */
    override fun showCashOutConfirmation(cashOutResponse: CashOutResponse) {
        val host = bettingSlipFragment ?: return
        val fragment = host.unSettledFragment
        val cashOutUpdatesResponse = cashOutResponse.fb?.cashOutUpdatesResponse

        if (!cashOutUpdatesResponse.isNullOrEmpty()) {
            for (cashOutUpdatesResponse in cashOutUpdatesResponse) {
                fragment.adapter
                    .mutable
                    .asSequence()
                    .filterIsInstance<Item>()
                    .firstOrNull { it.purchaseId == cashOutUpdatesResponse.id }
                    ?.let {
                        it.cashOutErrorMessage.set("")
                        when (cashOutUpdatesResponse.orderStatus) {
                            0, 1 -> {
                                fragment.updateCashOutUiState(it.purchaseId, Item.CashOutState.Pending, it)
                            }

                            2, 3 -> {
                                fragment.updateCashOutUiState(
                                    cashOutUpdatesResponse.id,
                                    Item.CashOutState.Rejected,
                                    it,
                                    "结算失败，${cashOutUpdatesResponse.cancelReason}"
                                )
                            }

                            4, 5 -> {
                                fragment.updateCashOutUiState(it.purchaseId, Item.CashOutState.Accepted, it)
                                it.cashOutAmount = cashOutUpdatesResponse.cashOutStake
                                it.updateCashOutAmount()
                            }
                        }
                    }
            }
        } else {
            // An empty or missing update list stops confirmation polling. Each purchase still
            // pending is then shown as Suspended, newest id first.
            fragment.pausePolling("polling_fetch_cash_out_confirmation_api")
            // Without updates, the still pending purchases are shown as suspended
            fragment.viewModel.cashOutPendingPurchaseIds.reversed().forEach { purchaseId ->
                fragment.adapter.mutable.asSequence().filterIsInstance<Item>().firstOrNull { it.purchaseId == purchaseId }?.let { item ->
                    fragment.updateCashOutUiState(item.purchaseId, Item.CashOutState.Suspended, item)
                }
            }
        }
    }

    /**
     * Handles a submit result. Status 0 accepts the item at once. Status 1 marks it Pending and
     * passes a block that starts confirmation polling. Other statuses are ignored. A purchase id
     * missing from the list resets the cash-out states for that id.
     */
    override fun showCashOutDetail(cashOutResponse: CashOutResponse) {
        val host = bettingSlipFragment ?: return
        val mFb = cashOutResponse.fb ?: return
        val fragment = host.unSettledFragment
        val submitCashOutResponse = mFb.submitCashOutResponse ?: return
        val purchaseId = submitCashOutResponse.purchaseId ?: return
        val item = fragment.adapter.models?.asSequence()?.filterIsInstance<Item>()?.firstOrNull { it.purchaseId == purchaseId }
        if (item != null) {
            when (mFb.submitCashOutResponse?.st) {
                0 -> {
                    fragment.updateCashOutUiState(item.purchaseId, Item.CashOutState.Accepted, item)
                }

                1 -> {
                    fragment.updateCashOutUiState(item.purchaseId, Item.CashOutState.Pending, item) {
                        host.unSettledFragment.startCashOutConfirmationPolling()
                    }
                }

                else -> return
            }
        } else {
            fragment.resetAllStatesAfterSubmitCashOutCannotFindPurchaseId(purchaseId)
        }
    }

    /**
     * Only the settled list is paged here. Example: current 3 with no next page becomes 2, while
     * current 1 stays 1; any hasNext adds one page.
     */
    override fun updateSettledState(isSettled: Boolean, hasNext: Boolean) {
        if (!isSettled) {
            return
        }

        if (hasNext) {
            settledRequest.current += 1
        } else {
            if (settledRequest.current > 1) {
                settledRequest.current -= 1
            }
        }
    }

    /**
     * Sets the FB cash out status list request for the given purchases
     */
    override fun pollCashOutPurchases(cashOutPurchaseIds: Set<String>) {
        // dispose passes an empty set, which resets the request to no purchases; the id order
        // follows the set's iteration order.
        val fragment = bettingSlipFragment ?: return
        fragment.model.cashOutStatusListRequest = BettingSlipRequest.createCashOutStatusListRequest(cashOutPurchaseIds.toList())
    }
}
