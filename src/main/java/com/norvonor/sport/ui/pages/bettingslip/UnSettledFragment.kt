/*
 * Shows the user's unsettled betting-slip records in a paged, pull-to-refresh list and tracks the
 * cash-out state of each wager. It uses a view model shared with the parent fragment. Refresh and
 * load-more set the page number on the platform's request and call fetchBettingSlip.
 * onOrderListLoaded takes the returned records, keeps an unfiltered copy of them in
 * unSettledRecords, optionally filters them to cash-out-able items and feeds the adapter. It also
 * registers every cash-out-able purchase id for status polling. Two tagged polling loops then
 * fetch status lists and cash-out updates, while updateCashOutUiState moves a purchase id between
 * the view model's state sets and updates the item's observable fields.
 */
package com.norvonor.sport.ui.pages.bettingslip

import androidx.fragment.app.viewModels
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentUnsettledBinding
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.button.MaterialButton
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.isWithin
import com.welvarix.sport.sdk.core.network.utils.scopeLife
import java.io.Serializable
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest as FBBettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest as OBBettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest as BTIBettingSlipRequest
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest as BTIMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest as OBMarketsRequest

/**
 * Tag for the repeating loop that refreshes cash-out statuses for the ids in
 * cashOutPollingStatusListPurchaseIds. The same string is passed to the view model's
 * checkIfJobCancelled, so both sides refer to one job.
 */
private const val POLLING_CASH_OUT_STATUS_LIST_API =
    "polling_cash_out_status_list_api"
/**
 * Tag for the loop that fetches cash-out updates while cashOutPendingPurchaseIds is non-empty.
 * Start, pause, resume and cancel all look the loop up by this string.
 */
private const val POLLING_FETCH_CASH_OUT_CONFIRMATION_API =
    "polling_fetch_cash_out_confirmation_api"

/**
 * Pending, Accepted, Rejected, Suspended page
 * */
class UnSettledFragment :
    BindingFragment<FragmentUnsettledBinding>(R.layout.fragment_unsettled) {

    /**
     * The view model is scoped to the parent fragment, so the purchase-id sets, the unsettled
     * request and the filter flag are shared with the parent. requireParentFragment throws if this
     * fragment is not nested.
     */
    val viewModel: BettingSlipViewModel by viewModels({ requireParentFragment() })

    /**
     * Assigned in initAdapter only when the binding is attached. isPageEmpty and the login
     * callback check isInitialized first, while onOrderListLoaded and the checkbox click use it
     * directly.
     */
    lateinit var adapter: BindingAdapter

    /** True while the list shows no rows (nothing loaded yet, or an empty page). */
    fun isPageEmpty(): Boolean = !::adapter.isInitialized || adapter.modelCount == 0

    // region Polling
    val pollingHandler: PollingHandler by lazy {
        PollingHandler()
    }

    //endregion
    internal var isFetching = false

    // All unsettled records, used for local cash-out filter
    internal val unSettledRecords =
        mutableListOf<BettingSlipUiModel.Record>()

    /**
     * Held so onDestroyView removes exactly the callback that registerLoginObserver added.
     */
    private var loginCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Flips once per fragment instance and is never reset in this class, so initData shows its
     * loading state only on the first logged-in resume.
     */
    private val initDataStarted = AtomicBoolean(false)

    /**
     * Written before the report-error call for copy-button and date clicks.
     */
    var selectedItem: BettingSlipUiModel.Record.Item? = null

    /**
     * Relies on isAdded, which is false before attach and after removal. All UI work goes through
     * bindingIfAttached for that reason.
     */
    private fun checkIfActivityNotFinishedYet(): Boolean {
        return isAdded
    }

    val bindingIfAttached: FragmentUnsettledBinding?
        get() = if (checkIfActivityNotFinishedYet()) binding else null


    /**
     * On each login-state change: when logged in, reloads the order list if the adapter exists
     * yet; when logged out, switches the page to its empty state.
     */
    private fun registerLoginObserver() {
        loginCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (App.get().isLoggedIn) {
                    if (::adapter.isInitialized) {
                        fetchOrderList()
                    }
                } else {
                    bindingIfAttached?.page?.showEmpty()
                }
            }
        }
        App.get().isLoggedInObservable.addOnPropertyChangedCallback(loginCallback!!)
    }


    /**
     * Builds the list only while attached. The checkbox icon and pick backgrounds depend on
     * whether the platform name is "FB", item animations are off, and each row type gets its own
     * create, bind, hover, long-click and click handling.
     */
    private fun initAdapter() {
        bindingIfAttached?.let { pageBinding ->
            // Set drawable right resource
            val drawable = ContextCompat.getDrawable(
                requireContext(), if (viewModel.platformIdentifierName.get() == "FB") {
                    R.drawable.cb_check_grey_status_fb
                } else {
                    R.drawable.cb_check_grey_status
                }
            )
            pageBinding.cbLatestBuyBack.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            pageBinding.list.setItemAnimator(null)
            // Load-more is neither preloaded nor automatic here, and listeners() disables it as
            // well.
            pageBinding.page.preloadIndex = -1
            pageBinding.page.setEnableAutoLoadMore(false)
            pageBinding.page.setEnableOverScrollDrag(true)
            pageBinding.page.setEnableLoadMoreWhenContentNotFull(false)

            // Shows the parent's back-to-top button while scrolling down and hides it once the
            // list sits at the top. Nothing happens unless the parent is a BettingSlipFragment.
            pageBinding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val parent = parentFragment as? BettingSlipFragment ?: return

                    when {
                        // Checked first, so at the very top the button is hidden even when dy is
                        // positive.
                        !recyclerView.canScrollVertically(-1) -> {
                            // Cannot scroll up, hide button
                            parent.hideBackToTopButton()
                        }

                        dy > 0 -> {
                            // Scrolling down, show button.
                            parent.showBackToTopButton()
                        }

                        dy < 0 -> {
                            // Scrolling up
                            if (!recyclerView.canScrollVertically(-1)) {
                                // Cannot scroll up, hide button
                                parent.hideBackToTopButton()
                            }
                        }
                    }
                }
            })
            // Record rows use the title layout; every other row resolves its layout through
            // ComboLayoutResolver.
            adapter = pageBinding.list.linear().setup {
                expandAnimationEnabled = false
                addType<BettingSlipUiModel.Record>(R.layout.item_settled_title)
                addType(ComboLayoutResolver)
                // ComboListCreate runs for every view type first. The extra step below applies
                // only to the sub-item layout.
                onCreate { viewType ->
                    ComboListCreate(this@UnSettledFragment)(this, viewType)
                    when (itemViewType) {
                        R.layout.item_settled_sub -> {
                            findView<LinearLayout>(R.id.ll_market_container).let { llContainer ->
                                val line1 = layoutInflater.inflate(R.layout.picks_layout, llContainer, false)
                                val line2 = layoutInflater.inflate(R.layout.picks_layout, llContainer, false)
                                val line3 = layoutInflater.inflate(R.layout.picks_layout, llContainer, false)
                                llContainer.addView(line1)
                                llContainer.addView(line2)
                                llContainer.addView(line3)
                                val pickBackground = if (viewModel.platformIdentifierName.get() == "FB") {
                                    R.drawable.bg_pick_layout_fb
                                } else {
                                    R.drawable.bg_pick_layout_im
                                }
                                line1.setBackgroundResource(pickBackground)
                                line2.setBackgroundResource(pickBackground)
                                line3.setBackgroundResource(pickBackground)
                                line1.findViewById<View>(R.id.tv_separator)!!.visibility = View.GONE
                                line2.findViewById<View>(R.id.tv_separator)!!.visibility = View.GONE
                                line3.findViewById<View>(R.id.tv_separator)!!.visibility = View.GONE
                            }
                        }
                    }
                }
                // UnSettledItemBinder fills each row first. For sub-item rows the copy button's
                // stroke is then set to the primary color on every bind, including recycled
                // holders.
                onBind {
                    UnSettledItemBinder(this@UnSettledFragment)(this)
                    when (itemViewType) {
                        R.layout.item_settled_sub -> {
                            // The item carries no market status here, so the copy button
                            // keeps its primary stroke.
                            AppCompatResources.getColorStateList(
                                this@UnSettledFragment.requireContext(),
                                R.color.betting_slip_text_primary_color
                            ).let {
                                findView<MaterialButton>(R.id.btn_copy).strokeColor = it
                            }
                        }
                    }
                }
                // attachHover does nothing; only detaching a header shortens its start time.
                onHoverAttachListener = object : OnHoverAttachListener {
                    override fun attachHover(v: View) {
                    }

                    override fun detachHover(v: View) {
                        // Shorten the start time once the header is no longer pinned
                        val tv = v.findViewById<AppCompatTextView>(R.id.tv_start_time) ?: return
                        // For example, on FB a 20-character start time becomes its first 17
                        // characters plus "....", while other platforms cut at 15. Texts at or
                        // below the threshold stay as they are, and the view's own text is
                        // overwritten.
                        val maxLengthThreshold = if (viewModel.platformIdentifierName.get() == "FB") 17 else 15
                        if (!TextUtils.isEmpty(tv.text) && tv.text.length > maxLengthThreshold) {
                            val newStartTime =
                                tv.text.substring(0, maxLengthThreshold) + "...."
                            tv.text = newStartTime
                        }
                    }
                }
                // A long press on the date container opens the record report with true. A short
                // click on the same view goes through onClick below with false.
                onLongClick(R.id.cl_date_container) {
                    BetSlipReportErrorUtils.toUnSettledRecord(
                        pageBinding.page.context as Activity,
                        true
                    )
                }
                onClick(
                    R.id.container,
                    R.id.action_submit_cash_out,
                    R.id.fl_retry_submit_cash_out,
                    R.id.btn_copy,
                    R.id.cl_date_container
                ) { viewId ->
                    val item = getModelOrNull<BettingSlipUiModel.Record.Item>() ?: return@onClick
                    when (viewId) {
                        R.id.container -> {
                            // Opens the market page for the last wager in the footer list. Nothing
                            // happens when that list is null or empty.
                            item.wagerItemListWithFooter?.lastOrNull()?.let { openMarketDetail(it) }
                        }

                        R.id.btn_copy, R.id.cl_date_container -> {
                            // selectedItem is set before the report call, as the cash-out button
                            // sets it before its dialog.
                            selectedItem = item
                            BetSlipReportErrorUtils.toUnSettledRecord(
                                pageBinding.page.context as? Activity,
                                false
                            )
                        }

                        // Submit and retry both open the confirm dialog; its confirm sends the
                        // cash-out through the platform's helper.
                        R.id.fl_retry_submit_cash_out, R.id.action_submit_cash_out ->
                            UnSettledClickListener(this@UnSettledFragment, pageBinding)(this, viewId)
                    }
                }
            }
        }
    }

    /**
     * Returns new record and item objects. Each record gets its own itemList, so removing items
     * from a copy leaves the source records untouched, while the footer lists are shared by
     * reference with the source items.
     */
    private fun copyRecords(list: List<BettingSlipUiModel.Record>): List<BettingSlipUiModel.Record> {
        return list.map { record ->
            val recordItems = record.copy()
                .itemList
                .map { item ->
                    val footer = item.wagerItemListWithFooter

                    item.copy().also { newItem ->
                        // Assign the reference field
                        newItem.wagerItemListWithFooter = footer
                    }
                }
                .toMutableList()

            // A separate read-only snapshot of the same item objects, used as itemSublist.
            val copySubList = recordItems.toList()

            record.copy().also { copiedRecord ->
                copiedRecord.itemList = recordItems
                copiedRecord.itemSublist = copySubList
            }
        }
    }

    /**
     * Filter out items that can be cashed out (canSell == true) from the unsettled list
     */
    private fun MutableList<BettingSlipUiModel.Record>.filterCanSellItems() {
        // Walks backwards so removeAt(index) does not shift records still to be visited. For
        // example, with records at 0..2 and record 2 emptied, removing index 2 leaves records 0
        // and 1 where they were.
        for (index in indices.reversed()) {
            val record = this[index]

            // Remove bet items that cannot be cashed out
            val iterator = record.itemList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Only an explicit false removes an item; a null canSell keeps it.
                if (item.canSell == false) {
                    iterator.remove()
                }
            }

            // Remove record entirely if no items remain
            if (record.itemList.isEmpty()) {
                removeAt(index)
            }

            // Refresh the sublist
            record.itemSublist = record.itemList
        }
    }

    /**
     * Handles both a fresh first page and an appended page. In both cases the can-sell items of
     * the whole master list are then registered for status polling, and polling starts when any id
     * is registered.
     */
    fun onOrderListLoaded(items: MutableList<BettingSlipUiModel.Record>?, hasMore: Boolean) {
        bindingIfAttached?.let {
            it.cbLatestBuyBack.isEnabled = true
            // Purchase ids of the records passed in this call, or an empty set when items is null.
            val purchaseIdsInRecords = items?.flatMap {
                it.itemList.map { it.purchaseId }
            }?.toSet().orEmpty()
            // Suspended ids whose purchase is not among this call's records are dropped from both
            // the suspended set and the polling set. For example, suspended {A, B} with records
            // holding only A leaves {A}.
            val ghostSuspendedPurchaseIds = viewModel.cashOutSuspendedPurchaseIds.filterNot { it in purchaseIdsInRecords }.toSet()
            if (ghostSuspendedPurchaseIds.isNotEmpty()) {
                viewModel.cashOutSuspendedPurchaseIds.removeAll(ghostSuspendedPurchaseIds)
                viewModel.cashOutPollingStatusListPurchaseIds.removeAll(ghostSuspendedPurchaseIds)
            }
            // Appending: the new records enter the master list as copies before the passed list is
            // filtered, so the master stays unfiltered.
            if (viewModel.isLoadMore) {
                items?.takeIf {
                    it.isNotEmpty()
                }?.apply {
                    unSettledRecords.addAll(copyRecords(this))
                    if (viewModel.filterCanSellWagerListFromUnSettled.get()) {
                        filterCanSellItems()
                    }
                    // The filtered records are appended. A page whose records all filter out adds
                    // nothing, but finish still ends the load with hasMore.
                    adapter.addModels(this)
                }
                it.page.finish(true, hasMore)
            } else {
                unSettledRecords.clear()
                // Fresh load: the master is rebuilt from copies. If filtering removes every
                // record, the page shows empty even though the master still holds records.
                val filteredItems = if (!items.isNullOrEmpty()) {
                    unSettledRecords.addAll(copyRecords(items))
                    if (viewModel.filterCanSellWagerListFromUnSettled.get()) {
                        items.filterCanSellItems()
                    }
                    if (items.isEmpty()) {
                        it.page.showEmpty()
                        null
                    } else {
                        it.page.showContent(hasMore)
                        it.list.scrollToPosition(0)
                        items
                    }
                } else {
                    // A null or empty fresh load clears all local purchase-id state in the view
                    // model.
                    viewModel.clearAllLocalPurchaseIds()
                    it.page.showEmpty()
                    null
                }
                adapter.models = filteredItems
            }
            // Built from the unfiltered master, so items hidden by the filter are still
            // considered.
            val mergeList = mutableListOf<BettingSlipUiModel.Record.Item>()
            unSettledRecords.forEach { it ->
                mergeList.addAll(it.itemList)
            }
            mergeList.forEach {
                if (it.canSell == true) {
                    viewModel.cashOutPollingStatusListPurchaseIds.add(it.purchaseId)
                    // Reapplies the item's current state, or Available when unset. Available
                    // matches no branch in updateCashOutUiState, so such items only gain the
                    // polling registration.
                    updateCashOutUiState(
                        it.purchaseId,
                        it.cashOutUIState.get() ?: BettingSlipUiModel.Record.Item.CashOutState.Available,
                        it
                    )
                }
            }
            if (viewModel.cashOutPollingStatusListPurchaseIds.isNotEmpty()) {
                // The cast throws unless the parent is a BettingSlipFragment.
                val parent = parentFragment as BettingSlipFragment
                parent.uiHelper.pollCashOutPurchases(viewModel.cashOutPollingStatusListPurchaseIds)
                startCashOutStatusPolling()
            }
        }
    }

    /**
     * Resumes a paused loop. Otherwise it creates one only when no loop exists for the tag and
     * there are ids to poll, so a running loop is left as it is.
     */
    fun startCashOutStatusPolling() {
        if (pollingHandler.isPaused(this@UnSettledFragment, POLLING_CASH_OUT_STATUS_LIST_API)) {
            resumePolling(POLLING_CASH_OUT_STATUS_LIST_API)
        } else if (!pollingHandler.containsTag(POLLING_CASH_OUT_STATUS_LIST_API) && viewModel.cashOutPollingStatusListPurchaseIds.isNotEmpty()) {
            pollingHandler.newBuilder(
                this@UnSettledFragment,
                POLLING_CASH_OUT_STATUS_LIST_API
            )
                .accept {
                    // While the fragment is not resumed, ticks do nothing but the loop stays
                    // alive.
                    if (isResumed) {
                        // Once no ids remain, the view-model job for this tag is checked and the
                        // loop is paused. A later startCashOutStatusPolling or resumePolling wakes
                        // it again.
                        if (viewModel.cashOutPollingStatusListPurchaseIds.isEmpty()) {
                            viewModel.checkIfJobCancelled(
                                POLLING_CASH_OUT_STATUS_LIST_API
                            )
                            pausePolling(POLLING_CASH_OUT_STATUS_LIST_API)
                            return@accept
                        }
                        // Skips the request when the last status-list request is still recent
                        // according to isWithin(4), or when a list fetch is marked as running.
                        if (!viewModel.latestRequestCashOutStatusListApiTimeMillis.isWithin(4) && !isFetching) {
                            viewModel.fetchCashOutStatusList(true)
                        }
                    }
                }
                .period(5, 5, TimeUnit.SECONDS)
                .start()
        }
    }

    // Polls cash-out confirmations while there are pending cash-outs
    fun startCashOutConfirmationPolling() {
        // Follows the same resume-or-create pattern as the status loop, keyed on pending ids, with
        // period(2, 0, SECONDS).
        if (pollingHandler.isPaused(this@UnSettledFragment, POLLING_FETCH_CASH_OUT_CONFIRMATION_API)) {
            resumePolling(POLLING_FETCH_CASH_OUT_CONFIRMATION_API)
        } else if (!pollingHandler.containsTag(POLLING_FETCH_CASH_OUT_CONFIRMATION_API) && viewModel.cashOutPendingPurchaseIds.isNotEmpty()) {
            pollingHandler.newBuilder(
                this@UnSettledFragment,
                POLLING_FETCH_CASH_OUT_CONFIRMATION_API
            )
                .accept {
                    if (isResumed) {
                        // With no pending cash-outs left, the job is checked and the loop paused
                        // instead of cancelled, so it can be resumed.
                        if (viewModel.cashOutPendingPurchaseIds.isEmpty()) {
                            viewModel.checkIfJobCancelled(
                                POLLING_FETCH_CASH_OUT_CONFIRMATION_API
                            )
                            pausePolling(POLLING_FETCH_CASH_OUT_CONFIRMATION_API)
                            return@accept
                        }
                        // Skips the fetch when the last update request is still recent according
                        // to isWithin(4). There is no isFetching check in this loop.
                        if (!viewModel.updateCashOutListTimeMillis.isWithin(4)) {
                            viewModel.fetchCashOutUpdates()
                        }
                    }
                }
                .period(2, 0, TimeUnit.SECONDS)
                .start()
        }
    }

    // Page state update: 1 refreshes, 2 shows the empty page
    fun updatePageState(state: Int) {
        // Any other value, or a detached fragment, does nothing.
        bindingIfAttached?.let {
            when (state) {
                1 -> {
                    it.page.refresh()
                }

                2 -> {
                    it.page.showEmpty()
                }
            }
        }
    }

    // Reset cash-out status
    fun resetAllStatesAfterSubmitCashOutCannotFindPurchaseId(
        purchaseId: String?,
        toast: String? = null,
        refreshPage: Boolean = true
    ) {
        // Removes the id from the pending, polling, price-check, rejected, suspended and accepted
        // collections.
        bindingIfAttached?.let {
            viewModel.cashOutPendingPurchaseIds.removeIf {
                it == purchaseId
            }
            viewModel.cashOutPollingStatusListPurchaseIds.removeIf {
                it == purchaseId
            }
            viewModel.priceCheckingQueueBeforeSubmitCashOut.removeIf {
                it == purchaseId
            }
            viewModel.cashOutRejectedPurchaseIds.removeIf {
                it == purchaseId
            }
            viewModel.cashOutSuspendedPurchaseIds.removeIf {
                it == purchaseId
            }
            viewModel.cashOutAcceptedPurchaseIds.removeIf {
                it == purchaseId
            }
            // With refreshPage, shows the given toast or a default message and puts the page back
            // into loading. With false, only the collections change.
            if (refreshPage) {
                ToastAlertManager.showMessage(toast ?: getString(R.string.text_cannot_found_slip_or_has_been_settled))
                it.page.showLoading(refresh = true)
            }
        }
    }

    /**
     * Checks the view-model job first, then pauses the handler loop for that tag, which keeps it
     * resumable through resumePolling.
     */
    fun pausePolling(tag: String) {
        viewModel.checkIfJobCancelled(tag)
        pollingHandler.pause(this@UnSettledFragment, tag)
    }

    /**
     * Moves the purchaseId into the list of the given state and updates the item's UI state
     * */
    fun updateCashOutUiState(purchaseId: String, cashOutState: BettingSlipUiModel.Record.Item.CashOutState, data: BettingSlipUiModel.Record.Item, declinedReason: String? = null, ifPendingCallback: (() -> Unit)? = null) {
        // Compares states by enum name. Each branch first checks its target set, so repeating a
        // state does nothing; only the Pending callback runs on every call. For example, two
        // Suspended calls for id X add X once and set the UI state once.
        when (cashOutState.name) {
            BettingSlipUiModel.Record.Item.CashOutState.Pending.name -> {
                if (!viewModel.cashOutPendingPurchaseIds.contains(purchaseId)) {
                    viewModel.cashOutSuspendedPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutRejectedPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutPendingPurchaseIds.add(purchaseId)
                    data.cashOutUIState.set(BettingSlipUiModel.Record.Item.CashOutState.Pending)
                    data.cashOutErrorMessage.set("")
                }
                ifPendingCallback?.invoke()
            }

            // An accepted id leaves every other set, including the polling set, so status polling
            // stops for it.
            BettingSlipUiModel.Record.Item.CashOutState.Accepted.name -> {
                if (!viewModel.cashOutAcceptedPurchaseIds.contains(purchaseId)) {
                    viewModel.cashOutPollingStatusListPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutPendingPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutSuspendedPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutRejectedPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutNewOfferPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutAcceptedPurchaseIds.add(purchaseId)
                    data.cashOutUIState.set(BettingSlipUiModel.Record.Item.CashOutState.Accepted)
                    data.cashOutErrorMessage.set("")
                    // Auto refresh page after accept, delay 1.5s
                    bindingIfAttached?.page?.postDelayed({
                        if (isResumed) {
                            updatePageState(1)
                        }
                    }, 1500L)
                }
            }

            // A suspended id stays in the polling set, so its status keeps being fetched, and it
            // leaves the price-check queue.
            BettingSlipUiModel.Record.Item.CashOutState.Suspended.name -> {
                if (!viewModel.cashOutSuspendedPurchaseIds.contains(purchaseId)) {
                    viewModel.cashOutSuspendedPurchaseIds.add(purchaseId)
                    viewModel.cashOutPendingPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutRejectedPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutNewOfferPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.priceCheckingQueueBeforeSubmitCashOut.removeIf {
                        it == purchaseId
                    }
                    data.cashOutUIState.set(BettingSlipUiModel.Record.Item.CashOutState.Suspended)
                    data.cashOutErrorMessage.set("")
                }
            }

            BettingSlipUiModel.Record.Item.CashOutState.Rejected.name -> {
                if (!viewModel.cashOutRejectedPurchaseIds.contains(purchaseId)) {
                    // A new rejection triggers a status-list fetch (argument false) before the
                    // sets change.
                    viewModel.fetchCashOutStatusList(false)
                    viewModel.cashOutSuspendedPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutPendingPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutNewOfferPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutRejectedPurchaseIds.add(purchaseId)
                    data.cashOutUIState.set(BettingSlipUiModel.Record.Item.CashOutState.Rejected)
                    // A non-null declinedReason replaces the default rejected text.
                    data.cashOutErrorMessage.set(declinedReason ?: getString(R.string.text_cash_out_rejected))
                }
            }

            BettingSlipUiModel.Record.Item.CashOutState.NewOffer.name -> {
                // NewOffer is shown as a rejected cash-out with the new-offer message
                if (!viewModel.cashOutRejectedPurchaseIds.contains(purchaseId)) {
                    viewModel.cashOutSuspendedPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutPendingPurchaseIds.removeIf {
                        it == purchaseId
                    }
                    viewModel.cashOutNewOfferPurchaseIds.add(purchaseId)
                    viewModel.cashOutRejectedPurchaseIds.add(purchaseId)
                    data.cashOutUIState.set(BettingSlipUiModel.Record.Item.CashOutState.Rejected)
                    data.cashOutErrorMessage.set(getString(R.string.text_cash_out_new_offer))
                }
            }
        }
    }

    /**
     * Gives the binding the shared view model, then sets up listeners and the adapter.
     * onViewCreated runs the same two calls again on the same binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding.apply {
            viewModel = this@UnSettledFragment.viewModel
        }
        val view = binding.root
        listeners()
        initAdapter()
        return view
    }

    /**
     * Both loops are cancelled by tag and the login callback is removed before the view is
     * destroyed, so neither outlives the view.
     */
    override fun onDestroyView() {
        pollingHandler.cancel(
            this@UnSettledFragment,
            POLLING_FETCH_CASH_OUT_CONFIRMATION_API
        )
        pollingHandler.cancel(
            this@UnSettledFragment,
            POLLING_CASH_OUT_STATUS_LIST_API
        )
        loginCallback?.let {
            App.get().isLoggedInObservable.removeOnPropertyChangedCallback(loginCallback!!)
        }
        loginCallback = null
        super.onDestroyView()
    }

    /**
     * Ends a refresh that is still running when the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        bindingIfAttached?.let {
            if (it.page.isRefreshing) {
                it.page.finish()
            }
        }
    }

    /**
     * When logged in, shows the initial loading state once. It then catches up on status-list and
     * update fetches whose id sets are non-empty and whose last request is not recent according to
     * isWithin(5). When logged out, it shows a toast and the empty page.
     */
    override fun onResume() {
        super.onResume()
        if (App.get().isLoggedIn) {
            initData()
            viewModel.run {
                if (cashOutPollingStatusListPurchaseIds.isNotEmpty() && !latestRequestCashOutStatusListApiTimeMillis.isWithin(5)) {
                    viewModel.fetchCashOutStatusList(false)
                }
                if (cashOutPendingPurchaseIds.isNotEmpty() && !updateCashOutListTimeMillis.isWithin(5)) {
                    viewModel.fetchCashOutUpdates()
                }
            }
        } else {
            activity?.let {
                it.showCustomToast(
                    getString(R.string.message_not_logged_in)
                )
            }
            // Uses binding directly, without the attachment check used elsewhere.
            binding.page.showEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listeners()
        initAdapter()
        // The login observer is registered only here, matching its removal in onDestroyView.
        registerLoginObserver()
    }

    private fun initData() {
        bindingIfAttached?.let {
            // compareAndSet lets only the first call pass. The checkbox stays disabled until
            // onOrderListLoaded enables it again.
            if (initDataStarted.compareAndSet(false, true)) {
                it.cbLatestBuyBack.isEnabled = false
                it.page.showLoading(refresh = true)
            }
        }
    }

    private fun listeners() {
        bindingIfAttached?.let {
            it.page.setEnableLoadMore(false)
            it.page.setEnableRefresh(true)
            // Refresh resets to page 1 in replace mode. On an exception the page finishes as
            // failed with no more data, and isFetching is cleared in finally either way.
            it.page.onRefresh {
                scopeLife(Lifecycle.Event.ON_DESTROY) {
                    try {
                        viewModel.unSettledRequest.pageNumber = 1
                        viewModel.isLoadMore = false
                        isFetching = true
                        fetchOrderList(viewModel.isLoadMore)
                    } catch (e: Exception) {
                        bindingIfAttached?.page?.finish(false, false)
                    } finally {
                        isFetching = false
                    }
                }
            }
            it.page.onLoadMore {
                scopeLife(Lifecycle.Event.ON_DESTROY) {
                    try {
                        viewModel.isLoadMore = true
                        // Steps the page number through the platform mapping at the end of the
                        // file. For example, a BTI request with take 20 moves skip from 20 to 40.
                        viewModel.unSettledRequest.pageNumber += 1
                        isFetching = true
                        fetchOrderList(viewModel.isLoadMore)
                    } catch (e: Exception) {
                        bindingIfAttached?.page?.finish(true, false)
                    } finally {
                        isFetching = false
                    }
                }
            }
            // Toggles the filter flag and rebuilds the list from fresh copies of the master, so
            // turning the filter off restores rows hidden before. When turned off with an empty
            // master, the list is left unchanged.
            it.cbLatestBuyBack.setOnClickListener { _ ->
                // Change drawable status
                it.cbLatestBuyBack.isSelected = !it.cbLatestBuyBack.isSelected
                viewModel.filterCanSellWagerListFromUnSettled.set(it.cbLatestBuyBack.isSelected)
                // Clone to avoid polluting source records
                val copiedList = copyRecords(unSettledRecords).toMutableList()
                if (it.cbLatestBuyBack.isSelected) {
                    copiedList.filterCanSellItems()
                    adapter.models = copiedList.takeIf {
                        it.isNotEmpty()
                    } ?: run {
                        it.page.showEmpty()
                        null
                    }
                } else {
                    if (copiedList.isNotEmpty()) {
                        adapter.models = copiedList
                        it.page.showContent()
                    }
                }
            }
            // Fills the empty view's text and shows a go-bet button that finishes the host
            // activity.
            it.page.onEmpty { _ ->
                findViewById<TextView>(R.id.tv_tip_empty)!!.text = getString(R.string.no_betting_slip)
                findViewById<TextView>(R.id.md_button_go_bet)!!.run {
                    text = getString(R.string.go_bet)
                    visibility = View.VISIBLE
                    debounceClick {
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * Moves suspended purchases back into status polling, empties the suspended set, then resumes
     * or starts the status loop.
     */
    fun resumeSuspendedCashOut() {
        viewModel.run {
            cashOutPollingStatusListPurchaseIds.addAll(cashOutSuspendedPurchaseIds)
            cashOutSuspendedPurchaseIds.clear()
            // Resume cash-out status polling
            startCashOutStatusPolling()
        }
    }

    fun showError(errorMsg: String, errorCode: String) {
        // Empty messages show nothing.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastAlertManager.showMessage(errorMsg)
        }
    }

    fun refresh() {
        // Calls the page refresh directly through binding, without the attachment check.
        binding.page.refresh()
    }

    fun resumePolling(tag: String) {
        pollingHandler.resume(
            this@UnSettledFragment,
            tag
        )
    }

    fun scrollToTop() {
        bindingIfAttached?.let {
            it.list?.scrollToPosition(0)
        }
    }

    /**
     * The page number and load-more flag come from view-model state set by the callers in
     * listeners.
     */
    fun fetchOrderList(isLoadMore: Boolean = false) {
        viewModel.fetchBettingSlip(viewModel.unSettledRequest, false, isLoadMore)
    }

    /**
     * Checks the unfiltered master list, not the rows currently shown.
     */
    fun isRecordsEmpty(): Boolean {
        return unSettledRecords.isEmpty()
    }

    fun openMarketDetail(wagerItem: WagerItem) {
        // Market types containing either of the two listed markers do not open a detail page.
        if (wagerItem.marketType.contains("比赛结束") || wagerItem.marketType.contains("冠军")) {
            return
        }
        // FB is detected through the view model's platform name and OB through DataManager. Every
        // other platform builds a BTI request with 1 as the third argument.
        val request = when {
            viewModel.platformIdentifierName.get() == "FB" -> {
                MarketsRequest.createMarketsRequest(
                    wagerItem.eventId.toInt()
                ) as Serializable
            }

            DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.OB -> {
                OBMarketsRequest.createMarketsRequest(
                    wagerItem.sportId.toInt(),
                    wagerItem.eventId
                ) as Serializable
            }

            else -> {
                BTIMarketsRequest.createMarketsRequest(
                    wagerItem.sportId.toInt(),
                    wagerItem.eventId,
                    1
                ) as Serializable
            }
        }

        // toInt throws on a non-numeric sport id, and leagueId!! throws when the league id is
        // null.
        val uiModel = EventUiModel().apply {
            eventId = wagerItem.eventId
            sportId = wagerItem.sportId.toInt()
            leagueId = wagerItem.leagueId!!
            marketType = 1
        }

        // Routes to the match detail page with the request, the event model and a flag telling it
        // the page was opened from the betting slip.
        QYApp.appRouter
            .build("/matches_page/detail")
            .withSerializable("markets_request", request)
            .withParcelable("param_league_ui_model", uiModel)
            .withBoolean("param_from_betting_slip", true)
            .navigation()
    }
}

// Page number of the platform's unsettled request: FB counts "current", OB "page", BTI skips
// whole pages of "take"; IM requests have no paging.
private var IBettingSlipRequest.pageNumber: Int
    get() = when (this) {
        is FBBettingSlipRequest.BettingSlipRequest -> current
        is OBBettingSlipRequest.UnSettled -> page
        is BTIBettingSlipRequest.BettingSlipRequest -> skip / take + 1
        else -> 1
    }
    set(value) {
        // Inverse of the getter. For example, BTI page 3 with take 20 sets skip to 40, which the
        // getter reads back as 40 / 20 + 1 = 3. Other request types ignore the value.
        when (this) {
            is FBBettingSlipRequest.BettingSlipRequest -> current = value
            is OBBettingSlipRequest.UnSettled -> page = value
            is BTIBettingSlipRequest.BettingSlipRequest -> skip = (value - 1) * take
        }
    }
