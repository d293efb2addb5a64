/*
 * Connects a betting slip fragment to BTI list requests and cash out responses through the
 * BettingSlipUiHelper contract. bind stores the fragment and then calls dispose, which builds new
 * settled and unsettled requests and hands the same objects to the fragment's model, so paging and
 * date changes made here reach the model. updateSettledState and selectTab read the lateinit
 * settledRequest, so dispose must run with a bound fragment first. showCashOutNewOffer passes each
 * BTI cash out response to one handler for each part guarded by ifNonNull, and each handler finds
 * the unsettled list item by purchase id before changing its state or amount. getErrorMessage
 * turns SDK failures into list states, cash out rejections, retries and an error message.
 */
package com.norvonor.sport.ui.pages.bettingslip.platform.bti

import android.view.ContextThemeWrapper
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipUiHelper
import com.norvonor.sport.ui.widget.ripple.RippleButton
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.CashOutResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item.CashOutState
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmText2
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId
import timber.log.Timber

class BTIBettingSlip : BettingSlipUiHelper {
  
  /**
   * Set by bind and cleared by clear; while it is null most methods do nothing, and
   * getErrorMessage returns the raw SDK message.
   */
  private var fragment: BettingSlipFragment? = null
  /**
   * Shares its object with the model's settledRequest once dispose runs, so updateSettledState and
   * selectTab change the model's request in place.
   */
  private lateinit var settledRequest: BettingSlipRequest.BettingSlipRequest
  /**
   * Set in dispose to the same object given to model.unSettledRequest.
   */
  private lateinit var unSettledRequest: BettingSlipRequest.BettingSlipRequest
  
  override val pageKey: String get() = BTIBettingSlip::class.java.simpleName
  
  /**
   * Comes from the bound fragment and is null when none is bound.
   */
  override val handler: WeakHandler? get() = fragment?.handler
  
  override fun clear() {
    this.fragment = null
  }
  
  override fun bind(host: Any) {
    // The cast throws if host is not a BettingSlipFragment; dispose runs after the assignment
    // because it does nothing while fragment is null.
    this.fragment = (host as BettingSlipFragment)
    dispose()
  }
  
  // Pages the settled list forward or back by one page
  override fun updateSettledState(isSettled: Boolean, hasNext: Boolean) {
    if (isSettled) {
      if (hasNext) {
        // Forward paging; for example, skip 40 with take 20 becomes 60.
        settledRequest.apply { skip += take }
      } else if (settledRequest.skip > 0) {
        // Backward paging runs only when skip is above zero; skip 10 with take 20 would reach -10,
        // so the next line clamps it to 0.
        settledRequest.apply { skip -= take }
        if (settledRequest.skip < 0) settledRequest.apply { skip = 0 }
      }
    }
  }
  
  override fun pollCashOutPurchases(cashOutPurchaseIds: Set<String>) {
    // Replaces the model's status list request with a new one from createCashOutStatusListRequest.
    fragment?.model?.cashOutStatusListRequest = BettingSlipRequest.createCashOutStatusListRequest()
  }
  
  override fun showCashOutDetail(response: CashOutResponse) {
    response.bti?.let { btiResponse ->
      this.fragment?.let { fm ->
        val unSettled = fm.unSettledFragment
        // An empty purchase id stops here; a null id gets past this check, because null == true is
        // false.
        if (btiResponse.submitCashOutResponse?.purchaseId?.isEmpty() == true) return
        val purchaseId = btiResponse.submitCashOutResponse?.purchaseId
        // Any status other than "Accepted", null included, maps to Pending.
        val cashOutState = when (btiResponse.submitCashOutResponse?.CashOutStatus) {
          "Accepted" -> CashOutState.Accepted
          else -> CashOutState.Pending
        }
        var targetItem: Item? = null
        // If no unsettled item has this id, the pending states are reset only when the id is in
        // cashOutPendingPurchaseIds, and the method then returns without updating.
        unSettled.adapter.models?.filterIsInstance<Item>()?.find {
          it.purchaseId == purchaseId
        }?.let {
          targetItem = it
        } ?: kotlin.run {
          if (unSettled.viewModel.cashOutPendingPurchaseIds.contains(purchaseId)) {
            unSettled.resetAllStatesAfterSubmitCashOutCannotFindPurchaseId(purchaseId)
          }
          return
        }
        // Both values are non-null here, because a null id matches no item and returns above; the
        // callback starts confirmation polling.
        unSettled.updateCashOutUiState(purchaseId!!, cashOutState, targetItem!!) {
          unSettled.startCashOutConfirmationPolling()
        }
      }
    }
  }
  
  override fun showCashOutNewOffer(response: CashOutResponse) {
    response.bti?.let { btiResponse ->
      btiResponse.submitCashOutResponse.ifNonNull { showCashOutDetail(response) }
      btiResponse.cashOutStatusListResponse.ifNonNull { showCashOutSubmitted(response) }
      btiResponse.cashOutUpdatesResponse.ifNonNull { showCashOutConfirmation(response) }
      btiResponse.placeCashOutNewOfferResponse.ifNonNull { handleCashOutNewOfferResponse(response) }
    }
  }
  
  private fun handleCashOutNewOfferResponse(response: CashOutResponse) {
    response.bti?.let { btiResponse ->
      this.fragment?.let { fm ->
        btiResponse.placeCashOutNewOfferResponse?.let {
          // Success marks the item Pending with no message and failure marks it Rejected with
          // ErrorMessage; an id with no matching item changes nothing.
          val purchaseId: String = it.purchaseId
          fm.unSettledFragment.adapter.models?.filterIsInstance<Item>()?.find { item ->
            item.purchaseId == purchaseId
          }?.let { targetItem ->
            fm.unSettledFragment.updateCashOutUiState(
              purchaseId,
              if (it.IsSuccess) CashOutState.Pending else CashOutState.Rejected,
              targetItem,
              if (it.IsSuccess) null else it.ErrorMessage
            ) {
              fm.unSettledFragment.startCashOutConfirmationPolling()
            }
          }
        }
      }
    }
  }
  
  private fun CashOutStatusListResponse.fetchUpdatesIfNewOffer(purchaseId: String) {
    this@BTIBettingSlip.fragment?.let { fm ->
      val model = fm.model
      // Fetches updates only for a NewOffer status whose id is not yet in the model's new offer
      // set, so an offer already held there is not fetched again.
      if (Status == "NewOffer" && !model.cashOutNewOfferPurchaseIds.contains(purchaseId)) {
        model.fetchCashOutUpdates()
      }
    }
  }
  
  override fun showCashOutSubmitted(response: CashOutResponse) {
    this.fragment?.let { fm ->
      val unSettled = fm.unSettledFragment
      val cashOutStatusListResponse = response.bti?.cashOutStatusListResponse
      // Nothing happens when the adapter list or the status map is null or empty.
      if (!unSettled.adapter.models.isNullOrEmpty() && !cashOutStatusListResponse.isNullOrEmpty()) {
        cashOutStatusListResponse.forEach { (purchaseId, statusResponse) ->
          var targetItem: Item? = null
          // Items whose id is already in cashOutAcceptedPurchaseIds are left out, so an accepted
          // amount is not overwritten; ids with no matching item are skipped.
          unSettled.adapter.models?.filterIsInstance<Item>()
            ?.filter { !unSettled.viewModel.cashOutAcceptedPurchaseIds.contains(it.purchaseId) }
            ?.find { it.purchaseId == purchaseId }?.let {
              targetItem = it
            }
            ?: return@forEach
          // Copies the status amount onto the item and refreshes its display, then checks whether
          // a new offer needs fetching.
          targetItem!!.cashOutAmount = statusResponse.Amount
          targetItem!!.updateCashOutAmount()
          statusResponse.fetchUpdatesIfNewOffer(targetItem!!.purchaseId)
        }
      }
    }
  }
  
  override fun showCashOutConfirmation(response: CashOutResponse) {
    this.fragment?.let { fm ->
      val unSettled = fm.unSettledFragment
      response.bti?.let { btiResponse ->
        btiResponse.cashOutUpdatesResponse?.let { cashOutUpdatesResponse ->
          if (cashOutUpdatesResponse.isNotEmpty()) {
            cashOutUpdatesResponse.forEach {
              var targetItem: Item? = null
              // Updates with no matching item are skipped, and so are statuses other than the four
              // handled below.
              unSettled.adapter.models?.filterIsInstance<Item>()?.find { record ->
                record.purchaseId == it.PurchaseId
              }?.let { item -> targetItem = item } ?: return@forEach
              when (it.Status) {
                "Accepted" -> {
                  unSettled.updateCashOutUiState(it.PurchaseId, CashOutState.Accepted, targetItem!!)
                  // The amount is copied only when the update carries a NewOffer.
                  it.NewOffer?.let { newOffer ->
                    targetItem!!.cashOutAmount = newOffer.Amount
                    targetItem!!.updateCashOutAmount()
                  }
                }
                "Declined" ->
                  unSettled.updateCashOutUiState(it.PurchaseId, CashOutState.Rejected, targetItem!!)
                "Pending" ->
                  unSettled.updateCashOutUiState(it.PurchaseId, CashOutState.Pending, targetItem!!)
                "NewOffer" -> {
                  unSettled.updateCashOutUiState(it.PurchaseId, CashOutState.NewOffer, targetItem!!)
                  it.NewOffer?.let { newOffer ->
                    targetItem!!.cashOutAmount = newOffer.Amount
                    targetItem!!.updateCashOutAmount()
                  }
                  // keep the pending submit request in step with the new offer
                  targetItem!!.cashOutRequest.bti?.request?.updateSubmitCashOutRequest(it)
                }
              }
            }
          }
        }
      }
    }
  }
  
  override fun showCashOutUpdate(response: CashOutResponse) {
    this.fragment?.let { fm ->
      response.ob?.let {
        // Reads the ob part rather than bti, and shows a dialog for the first detail entry only; a
        // null or empty list shows nothing.
        it.cashOutDetailResponse?.also { list ->
          list.firstOrNull()?.also { item ->
            val themeContext = ContextThemeWrapper(fm.requireActivity(), R.style.MaterialDialogTheme)
            val dialog = MaterialDialog(themeContext).apply {
              cornerRadius(10f)
              customView(R.layout.item_latest_buy_back_detail, noVerticalPadding = true)
            }
            dialog.getCustomView().apply {
              // The confirm button only dismisses the dialog.
              findViewById<RippleButton>(R.id.action_confirm)!!.setOnClickListener {
                dialog.dismiss()
              }
              findViewById<TextView>(R.id.tv_cash_out_stake)!!.text = toStringWithTwoDigits(item.preBetAmount)
              findViewById<TextView>(R.id.tv_cash_out_refund_amount)!!.text = toStringWithTwoDigits(item.settleAmount)
              findViewById<TextView>(R.id.tv_cash_out_profit)!!.text = toStringWithTwoDigits(item.profit)
              findViewById<TextView>(R.id.tv_cash_out_order_number)!!.text = item.preOrderNo
              findViewById<TextView>(R.id.tv_cash_out_date)!!.text = item.createTime.toLong().millisecondsToMMddHHmmText2()
            }
            dialog.show()
          }
        }
      }
    }
  }
  
  /**
   * Both URL checks are substring matches and return false for a null URL.
   */
  private fun String?.isPurchasesUrl(): Boolean {
    return this?.contains("v1/betsreporting/purchases") ?: false
  }
  
  private fun String?.isPlaceCashOutUrl(): Boolean {
    return this?.contains("cashout/place") ?: false
  }
  
  override fun getErrorMessage(sdkException: SdkException): String {
    // Errors that handleCommonError handles produce an empty message.
    if (handleCommonError(sdkException)) return ""
    val message = sdkException.message()
    val fragment = fragment ?: return message
    // timeout and bad gateway errors report no message unless a cash out placement failed
    var errorMessage = message
    // Any exception raised inside is logged, and the message computed so far is returned.
    try {
      val isHttpTimeOutError = SdkException.isHttpTimeOutError(sdkException)
      // Errors that are neither timeouts nor bad gateways keep the SDK message and change state
      // according to the request URL.
      if (!isHttpTimeOutError && !SdkException.isHttpBadGatewayError(sdkException)) {
        sdkException.requestUrl?.apply {
          if (isPurchasesUrl()) {
            // The exception tag's name picks which list's purchases request failed; other names
            // change nothing.
            when (sdkException.tag?.name) {
              "unSettled" -> fragment.unSettledFragment.updatePageState(2)
              "settled" -> fragment.settledFragment.updateLoadState(2)
            }
          } else if (isPlaceCashOutUrl()) {
            // A failed placement marks the matching item Rejected.
            sdkException.updateCashOutUiStateFromError(CashOutState.Rejected)
          }
        }
      } else if (!isHttpTimeOutError) {
        errorMessage = ""
        sdkException.requestUrl?.let {
          Umeng.onEventObject("code_502_exception_bad_gateway", "BTI_Betting_Slip", it)
          // The empty flags are read once here, so the retry action refetches only the lists that
          // were empty when the error arrived.
          val settledPageIsEmpty: Boolean = fragment.settledFragment.isPageEmpty()
          val unSettledPageIsEmpty: Boolean = fragment.unSettledFragment.isPageEmpty()
          // Bad gateway passes UiHelper.MAX_CONSECUTIVE_RETRIES, while the timeout branch uses the
          // default of countRetryTimes.
          val retryTimes = countRetryTimes(sdkException, UiHelper.MAX_CONSECUTIVE_RETRIES)
          val retryAction: (() -> Unit)? = {
            if (settledPageIsEmpty) fragment.settledFragment.fetchOrderList()
            if (unSettledPageIsEmpty) fragment.unSettledFragment.fetchOrderList()
          }
          val deadLine: (() -> Unit)? = {
            if (it.isPlaceCashOutUrl()) fragment.unSettledFragment.updatePageState(1)
          }
          // retryIfNeeded receives whether any list is empty, 3000L here against 1500L for
          // timeouts, the refetch action and a deadline action for placement URLs.
          val retried = retryIfNeeded(retryTimes, settledPageIsEmpty || unSettledPageIsEmpty, 3000L, retryAction, deadLine)
          // When no retry happens, each empty list gets state 2 and a failed placement gets its
          // own message.
          if (!retried) {
            if (settledPageIsEmpty) fragment.settledFragment.updateLoadState(2)
            if (unSettledPageIsEmpty) fragment.unSettledFragment.updatePageState(2)
            if (it.isPlaceCashOutUrl()) errorMessage = "服务器网关故障, 提前结算申请失败~"
          }
        }
      } else {
        errorMessage = ""
        sdkException.requestUrl?.let {
          Umeng.onEventObject("code_1006_exception_time_out", "BTI_Betting_Slip", it)
          val settledPageIsEmpty: Boolean = fragment.settledFragment.isPageEmpty()
          val unSettledPageIsEmpty: Boolean = fragment.unSettledFragment.isPageEmpty()
          val retryTimes = countRetryTimes(sdkException)
          val retryAction: (() -> Unit)? = {
            if (settledPageIsEmpty) fragment.settledFragment.fetchOrderList()
            if (unSettledPageIsEmpty) fragment.unSettledFragment.fetchOrderList()
          }
          val deadLine: (() -> Unit)? = { if (it.isPlaceCashOutUrl()) fragment.unSettledFragment.updatePageState(1) }
          val retried = retryIfNeeded(retryTimes, settledPageIsEmpty || unSettledPageIsEmpty, 1500L, retryAction, deadLine)
          if (!retried) {
            if (settledPageIsEmpty) fragment.settledFragment.updateLoadState(2)
            if (unSettledPageIsEmpty) fragment.unSettledFragment.updatePageState(2)
            if (it.isPlaceCashOutUrl()) errorMessage = "服务器连接超时, 提前结算申请失败~"
          }
        }
      }
    } catch (e: Exception) {
      Timber.e("Failed to . ${e.message}")
      e.printStackTrace()
    }
    return errorMessage
  }
  
  private fun SdkException.updateCashOutUiStateFromError(cashOutState: CashOutState) {
    this@BTIBettingSlip.fragment?.let { fragment ->
      val tag: Any? = tag ?: fragment.unSettledFragment.selectedItem?.wagerId
      fragment.unSettledFragment.adapter.models?.filterIsInstance<Item>()?.find {
        it.purchaseId == tag
      }?.let { item ->
        fragment.unSettledFragment.updateCashOutUiState(item.purchaseId, cashOutState, item, data as? String)
      }
    }
  }
  
  override fun selectTab(selectedPosition: Int) {
    try {
      fragment?.apply {
        // A non-empty tab result becomes a UTC from/to pair in the given pattern, and an empty
        // result sets both dates to null.
        val timePeriod: Pair<String?, String?> = settledFragment.updateDateTabs(selectedPosition).run {
          if (isEmpty()) Pair(null, null)
          else TimeZoneHelper.getTimePeriod(this, ZoneId.of("UTC"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }
        this@BTIBettingSlip.settledRequest.fromDate = timePeriod.first
        this@BTIBettingSlip.settledRequest.toDate = timePeriod.second
      }
    } catch (e: Exception) {
      Timber.e("Failed to . ${e.message}")
      e.printStackTrace()
    }
  }
  
  override fun dispose() {
    fragment?.apply {
      // Each new request goes to both the model and this helper, so later paging and date changes
      // act on the model's request.
      BettingSlipRequest.createUnSettledBettingSlipRequest().also {
        model.unSettledRequest = it
        this@BTIBettingSlip.unSettledRequest = it
      }
      BettingSlipRequest.createSettledBettingSlipRequest(1).also {
        model.settledRequest = it
        this@BTIBettingSlip.settledRequest = it
      }
      pollCashOutPurchases(mutableSetOf())
      // The status list and updates requests are replaced as well, after the list requests.
      model.updateCashOutListStatusRequest = BettingSlipRequest.createCashOutUpdatesRequest()
    }
  }
  
  override fun showRecordItem(item: Item) {
    fragment?.apply {
      val model = model
      val purchaseId: String = item.purchaseId
      // The item is marked Pending before either request is sent.
      unSettledFragment.updateCashOutUiState(purchaseId, CashOutState.Pending, item)
      // A new offer is placed only when the id is in the model's new offer set and the item's
      // request has a NewOfferWaitingBetId; the id leaves the set, and the submit below is
      // skipped.
      if (model.cashOutNewOfferPurchaseIds.contains(purchaseId)) {
        item.cashOutRequest.bti?.request?.NewOfferWaitingBetId?.let {
          model.cashOutNewOfferPurchaseIds.remove(purchaseId)
          // clean purchaseId placed cash out new offer record and send NewOffer request
          model.fetchCashOutNewOffer(BettingSlipRequest.createPlaceNewOfferRequest(it, purchaseId, true))
          return
        }
      }
      model.submitCashOut(BettingSlipRequest.createSubmitCashOutRequest(item))
    }
  }
  
  /**
   * Returns null for every purchase id.
   */
  override fun findBettingSlipRequest(purchaseId: String): IBettingSlipRequest? = null
}
