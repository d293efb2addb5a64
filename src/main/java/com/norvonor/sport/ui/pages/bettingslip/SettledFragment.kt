/*
 * Shows the settled wagers in a paged, refreshable list, with date-range tabs, a checkbox filter
 * and a go-bet action when the list is empty. It shares BettingSlipViewModel with its parent
 * BettingSlipFragment and calls that parent's uiHelper to select tabs, update settled state and
 * look up cash-out requests. A tab click goes through requestDateRange, which clears the list and
 * puts the page into its loading state. A refresh or load-more calls fetchOrderList, and callers
 * pass the resulting page to showSettledData. settledRecords keeps unfiltered copies of every
 * loaded record, so the checkbox can rebuild the rows from them without fetching again.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.getString as getResourceString
import com.norvonor.runtime.utils.UiUtils
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentSettledBinding
import com.norvonor.sport.databinding.ItemBettingSlipComboContentBinding
import com.norvonor.sport.databinding.ItemBettingSlipComboContentChildBinding
import com.norvonor.sport.databinding.ItemBettingSlipContentBinding
import com.norvonor.sport.databinding.ItemSettledTitleBinding
import com.norvonor.sport.ui.pages.bettingslip.decoration.BettingSlipComboDecoration
import com.norvonor.sport.ui.widget.ripple.RippleButton
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import com.welvarix.sport.sdk.core.network.utils.scopeLife
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicBoolean

class SettledFragment : BindingFragment<FragmentSettledBinding>(R.layout.fragment_settled) {

    /**
     * Built through a ViewModelProvider scoped to the parent fragment, so this fragment and its
     * parent get the same BettingSlipViewModel instance. The first access throws
     * IllegalStateException if the fragment has no parent fragment.
     */
    val viewModel: BettingSlipViewModel by lazy {
        parentFragment?.let {
            ViewModelProvider(it)[BettingSlipViewModel::class.java]
        } ?: throw IllegalStateException("No parent fragment found")
    }
    /**
     * Holds the login-state callback from registerLoginObserver, so onDestroyView can remove
     * exactly that callback from the app-wide observable.
     */
    private var loggedInCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Assigned by initAdapter through BRV's setup. Methods that can run before that, such as
     * isPageEmpty and the login callback, check isInitialized first.
     */
    lateinit var adapter: BindingAdapter

    /** True while the list shows no rows (nothing loaded yet, or an empty page). */
    fun isPageEmpty(): Boolean = !::adapter.isInitialized || adapter.modelCount == 0
    /**
     * Unfiltered copies of all records loaded for the current date range, across every page. The
     * checkbox handler and the combo footer lookup read from this list instead of from the
     * adapter's possibly filtered models.
     */
    val settledRecords = mutableListOf<BettingSlipUiModel.Record>()
    /**
     * Makes initData request the first date range only once per fragment instance, even though
     * onResume calls it on every resume.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Returns the binding only while the fragment is added, so calls that arrive after it is
     * detached do nothing instead of touching views.
     */
    fun getBindingIfAttached(): FragmentSettledBinding? {
        return if (checkIfActivityNotFinishedYet()) {
            binding
        } else {
            null
        }
    }

    fun isRecordsEmpty(): Boolean {
        return settledRecords.isEmpty()
    }

    /**
     * State 1 starts a refresh and state 2 shows the empty layout. Any other value, or a detached
     * fragment, is ignored.
     */
    fun updateLoadState(state: Int) {
        getBindingIfAttached()?.run {
            when (state) {
                1 -> page.refresh()
                2 -> page.showEmpty()
            }
        }
    }

    /**
     * Shows a toast only when the message is non-empty. errorCode is not read.
     */
    fun showError(errorMsg: String, errorCode: String) {
        if (errorMsg.isNotEmpty()) ToastAlertManager.showMessage(errorMsg)
    }

    /**
     * On load-more, the page is appended. On any other result, all rows are replaced. In both
     * paths, copies are stored in settledRecords before filtering, so the unfiltered records stay
     * available for the checkbox.
     */
    fun showSettledData(data: MutableList<BettingSlipUiModel.Record>?, hasNextPage: Boolean) {
        getBindingIfAttached()?.run {
            // Re-enables the checkbox that requestDateRange disabled while the request was
            // running.
            cbLatestBuyBack.isEnabled = true
            if (this@SettledFragment.viewModel.isLoadMore) {
                if (data != null && data.isNotEmpty()) {
                    // An empty or null page adds nothing, but page.finish still runs, so the
                    // load-more footer always closes with the reported hasNextPage.
                    settledRecords.addAll(copyRecords(data))
                    // The filter works in place on the caller's list, so the rows added below are
                    // the filtered ones, while settledRecords already holds unfiltered copies.
                    if (this@SettledFragment.viewModel.filterCanSellWagerListFromSettled.get()) {
                        filterSettledItems(data)
                    }
                    adapter.addModels(data)
                }
                page.finish(hasMore = hasNextPage)
            } else {
                // Not a load-more, so this is a new first page: earlier records are dropped before
                // the new ones are stored.
                settledRecords.clear()
                val finalData = if (data != null && data.isNotEmpty()) {
                    settledRecords.addAll(copyRecords(data))
                    if (this@SettledFragment.viewModel.filterCanSellWagerListFromSettled.get()) {
                        filterSettledItems(data)
                    }
                    // The filter above can remove every record. For example, a page whose items
                    // all have a settleType other than 5 ends up empty here and shows the empty
                    // state.
                    if (data.isEmpty()) {
                        page.showEmpty()
                        null
                    } else {
                        page.showContent(hasNextPage)
                        list.scrollToPosition(0)
                        data
                    }
                } else {
                    page.showEmpty()
                    null
                }
                // A null value clears the adapter whenever the empty layout was shown, so no stale
                // rows stay behind it.
                adapter.models = finalData
            }
        }
    }

    /**
     * Each record and each of its items is rebuilt through copy(). The rebuilt items go into a new
     * mutable itemList and a new itemSublist, so later removals by filterSettledItems change only
     * the copies' lists and never the input records' lists.
     */
    fun copyRecords(records: List<BettingSlipUiModel.Record>): List<BettingSlipUiModel.Record> {
        return records.map { record ->
            record.copy().apply {
                // Item copies do not carry the footer list, so it is set again
                val copiedItems = itemList.map { item ->
                    item.copy().apply {
                        this.wagerItemListWithFooter = item.wagerItemListWithFooter
                    }
                }
                /**
                 * toMutableList and toList create two separate list objects from the same copied
                 * items. Removing items from itemList therefore leaves this itemSublist unchanged
                 * until filterSettledItems assigns it again.
                 */
                itemList = copiedItems.toMutableList()
                itemSublist = copiedItems.toList()
            }
        }.toList()
    }

    /**
     * Uses isAdded as the only test, so a fragment that is added but has no view yet still passes.
     */
    fun checkIfActivityNotFinishedYet(): Boolean {
        return isAdded
    }

    /**
     * The IM platform starts on date position 2. Every other platform, including a null name,
     * starts on position 0.
     */
    private fun initData() {
        if (initialized.compareAndSet(false, true)) {
            requestDateRange(if (viewModel.platformIdentifierName.get() == "IM") 2 else 0)
        }
    }

    /**
     * The checkbox's end drawable depends on the platform name: FB gets its own grey status
     * drawable and all others get the default one.
     */
    private fun initViews() {
        val drawable: Drawable? = ContextCompat.getDrawable(
            requireContext(), if (viewModel.platformIdentifierName.get() == "FB")
                R.drawable.cb_check_grey_status_fb
            else R.drawable.cb_check_grey_status
        )

        binding.cbLatestBuyBack.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
    }

    /**
     * Refuses with a toast while a refresh or load-more is running, so two requests never overlap.
     * Otherwise it clears the rows and the stored records, has the parent select the tab and shows
     * the loading state.
     */
    fun requestDateRange(
        selectedPosition: Int,
    ) {
        getBindingIfAttached()?.run {
            if (page.isRefreshing || page.isLoading) {
                ToastAlertManager.showMessage(getString(R.string.msg_execution_after_loading))
                return
            }
            // Stays disabled until showSettledData runs, so the filter can't be toggled against a
            // list that is being replaced.
            cbLatestBuyBack.isEnabled = false
            list.models = null
            settledRecords.clear()
            (parentFragment as BettingSlipFragment).uiHelper.selectTab(selectedPosition)
            page.showLoading(null, true)
        }
    }

    /**
     * Marks exactly one of the four date tabs as selected and returns its label. Position 0 keeps
     * the initial label, and position 3 or any other value, such as the custom-days position 4,
     * selects the last tab. If no binding is attached, only the initial label is returned.
     */
    fun updateDateTabs(selectedPosition: Int): String {
        var dateRangeText = "今天"
        getBindingIfAttached()?.run {
            when (selectedPosition) {
                0 -> {
                    tvToday.isSelected = true
                    tvYesterday.isSelected = false
                    tv7days.isSelected = false
                    tv30days.isSelected = false
                    page.setEnableLoadMore(true)
                }

                1 -> {
                    tvToday.isSelected = false
                    tvYesterday.isSelected = true
                    tv7days.isSelected = false
                    tv30days.isSelected = false
                    page.setEnableLoadMore(true)
                    dateRangeText = "昨天"
                }

                2 -> {
                    tvToday.isSelected = false
                    tvYesterday.isSelected = false
                    tv7days.isSelected = true
                    tv30days.isSelected = false
                    page.setEnableLoadMore(true)
                    dateRangeText = "一周内"
                }
                else -> {
                    tvToday.isSelected = false
                    tvYesterday.isSelected = false
                    tv7days.isSelected = false
                    tv30days.isSelected = true
                    page.setEnableLoadMore(true)
                    dateRangeText = "一个月内"
                }
            }
        }
        return dateRangeText
    }

    /**
     * Listens for every change of the app-wide login flag. When logged in, it refetches, but only
     * once the adapter exists. When logged out, it shows the empty page if the view is still
     * attached.
     */
    fun registerLoginObserver() {
        loggedInCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (App.get().isLoggedIn) {
                    if (this@SettledFragment::adapter.isInitialized) fetchOrderList()
                } else {
                    getBindingIfAttached()?.page?.showEmpty()
                }
            }
        }.also {
            App.get().isLoggedInObservable.addOnPropertyChangedCallback(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passes the shared view model to the layout's viewModel variable before the root view is
        // returned.
        val view = binding.apply {
            viewModel = this@SettledFragment.viewModel
        }.root
        listeners()
        initAdapter()
        return view
    }

    /**
     * Removes the login callback together with the view, so the app-wide observable does not call
     * into a destroyed view. Clearing the field stops a second removal.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loggedInCallback?.let {
            App.get().isLoggedInObservable.removeOnPropertyChangedCallback(it)
        }
        loggedInCallback = null
    }

    /**
     * Ends a running refresh when the fragment pauses, so the refresh state is closed while the
     * page is not in front.
     */
    override fun onPause() {
        super.onPause()
        getBindingIfAttached()?.run {
            if (page.isRefreshing) page.finish()
        }
    }

    /**
     * When logged in, only the first resume starts a request, because initData is guarded. When
     * logged out, every resume shows the warning and the empty page.
     */
    override fun onResume() {
        super.onResume()
        if (App.get().isLoggedIn) {
            initData()
        } else {
            ToastAlertManager.showWarn(getResourceString(R.string.message_not_logged_in))
            binding.page.showEmpty()
        }
    }

    /**
     * Login observation is registered here and removed in onDestroyView, so each view lifetime
     * holds one registration from this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        listeners()
        initAdapter()
        registerLoginObserver()
    }

    /**
     * Sets up the paged list's behavior and builds the BRV adapter with a title row type and two
     * wager row types. It also sets the click, long-click and hover handlers.
     */
    fun initAdapter() {
        getBindingIfAttached()?.run {
            // Removing the item animator keeps rows from animating when the models are replaced or
            // the nested lists are swapped.
            list.itemAnimator = null
            page.preloadIndex = -1
            // Load-more runs only on an explicit pull, not automatically near the end, and not
            // when the content is shorter than the screen.
            page.setEnableAutoLoadMore(false)
            page.setEnableOverScrollDrag(true)
            page.setEnableLoadMoreWhenContentNotFull(false)
            list.setItemViewCacheSize(10)
            // Asks the parent to show the back-to-top button while scrolling down, and to hide it
            // once the list is at its top.
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val fragment = parentFragment as? BettingSlipFragment
                    fragment?.let {
                        when {
                            !recyclerView.canScrollVertically(-1) -> {
                                fragment.hideBackToTopButton()
                            }
                            dy > 0 -> {
                                fragment.showBackToTopButton()
                            }
                            dy < 0 && !recyclerView.canScrollVertically(-1) -> {
                                fragment.hideBackToTopButton()
                            }
                        }
                    }
                }
            })
            // 初始化Adapter
            adapter = list.linear().setup {
                expandAnimationEnabled = false
                // A Record becomes the date title row, and each of its Items becomes a wager row.
                addType<BettingSlipUiModel.Record>(R.layout.item_settled_title)
                addType<BettingSlipUiModel.Record.Item> {
                    // An item with more than one wager item uses the combo layout with a nested
                    // list. For example, 2 wager items give the combo layout and 1 gives the plain
                    // content layout.
                    if (wagerItemList.size > 1) {
                        R.layout.item_betting_slip_combo_content
                    } else {
                        R.layout.item_betting_slip_content
                    }
                }
                // The nested list is configured once, when a combo view holder is created, and not
                // on each bind. Binds only replace its models.
                onCreate { viewType ->
                    when (viewType) {
                        R.layout.item_betting_slip_combo_content -> {
                            findView<RecyclerView>(R.id.list).apply {
                                setHasFixedSize(true)
                                isNestedScrollingEnabled = false
                                addItemDecoration(BettingSlipComboDecoration())
                                // The nested list does not scroll on its own and sits inside the
                                // outer list, so it never handles its own scroll gestures.
                                linear(scrollEnabled = false).setup {
                                    // Wager items flagged as footer use the footer layout, and all
                                    // others use the child row layout.
                                    addType<WagerItem> {
                                        if (isFooter) R.layout.item_betting_slip_footer
                                        else R.layout.item_betting_slip_combo_content_child
                                    }
                                    onBind {
                                        val model = getModel<WagerItem>()
                                        when (itemViewType) {
                                            R.layout.item_betting_slip_combo_content_child -> {
                                                // The generated binding's static bind(View) is
                                                // called through reflection once per view holder and
                                                // cached in viewBinding, so later binds reuse it. If
                                                // the call throws InvocationTargetException, the
                                                // variables are not set for that bind.
                                                val childBinding = if (viewBinding == null) {
                                                    try {
                                                        (ItemBettingSlipComboContentChildBinding::class.java
                                                            .getMethod("bind", View::class.java)
                                                            .invoke(null, itemView) as? ItemBettingSlipComboContentChildBinding)
                                                            .also { viewBinding = it }
                                                    } catch (e: InvocationTargetException) {
                                                        null
                                                    }
                                                } else {
                                                    viewBinding as? ItemBettingSlipComboContentChildBinding
                                                }
                                                childBinding?.run {
                                                    setVariable(BR.m, model)
                                                    setVariable(BR.viewModel, this@SettledFragment.viewModel)
                                                    executePendingBindings()
                                                }

                                                val tv = findView<TextView>(R.id.tv_bet_result)
                                                // The result text color comes from the settlement
                                                // status string: the first two listed statuses use
                                                // color_49AA51, the next four use color_367EF2 and
                                                // any other value uses color_b83a3f.
                                                when (model.wagerItemSettlementStatus) {
                                                    "输", "输半" -> tv.setTextColor(
                                                        getColorFromRes(
                                                            this@SettledFragment,
                                                            com.norvonor.runtime.R.color.color_49AA51
                                                        )
                                                    )
                                                    "无结果", "未知", "提前结算", "走水" -> tv.setTextColor(
                                                        getColorFromRes(
                                                            this@SettledFragment,
                                                            com.norvonor.runtime.R.color.color_367EF2
                                                        )
                                                    )
                                                    else -> tv.setTextColor(
                                                        getColorFromRes(
                                                            this@SettledFragment,
                                                            com.norvonor.runtime.R.color.color_b83a3f
                                                        )
                                                    )
                                                }
                                            }
                                            R.layout.item_betting_slip_footer -> {
                                                // Tapping the footer toggles between two row sets.
                                                // The matching combo is found by wagerId in
                                                // settledRecords, not in the bound adapter models.
                                                findView<FrameLayout>(R.id.fl_footer).setOnClickListener {
                                                    val newList = mutableListOf<WagerItem>()
                                                    // When the footer currently shows the expanded text,
                                                    // it switches to collapsed with rotation 0, and the
                                                    // rows become all wager items plus this footer.
                                                    if (model.expandedStatus.get() == getString(R.string.text_expanded)) {
                                                        model.expandedStatus.set(getString(R.string.text_collapsed))
                                                        model.expandedRotationStatus.set(0f)
                                                        val comboList = settledRecords.flatMap { it.itemList }
                                                        val comboItem = comboList.find { it.wagerId == model.wagerId }
                                                        if (comboItem != null) {
                                                            newList.addAll(comboItem.wagerItemList)
                                                            newList.add(model)
                                                        }
                                                    } else {
                                                        model.expandedStatus.set(getString(R.string.text_expanded))
                                                        model.expandedRotationStatus.set(180f)
                                                        // When switching to expanded with rotation 180, the
                                                        // rows become the combo's wagerItemListWithFooter,
                                                        // or none if that list is null.
                                                        val comboList = settledRecords.flatMap { it.itemList }
                                                        val comboItem = comboList.find { it.wagerId == model.wagerId }
                                                        if (comboItem != null) {
                                                            newList.addAll(comboItem.wagerItemListWithFooter ?: ArrayList())
                                                        }
                                                    }
                                                    // If no stored record has an item with this wagerId,
                                                    // newList stays empty and the nested list is
                                                    // cleared.
                                                    this@onBind.adapter.models = newList
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Each outer row type binds its model and the shared view model through a binding
                // that is created by reflection and cached, and then adjusts views directly.
                onBind {
                    when (itemViewType) {
                        R.layout.item_settled_title -> {
                            val titleBinding = if (viewBinding == null) {
                                try {
                                    (ItemSettledTitleBinding::class.java
                                        .getMethod("bind", View::class.java)
                                        .invoke(null, itemView) as? ItemSettledTitleBinding)
                                        .also { viewBinding = it }
                                } catch (e: InvocationTargetException) {
                                    null
                                }
                            } else {
                                viewBinding as? ItemSettledTitleBinding
                            }
                            titleBinding?.run {
                                setVariable(BR.m, getModel<Any>())
                                setVariable(BR.viewModel, this@SettledFragment.viewModel)
                                executePendingBindings()
                            }
                        }
                        // A combo row binds its item, sets fixed colors and backgrounds, fills the
                        // nested list and sets the outcome icon.
                        R.layout.item_betting_slip_combo_content -> {
                            val itemModel = getModel<BettingSlipUiModel.Record.Item>()
                            val comboBinding = if (viewBinding == null) {
                                try {
                                    (ItemBettingSlipComboContentBinding::class.java
                                        .getMethod("bind", View::class.java)
                                        .invoke(null, itemView) as? ItemBettingSlipComboContentBinding)
                                        .also { viewBinding = it }
                                } catch (e: InvocationTargetException) {
                                    null
                                }
                            } else {
                                viewBinding as? ItemBettingSlipComboContentBinding
                            }
                            comboBinding?.run {
                                setVariable(BR.m, itemModel)
                                setVariable(BR.viewModel, this@SettledFragment.viewModel)
                                executePendingBindings()
                            }
                            findView<TextView>(R.id.tv_combo_selection_title).apply {
                                if (this@SettledFragment.viewModel.platformIdentifierName.get() == "FB") {
                                    setTextColor(getColorFromRes(this@SettledFragment, R.color.color_999999))
                                } else {
                                    setTextColor(getColorFromRes(this@SettledFragment, R.color.color_999999))
                                }
                            }
                            findView<FrameLayout>(R.id.fl_retry_submit_cash_out).apply {
                                if (this@SettledFragment.viewModel.platformIdentifierName.get() == "FB") {
                                    setBackgroundResource(R.drawable.shape_theme_primary_border_r10)
                                } else {
                                    setBackgroundResource(R.drawable.shape_theme_primary_border_r10)
                                }
                            }
                            findView<RippleButton>(R.id.action_submit_cash_out).apply {
                                if (this@SettledFragment.viewModel.platformIdentifierName.get() == "FB") {
                                    setBackgroundResource(R.drawable.shape_theme_primary_border_r10)
                                } else {
                                    setBackgroundResource(R.drawable.shape_theme_primary_border_r10)
                                }
                            }
                            findView<RecyclerView>(R.id.list).apply {
                                // Only combos with more than two wager items get the footer row
                                // set. Two or fewer show just the wager items.
                                if (itemModel.wagerItemList.size > 2) {
                                    val footerListAfterCollapsed = mutableListOf<WagerItem>()
                                    // The footer is expected as the last element of
                                    // wagerItemListWithFooter, and its expanded status decides
                                    // which row set to use.
                                    itemModel.wagerItemListWithFooter?.lastOrNull()?.let {
                                        if (it.expandedStatus.get() != null &&
                                            it.expandedStatus.get() == getString(R.string.text_collapsed)
                                        ) {
                                            footerListAfterCollapsed.addAll(itemModel.wagerItemList)
                                            footerListAfterCollapsed.add(it)
                                        }
                                    }
                                    // For example, with 5 wager items and a footer whose status is
                                    // the collapsed text, the nested list shows the 5 items plus
                                    // the footer. With any other status, it shows
                                    // wagerItemListWithFooter as stored.
                                    val footerList = if (footerListAfterCollapsed.isEmpty()) {
                                        itemModel.wagerItemListWithFooter
                                    } else {
                                        footerListAfterCollapsed
                                    }
                                    this.models = footerList
                                } else {
                                    this.models = itemModel.wagerItemList
                                }
                            }
                            // Outcome codes 2 to 6 each load a different mipmap icon through
                            // Glide. For any other value, the image view is left unchanged.
                            findView<ImageView>(R.id.iv_order_status).apply {
                                when (itemModel.outcome) {
                                    2 -> Glide.with(context).load(R.mipmap.ic_equals).into(this)
                                    3 -> Glide.with(context).load(R.mipmap.ic_lose).into(this)
                                    4 -> Glide.with(context).load(R.mipmap.ic_win).into(this)
                                    5 -> Glide.with(context).load(R.mipmap.ic_win_half).into(this)
                                    6 -> Glide.with(context).load(R.mipmap.ic_lose_half).into(this)
                                }
                            }
                        }
                        // A single-wager row binds its item, sets fixed colors on the status text,
                        // copy button and tag, and sets the same outcome icon as combo rows.
                        R.layout.item_betting_slip_content -> {
                            val itemModel = getModel<BettingSlipUiModel.Record.Item>()
                            val contentBinding = if (viewBinding == null) {
                                try {
                                    (ItemBettingSlipContentBinding::class.java
                                        .getMethod("bind", View::class.java)
                                        .invoke(null, itemView) as? ItemBettingSlipContentBinding)
                                        .also { viewBinding = it }
                                } catch (e: InvocationTargetException) {
                                    null
                                }
                            } else {
                                viewBinding as? ItemBettingSlipContentBinding
                            }
                            contentBinding?.run {
                                setVariable(BR.m, itemModel)
                                setVariable(BR.viewModel, this@SettledFragment.viewModel)
                                executePendingBindings()
                            }
                            findView<TextView>(R.id.tv_bet_status).apply {
                                if (this@SettledFragment.viewModel.platformIdentifierName.get() == "FB") {
                                    setTextColor(getColorFromRes(this@SettledFragment, R.color.color_49AA51))
                                } else {
                                    setTextColor(getColorFromRes(this@SettledFragment, R.color.color_49AA51))
                                }
                            }
                            findView<RippleButton>(R.id.btn_copy).apply {
                                if (this@SettledFragment.viewModel.platformIdentifierName.get() == "FB") {
                                    setTextColor(getColorFromRes(this@SettledFragment, R.color.color_367EF2))
                                } else {
                                    setTextColor(getColorFromRes(this@SettledFragment, R.color.color_367EF2))
                                }
                            }
                            findView<View>(R.id.v_tag).apply {
                                if (this@SettledFragment.viewModel.platformIdentifierName.get() == "FB") {
                                    setBackgroundColor(getColorFromRes(this@SettledFragment, R.color.jxf_colorAccent))
                                } else {
                                    setBackgroundColor(getColorFromRes(this@SettledFragment, R.color.jxf_colorAccent))
                                }
                            }
                            findView<ImageView>(R.id.iv_order_status).apply {
                                when (itemModel.outcome) {
                                    2 -> Glide.with(context).load(R.mipmap.ic_equals).into(this)
                                    3 -> Glide.with(context).load(R.mipmap.ic_lose).into(this)
                                    4 -> Glide.with(context).load(R.mipmap.ic_win).into(this)
                                    5 -> Glide.with(context).load(R.mipmap.ic_win_half).into(this)
                                    6 -> Glide.with(context).load(R.mipmap.ic_lose_half).into(this)
                                }
                            }
                        }
                    }
                }
                // Attaching a hover view raises its elevation to 10 and detaching sets it back to
                // 0. The background is the same color in both cases.
                onHoverAttachListener = object : OnHoverAttachListener {
                    override fun attachHover(v: View) {
                        v.setBackgroundColor(getColorFromRes(this@SettledFragment, R.color.color_background))
                        ViewCompat.setElevation(v, 10f)
                    }

                    override fun detachHover(v: View) {
                        v.setBackgroundColor(getColorFromRes(this@SettledFragment, R.color.color_background))
                        ViewCompat.setElevation(v, 0f)
                    }
                }
                // A long press on the title's date area jumps to the top of the list.
                onLongClick(R.id.cl_date_container) {
                    list.scrollToPosition(0)
                }
                // One handler covers the copy button, the title's date area and the cash-out
                // detail button. Each branch reads the model type that belongs to that row.
                onClick(R.id.btn_copy, R.id.cl_date_container, R.id.action_cash_out_detail) {
                    when (it) {
                        R.id.btn_copy -> {
                            getModel<BettingSlipUiModel.Record.Item>().let { model ->
                                UiUtils.copyText(requireActivity(), model.wagerId)
                            }
                        }
                        // Jumps to the position stored on the title record itself.
                        R.id.cl_date_container -> {
                            getModel<BettingSlipUiModel.Record>().let { model ->
                                list.scrollToPosition(model.itemPosition)
                            }
                        }
                        // The request for cash-out details comes from the parent's uiHelper by
                        // wagerId. Without one, an error toast is shown instead of the loading
                        // dialog.
                        R.id.action_cash_out_detail -> {
                            getModel<BettingSlipUiModel.Record.Item>().let { model ->
                                val fragment = parentFragment as BettingSlipFragment
                                val iBettingSlipRequest =
                                    fragment.uiHelper.findBettingSlipRequest(
                                        model.wagerId
                                    )

                                if (iBettingSlipRequest != null) {
                                    showLoadingDialog("cash_out_detail")
                                    this@SettledFragment.viewModel.fetchCashOutDetail(iBettingSlipRequest)
                                } else {
                                    ToastAlertManager.showError("不支持查看提前结算详情！")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the page's refresh, load-more and empty handlers, the date tab clicks and the filter
     * checkbox.
     */
    fun listeners() {
        getBindingIfAttached()?.run {
            // Tells the parent the settled page is loading as a fresh load, then fetches in a
            // scope that ends when the fragment is destroyed. Load-more does the same with the
            // second flag set.
            page.onRefresh {
                (parentFragment as BettingSlipFragment).uiHelper.updateSettledState(
                    true,
                    false
                )
                this@SettledFragment.scopeLife(Lifecycle.Event.ON_DESTROY) { fetchOrderList() }
            }
            page.onLoadMore {
                (parentFragment as BettingSlipFragment).uiHelper.updateSettledState(true, true)
                this@SettledFragment.scopeLife(Lifecycle.Event.ON_DESTROY) { fetchOrderList(isLoadMore = true) }
            }
            // Positions 0 to 4 match the order expected by updateDateTabs. The custom position 4
            // falls into its last branch.
            tvToday.debounceClick { requestDateRange(0) }
            tvYesterday.debounceClick { requestDateRange(1) }
            tv7days.debounceClick { requestDateRange(2) }
            tv30days.debounceClick { requestDateRange(3) }
            tvCustomDays.debounceClick { requestDateRange(4) }

            // The checkbox state is stored in the view model so showSettledData filters later
            // pages the same way. The rows are rebuilt from fresh copies of settledRecords, so
            // toggling never changes the stored records.
            cbLatestBuyBack.setOnClickListener {
                cbLatestBuyBack.isSelected = !cbLatestBuyBack.isSelected
                this@SettledFragment.viewModel.filterCanSellWagerListFromSettled.set(cbLatestBuyBack.isSelected)
                val records = copyRecords(settledRecords)
                val list = records.toMutableList()
                // When checked, the rows are filtered and an empty result shows the empty page.
                // When unchecked, the unfiltered copies are shown, and if nothing is stored the
                // view is left as it is.
                if (cbLatestBuyBack.isSelected) {
                    filterSettledItems(list)
                    adapter.models = if (list.isEmpty()) {
                        page.showEmpty()
                        null
                    } else {
                        list
                    }
                } else if (list.isNotEmpty()) {
                    adapter.models = list
                    page.showContent()
                }
            }

            // Each time the empty state is shown, it fills the tip and the go-bet button. The
            // button sends the platform name to the parent's navigator.
            page.onEmpty {
                findViewById<TextView>(R.id.tv_tip_empty)!!.text = getString(R.string.no_betting_slip)
                findViewById<TextView>(R.id.md_button_go_bet)!!.apply {
                    text = getString(R.string.go_bet)
                    visibility = View.VISIBLE
                    debounceClick {
                        // A string template turns a null platform name into the text "null"
                        // instead of failing.
                        val label = "${this@SettledFragment.viewModel.platformIdentifierName.get()}"
                        (parentFragment as? BettingSlipFragment)?.onRollingBallTabNavigator?.onPlatformSelected(label)
                    }
                }
            }
        }
    }

    /**
     * Keeps only items of settle type 5 and drops any record left with no items. It works in place
     * on both the list and each record's itemList.
     */
    fun filterSettledItems(items: MutableList<BettingSlipUiModel.Record>) {
        // Walking indices from the end means removeAt(i) only shifts records that were already
        // visited. With 3 records, removing index 1 moves the former index 2, which has already
        // been filtered.
        for (i in items.indices.reversed()) {
            val item = items[i]
            val iterator = item.itemList.iterator()
            while (iterator.hasNext()) {
                // Only items of settle type 5 are kept
                if (iterator.next().settleType != 5) iterator.remove()
            }
            if (item.itemList.isEmpty()) items.removeAt(i)
            // itemSublist is set to the same list object as the filtered itemList, including for a
            // record that was just removed.
            item.itemSublist = item.itemList
        }
    }

    /**
     * Loads the settled request through the shared view model. A load-more appends to the list and
     * any other call replaces it, as showSettledData reads the view model's isLoadMore.
     */
    fun fetchOrderList(isLoadMore: Boolean = false) {
        viewModel.fetchBettingSlip(viewModel.settledRequest, true, isLoadMore)
    }

    /**
     * Does nothing when the fragment is detached.
     */
    fun scrollToTop() {
        getBindingIfAttached()?.list?.scrollToPosition(0)
    }
}
