/*
 * Bottom-sheet dialog that lets the user pick a source and a destination account from a grouped
 * grid of platforms and passes the pair to a listener on confirm. Rows with itemType 1 in
 * platforms are group headers, which also become the tab titles. Selection state is kept twice: in
 * fromAccount/toAccount and in each model's selected flag and selectType (1 for source, 2 for
 * destination), and the select, deselect, clear and swap methods update both before redrawing
 * rows. Balances are requested from the presenter once after first layout, or per row on refresh,
 * and come back through showBalance into the same models. Tab taps scroll the grid to a group,
 * manual scrolling moves the tab highlight, and smoothScrolling keeps the two from fighting.
 */
package com.mt.jxf.ui.mine.personal.cashflow.transfer.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mt.jxf.R
import com.mt.jxf.databinding.SelectTransferPlatformsDialogBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.mine.personal.cashflow.transfer.adapter.SelectTransferPlatformsAdapter
import com.mt.jxf.ui.mine.personal.cashflow.transfer.adapter.TransferTabNavigatorAdapter
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.widget.bubbletip.BubbleDialog

import kotlin.jvm.JvmField

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SelectTransferPlatformsDialog : BaseDialogFragment<SelectTransferPlatformsContract.MyPresenter, SelectTransferPlatformsDialogBinding>(),
    SelectTransferPlatformsContract.MyView {

    /**
     * Full list shown in the grid, headers included, marked for ARouter injection under the key
     * "platformList"; list positions used throughout the dialog index into this same list.
     */
    @Autowired(name = "platformList", required = true)
    @JvmField
    var platforms: ArrayList<TransferAccountModel>? = null

    /**
     * Maps a group index (the key) to the list position of that group's header row; filled by
     * initTabsAndList and read by tab clicks and by the scroll listener.
     */
    private var groupFirstPositions: SparseIntArray? = null

    /**
     * True from a tab tap until the list goes idle, so onScrolled does not overwrite the tab the
     * user just picked.
     */
    private var smoothScrolling = false

    private var smoothScroller: RecyclerView.SmoothScroller? = null

    private var fromAccount: TransferAccountModel? = null
    private var toAccount: TransferAccountModel? = null

    private var adapter: SelectTransferPlatformsAdapter? = null
    private var listener: OnItemSelectedListener? = null
    private val tabHelper: FragmentContainerHelper = FragmentContainerHelper()
    /**
     * Guards the global layout listener, which stays registered, so the initial balance fetch runs
     * only on the first layout pass.
     */
    private var firstLoad = true

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): SelectTransferPlatformsDialogBinding {
        return SelectTransferPlatformsDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Presenter callback for a finished balance request; the platform key must match the row at
     * position (ignoring case), so a result for a row that now holds another platform is dropped.
     */
    override fun showBalance(position: Int, balance: String?, plat: String?, errorMsg: String?) {
        if (platforms != null && binding?.rvPlatform?.getAdapter() != null && platforms != null) {
            val platform = platforms!![position]
            if (platform != null && plat.equals(platform.getPlatValue(), true)) {
                platform.setGetting(false)
                // An empty balance counts as a failure; the model's own error text is used, or the
                // click-to-retry string when errorMsg is empty.
                if (TextUtils.isEmpty(balance)) {
                    platform.setGetFailed(true)
                    platform.setSuccessfulGotBalance(false)
                    val msg = if (TextUtils.isEmpty(errorMsg)) getString(R.string.load_failed_click_retry) else errorMsg
                    platform.failedMessage = msg
                } else {
                    platform.setGetFailed(false)
                    platform.setSuccessfulGotBalance(true)
                    platform.setValue(balance)
                }
                binding?.rvPlatform?.getAdapter()?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Only redraws the row; the loading flag itself is set by the caller before the request, as
     * the refresh click does.
     */
    override fun showBalanceLoading(position: Int) {
        binding?.rvPlatform?.getAdapter()?.notifyItemChanged(position)
    }

    override fun getDimAmount(): Float = 1.0f

    /**
     * Order matters: restoreSelection fills the fields that updateSelectionUi shows, and
     * initTabsAndList creates the adapter and groupFirstPositions that the listeners set up
     * afterwards rely on.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        restoreSelection()
        updateSelectionUi()
        initTabsAndList()
        initRecyclerView()
        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()

        // Sizes the window once it exists: full width and 80% of screen height, e.g. 2400 px tall
        // gives 1920 px.
        dialog?.window?.let {
            val height = (resources.displayMetrics.heightPixels * 0.8).toInt()
            val params: WindowManager.LayoutParams = it.attributes
            params.height = height
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    /**
     * Rebuilds fromAccount/toAccount from models already flagged selected; if several carry the
     * same selectType, the last one in list order wins, and selectTypes other than 1 or 2 are
     * ignored.
     */
    fun restoreSelection() {
        val platforms = this.platforms ?: return
        var hasFrom = false
        var hasTo = false
        platforms.forEach {
            if (it.isSelected()) {
                when (it.getSelectType()) {
                    1 -> {
                        fromAccount = it
                        hasFrom = true
                    }
                    2 -> {
                        toAccount = it
                        hasTo = true
                    }
                }
            }
        }
        // Confirm is enabled only when both a selected source and a selected destination were
        // found.
        binding?.confirmSelectedBtn?.isEnabled = hasFrom && hasTo
    }

    fun initTabsAndList() {
        val tabs: ArrayList<String> = ArrayList()
        groupFirstPositions = SparseIntArray()
        platforms?.let {
            for (i in it.indices) {
                val item = it[i]
                // Header rows add their platform key as a tab title and record their position
                // under their group index; a header at position 0 is flagged with setHide(true).
                if (item?.itemType == 1) {
                    tabs.add(item.getPlatKey())
                    groupFirstPositions?.append(item.getGroupIndex(), i)
                    if (i == 0) {
                        item.setHide(true)
                    }
                }
            }

            initTabNavigator(tabs)

            adapter = SelectTransferPlatformsAdapter(context, platforms)
            bindAdapterListeners()
            binding?.rvPlatform?.setLayoutManager(GridLayoutManager(getContext(), 2))
            binding?.rvPlatform?.setAdapter(adapter)
            // Balances are requested once, after the list is first laid out
            binding?.rvPlatform?.getViewTreeObserver()?.addOnGlobalLayoutListener {
                // The layout listener is never removed, so without this flag every relayout would
                // fetch all balances again.
                if (firstLoad) {
                    presenter?.fetchPendingBalances(platforms)
                    firstLoad = false
                }
            }
        }
    }

    fun onClearSelection() {
        val adapter = this.adapter ?: return
        clearSelection(adapter)
        updateSelectionUi()
        updateConfirmButton()
    }

    fun bindAdapterListeners() {
        // "self" and "jxf" entries and headers fill the whole row, other platforms take half of it
        adapter?.setGridSpanSizeLookup { _, _, position ->
            var spanSize = 2
            // Reads the adapter back from the RecyclerView; while none is attached, or for any
            // view type other than 0 (such as headers), the default span of 2 stays.
            val platAdapter = binding?.rvPlatform?.getAdapter() as BaseQuickAdapter<*, *>?
            if (platAdapter != null && platAdapter.data != null) {
                val type = platAdapter.getItemViewType(position)
                if (type == 0) {
                    val account: TransferAccountModel? = platAdapter.data[position] as TransferAccountModel?
                    if (account != null && (TextUtils.equals("self", account.getPlatValue()) || TextUtils.equals("jxf", account.getPlatValue()))) {
                        spanSize = 2
                    } else {
                        spanSize = 1
                    }
                }
            }
            spanSize
        }
        // Child clicks: the hint icon opens a bubble with the row's hint text, the refresh icon
        // starts a single balance request.
        adapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view, position ->
            val account = adapter.data[position] as TransferAccountModel
            when (view.id) {
                R.id.ivPlatformHint -> {
                    showHintBubble(view, account.getHintTxt())
                }
                R.id.ivRefresh -> {
                    // Only ordinary rows (itemType 0) that are not already fetching start a
                    // request; the row is flagged as loading and redrawn at once, and showBalance
                    // clears the flag when the answer arrives.
                    if (account.itemType == 0 && !account.isGetting()) {
                        presenter?.fetchPlatformBalance(account.getPlatValue(), position)
                        account.setGetting(true)
                        account.setGetFailed(false)
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemSelected(adapter, position)
        }
    }

    /**
     * Needs both sides chosen, otherwise it returns without change; after swapping the fields it
     * rewrites both selectTypes and redraws the whole list, since the two rows may be anywhere.
     */
    fun swapSelection() {
        val current = fromAccount ?: return
        val previous = toAccount ?: return
        fromAccount = previous
        toAccount = current
        previous.setSelectType(1)
        toAccount?.setSelectType(2)
        updateSelectionUi()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Shows txt in a bubble placed above the tapped view, 5 px offset, with a transparent
     * background.
     */
    fun showHintBubble(view: View, txt: String?) {
        BubbleDialog(context)
            .setBubbleContentView(TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                text = txt
                setTextColor(0xFF333333.toInt())
                textSize = 14f
            })
            .setClickedView(view)
            .setPosition(BubbleDialog.Position.TOP)
            .setOffsetY(5)
            .setTransParentBackground()
            .setThroughEvent(false, true)
            .show()
    }

    /**
     * Unselects both chosen accounts, redrawing each row once even when both fields hold the same
     * model, then sweeps the list for any other row still flagged selected, such as extra
     * preselected rows that restoreSelection did not keep.
     */
    fun clearSelection(adapter: BaseQuickAdapter<*, *>) {
        val updated = ArrayList<Int>(2)

        fromAccount?.let {
            it.setSelected(false)
            it.setSelectType(0)
            // indexOf gives -1 when the model is not in the list, and such a model gets no redraw.
            val index = platforms?.indexOf(it) ?: -1
            if (index >= 0) {
                updated.add(index)
            }
        }

        toAccount?.let {
            it.setSelected(false)
            it.setSelectType(0)
            val index = platforms?.indexOf(it) ?: -1
            if (index >= 0 && !updated.contains(index)) {
                updated.add(index)
            }
        }

        fromAccount = null
        toAccount = null

        updated.forEach { adapter.notifyItemChanged(it) }

        platforms?.forEachIndexed { index, account ->
            if (account?.isSelected() == true && !updated.contains(index)) {
                account.setSelected(false)
                account.setSelectType(0)
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Tapping a selected row unselects it; otherwise the source is filled first, then the
     * destination, and a tap with both already set starts over. E.g. tap A: from = A; tap B: to =
     * B; tap C: both cleared, from = C, to empty.
     */
    fun onItemSelected(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val account = adapter.data.get(position) as TransferAccountModel
        if (account.isSelected()) {
            deselect(account, adapter, position)
            updateSelectionUi()
            updateConfirmButton()
            return
        }

        val from = fromAccount
        val to = toAccount

        when {
            from == null && to == null -> {
                selectFrom(account, adapter, position)
            }
            from == null -> {
                selectFrom(account, adapter, position)
            }
            to == null -> {
                selectTo(account, adapter, position)
            }
            else -> {
                clearSelection(adapter)
                selectFrom(account, adapter, position)
            }
        }
        updateSelectionUi()
        updateConfirmButton()
    }
    /**
     * Makes account the source, unmarking and redrawing the previous source row when it is a
     * different object; the caller passes only rows that are not yet selected.
     */
    fun selectFrom(account: TransferAccountModel, adapter: BaseQuickAdapter<*, *>, position: Int) {
        fromAccount?.let {
            if (it !== account) {
                it.setSelected(false)
                it.setSelectType(0)
                val oldIndex = platforms?.indexOf(it)
                // The elvis operator binds tighter than >=, so this reads (oldIndex ?: -1) >= 0
                // and skips models missing from the list.
                if (oldIndex ?: -1 >= 0) adapter.notifyItemChanged(oldIndex ?: -1)
            }
        }
        fromAccount = account
        account.setSelected(true)
        account.setSelectType(1)
        adapter.notifyItemChanged(position)
    }

    /**
     * Same as selectFrom, but for the destination side with selectType 2.
     */
    fun selectTo(account: TransferAccountModel, adapter: BaseQuickAdapter<*, *>, position: Int) {
        toAccount?.let {
            if (it !== account) {
                it.setSelected(false)
                it.setSelectType(0)
                val oldIndex = platforms?.indexOf(it)
                if (oldIndex ?: -1 >= 0) adapter.notifyItemChanged(oldIndex ?: -1)
            }
        }
        toAccount = account
        account.setSelected(true)
        account.setSelectType(2)
        adapter.notifyItemChanged(position)
    }

    /**
     * Three header states: both chosen shows both names and the swap button; none chosen shows
     * only the dialog title; one chosen shows the picked name and puts a prompt in accent colour
     * on the missing side, with no swap button.
     */
    fun updateSelectionUi() {
        val hasFrom = fromAccount != null
        val hasTo = toAccount != null

        if (hasFrom && hasTo) {
            binding?.tvDialogTitle?.setVisibility(View.GONE)
            binding?.llAccountSelection?.setVisibility(View.VISIBLE)
            binding?.switchAccountIb?.setVisibility(View.VISIBLE)
            binding?.selectFromAccountTv?.setText(fromAccount?.getPlatKey())
            binding?.selectFromAccountTv?.setTextColor(getColorFromRes(R.color.color_text_primary))
            binding?.selectToAccountTv?.setText(toAccount?.getPlatKey())
            binding?.selectToAccountTv?.setTextColor(getColorFromRes(R.color.color_text_primary))
        } else if (!hasFrom && !hasTo) {
            binding?.tvDialogTitle?.setVisibility(View.VISIBLE)
            binding?.llAccountSelection?.setVisibility(View.GONE)
            binding?.switchAccountIb?.setVisibility(View.GONE)
        } else {
            binding?.tvDialogTitle?.setVisibility(View.GONE)
            binding?.llAccountSelection?.setVisibility(View.VISIBLE)
            binding?.switchAccountIb?.setVisibility(View.GONE)
            if (hasFrom) {
                binding?.selectFromAccountTv?.setText(fromAccount?.getPlatKey())
                binding?.selectFromAccountTv?.setTextColor(getColorFromRes(R.color.color_text_primary))
                binding?.selectToAccountTv?.setText(getString(R.string.please_select_transfer_account))
                binding?.selectToAccountTv?.setTextColor(getColorFromRes(R.color.jxf_colorAccent))
            } else {
                binding?.selectFromAccountTv?.setText(getString(R.string.please_select_transfer_account_tip))
                binding?.selectFromAccountTv?.setTextColor(getColorFromRes(R.color.jxf_colorAccent))
                binding?.selectToAccountTv?.setText(toAccount?.getPlatKey())
                binding?.selectToAccountTv?.setTextColor(getColorFromRes(R.color.color_text_primary))
            }
        }
    }



    /**
     * Compares by identity, so only the field that actually holds this model is cleared; the flags
     * are reset and the row redrawn either way.
     */
    fun deselect(account: TransferAccountModel, adapter: BaseQuickAdapter<*, *>, position: Int) {
        if (account === fromAccount) {
            fromAccount = null
        }
        if (account === toAccount) {
            toAccount = null
        }
        account.setSelected(false)
        account.setSelectType(0)
        adapter.notifyItemChanged(position)
    }

    /**
     * Builds the tab strip from the header titles; tabHelper keeps the indicator's selected tab,
     * set both here on tap and by the scroll listener.
     */
    fun initTabNavigator(tabs: java.util.ArrayList<String>) {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isAdjustMode = false
        val navigatorAdapter = TransferTabNavigatorAdapter(tabs)
        navigatorAdapter.setOnClickListener { index ->
            if (binding?.rvPlatform != null && groupFirstPositions != null) {
                // Set before scrolling so the scroll callbacks leave the tab alone until the list
                // settles.
                smoothScrolling = true
                // smoothScroller is created in initRecyclerView; while it is null the tap moves
                // only the indicator and the list stays put.
                if (smoothScroller != null) {
                    binding?.rvPlatform?.getLayoutManager()?.let {
                        // Scroll to the first item after the group's header
                        smoothScroller?.setTargetPosition((groupFirstPositions?.get(index) ?: 0) + 1)
                        binding?.rvPlatform?.getLayoutManager()?.startSmoothScroll(smoothScroller)
                    }
                }
                tabHelper.handlePageSelected(index)
            }
        }
        commonNavigator.adapter = navigatorAdapter
        binding?.selectDialogPlatMi?.navigator = commonNavigator
        binding?.selectDialogPlatMi?.let { tabHelper.attachMagicIndicator(it) }
    }

    fun initRecyclerView(){
        context?.apply {
            // SNAP_TO_START aligns the target row with the top of the list instead of scrolling
            // only until it becomes visible.
            smoothScroller = object : LinearSmoothScroller(this) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            binding?.rvPlatform?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Going idle ends a tab-driven scroll, handing tab control back to manual
                    // scrolling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        smoothScrolling = false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Keep the selected tab in sync with manual scrolling
                    if (!smoothScrolling) {
                        if (recyclerView.getLayoutManager() != null) {
                            val position: Int = (recyclerView.getLayoutManager() as GridLayoutManager?)?.findFirstVisibleItemPosition() ?: 0
                            // The group of the first visible row decides the tab, with 0 when the
                            // row or its model is missing.
                            val groupIndex = platforms?.get(position)?.getGroupIndex() ?: 0
                            if (UiUtils.isScrolledToBottom(recyclerView)) {
                                // At the bottom the highest group key is chosen (SparseIntArray
                                // keeps its keys in ascending order), since the last group may be
                                // too short to bring its rows to the top.
                                tabHelper.handlePageSelected(groupFirstPositions?.keyAt((groupFirstPositions?.size() ?: 0) - 1) ?: 0)
                            } else {
                                tabHelper.handlePageSelected(groupIndex)
                            }
                        }
                    }
                }
            })

        }
    }
    /**
     * Same rule as in restoreSelection, reapplied after each selection change.
     */
    private fun updateConfirmButton() {
        binding?.confirmSelectedBtn?.isEnabled = fromAccount != null && toAccount != null
    }
    override fun isBottomSheet(): Boolean {
        return true
    }

    private fun bindClickListeners() {
        binding?.tvCancel?.debounceClick {
            dismissAllowingStateLoss()
        }
        binding?.switchAccountIb?.debounceClick { swapSelection() }
        binding?.tvReset?.debounceClick { onClearSelection() }
        binding?.confirmSelectedBtn?.debounceClick { onConfirm() }
    }

    /**
     * The listener is called only when both sides are chosen; the dialog closes either way,
     * allowing state loss so it can also close after the state is saved.
     */
    fun onConfirm() {
        val selectedFrom = fromAccount
        val selectedTo = toAccount
        if (listener != null && selectedFrom != null && selectedTo != null) {
            listener?.onSelectionConfirmed(selectedFrom, selectedTo)
        }
        dismissAllowingStateLoss()
    }

    override fun generatePresenter(): SelectTransferPlatformsPresenterImpl {
        return SelectTransferPlatformsPresenterImpl()
    }

    /**
     * Receives the chosen pair on confirm; onConfirm passes only non-null accounts, though the
     * parameters allow null.
     */
    interface OnItemSelectedListener {
        fun onSelectionConfirmed(fromAccount: TransferAccountModel?, toAccount: TransferAccountModel?)
    }
}
