/*
 * Shows the user's balance screen: the total, main-account and game balances at the top, and below
 * them a two-column grid of per-platform balances grouped under a horizontal tab indicator.
 * AccountBalanceViewModel supplies the data: balanceState drives the three totals, and uiState
 * supplies the platform rows, the tab titles and the auto-transfer flag. initView starts the loads
 * and builds the list. initListeners and initObservers attach the click handlers and the
 * collectors. The tab click handler and the list scroll listener share mClickedScroll,
 * platformList and sparseIntArray to keep the indicator and the scroll position in step.
 * isShowBalanceText and currentBalanceData decide whether numbers or masks are shown.
 */
package com.mt.jxf.ui.mine.accountbalance

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.animations.applyButtonPressEffect
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityAccountBalanceBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.BalanceState
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.mine.personal.cashflow.transfer.adapter.TransferTabNavigatorAdapter
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.widget.bubbletip.BubbleDialog
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 我的余额界面
 */
@AndroidEntryPoint
@Route(path = "/mine/AccountBalanceActivity")
class AccountBalanceActivity :
    Hilt_AccountBalanceActivity<ActivityAccountBalanceBinding>(R.layout.activity_account_balance) {

    /**
     * Created empty in initAdapters. Because it is lateinit, any use before that call throws.
     */
    lateinit var commonAccountRvAdapter: CommonAccountRvAdapter
    private val accountBalanceViewModel: AccountBalanceViewModel by viewModels() // Inject ViewModel

    /**
     * Holds whether amounts are shown or masked. It is loaded from and saved to the
     * "userBalanceShowText" key, with a default of true.
     */
    private var isShowBalanceText = true

    // 添加状态变量，保存最新的余额数据
    private var currentBalanceData: BalanceState.Success? = null
    /**
     * Replaced from uiState whenever a non-empty list arrives. The scroll listener reads it by
     * adapter position, and the full-load callback updates its rows by index.
     */
    var platformList: List<TransferAccountModel>? = null
    /**
     * Keys are tab indexes. A tab click scrolls to the key's value plus one, and the
     * scroll-to-bottom case selects the last key.
     */
    var sparseIntArray: SparseIntArray? = null
    private lateinit var smoothScroller: LinearSmoothScroller
    /**
     * True while a tab-triggered smooth scroll is running, so onScrolled does not fight the click
     * over which tab is selected. It is cleared when the list goes idle.
     */
    private var mClickedScroll: Boolean = false
    private val mFragmentContainerHelper: FragmentContainerHelper by lazy {FragmentContainerHelper()}
    /**
     * Ensures the all-platform balance load starts once, on the first layout pass after
     * platformList is set.
     */
    private var mLoadBalanceTag = true
    /**
     * Kept in a field so renderAutoTransfer can detach it around programmatic changes and then
     * reattach it.
     */
    private var autoTransferSwitchListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * Kept so a second tap does not open a duplicate popup, and so onDestroy can dismiss it.
     */
    private var autoTransferNotePopup: PopupWindow? = null

    @SuppressLint("SetTextI18n")
    private fun updateBalanceDisplay(balanceState: BalanceState.Success) {
        if (isShowBalanceText) {
            binding.tvTotalAmount.text =
                String.format(Locale.getDefault(), "%.2f", balanceState.balance.totalMoney)
            binding.tvMainAccountBalance.text =
                String.format(Locale.getDefault(), "%.2f", balanceState.balance.creditMoney)
            binding.tvGameBalance.text =
                String.format(Locale.getDefault(), "%.2f", balanceState.balance.gameMoney)
        } else {
            binding.tvTotalAmount.text = "********"
            binding.tvMainAccountBalance.text = "********"
            binding.tvGameBalance.text = "********"
        }
    }

    /**
     * Used whenever no Success data is held, showing either zero or the same mask.
     */
    private fun updateDefaultBalanceDisplay() {
        val text = if (isShowBalanceText) "0.00" else "********"
        binding.tvTotalAmount.text = text
        binding.tvMainAccountBalance.text = text
        binding.tvGameBalance.text = text
    }


    /**
     * Called after the visibility toggle so the totals re-render from the cached data without a
     * new request.
     */
    private fun changeBalanceDisplay() {
        currentBalanceData?.let { updateBalanceDisplay(it) }
            ?: updateDefaultBalanceDisplay()
    }

    private fun initAdapters() {
        // 初始化平滑滚动器
        smoothScroller = object : LinearSmoothScroller(this@AccountBalanceActivity) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is the idle state. Clearing the flag here hands indicator control back
                // to manual scrolling.
                if (newState == 0) {
                    mClickedScroll = false
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only scrolls the user makes move the indicator. Click-driven scrolls already
                // selected their tab.
                if (!mClickedScroll) {
                    // This cast relies on the GridLayoutManager set further down in this method.
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager

                    val firstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()

                    //取出首个可见项对应数据中的分组索引
                    val firstGroupIndex: Int = platformList!![firstVisibleItemPosition].groupIndex

                    // Near the end, the last groups may never reach the top of the list. Reaching
                    // the bottom therefore selects the last key of sparseIntArray directly.
                    if (isSlideToBottom()) {
                        sparseIntArray?.let {
                            mFragmentContainerHelper.handlePageSelected(it.keyAt(it.size() - 1))
                        }
                    } else {
                        //通知指示器下标
                        mFragmentContainerHelper.handlePageSelected(firstGroupIndex)
                    }
                }
            }
        })

        // Starts with an empty list. Rows arrive later through setNewInstance in the uiState
        // collector.
        commonAccountRvAdapter = CommonAccountRvAdapter(ArrayList())
        commonAccountRvAdapter.setOnItemChildClickListener { _,  view, position ->
            if (view.id == R.id.ib_platform_hint) {
                val hintTip = commonAccountRvAdapter.getItem(position).hintTxt

                // A bubble is shown only when the row has hint text, and it is anchored above the
                // tapped icon.
                if (!hintTip.isNullOrEmpty()) {
                    val tipView = TextView(this)

                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    tipView.layoutParams = layoutParams
                    tipView.text = hintTip
                    tipView.setTextColor(0xFF333333.toInt())
                    tipView.textSize = 14f

                    BubbleDialog(this)
                        .setBubbleContentView(tipView)
                        .setClickedView(view)
                        .setPosition(BubbleDialog.Position.TOP)
                        .setOffsetY(5)
                        .setTransParentBackground()
                        .setThroughEvent(false, true)
                        .show()
                }
            } else if (view.id == R.id.refresh_iv) { //刷新单个平台余额
                // The row is marked as loading with any previous failure cleared, and redrawn
                // before the request is sent, so the spinner appears at once.
                val item = commonAccountRvAdapter.getItem(position)
                item.getting = true
                item.getFailed = false
                commonAccountRvAdapter.notifyItemChanged(position)
                // The callback receives the row index, the balance text, the platform value and an
                // error message. The row is updated only if it still exists at that index and its
                // platValue matches, ignoring case, so a reply for a list that has since been
                // replaced is dropped. An empty balance counts as a failure and falls back to the
                // retry text when no message is given.
                accountBalanceViewModel.getPlatformBalance(item.platValue, position) {
                        index, balance, platName, message ->
                    val bean = commonAccountRvAdapter.data.getOrNull(index)
                    if (bean != null && platName.equals(bean.platValue, true)) {
                        bean.getting = false
                        if (TextUtils.isEmpty(balance)) {
                            bean.getFailed = true
                            bean.successfulGotBalance = false
                            bean.failedMessage = if (TextUtils.isEmpty(message))
                                UiUtils.getStringById(R.string.failed_to_load_click_retry)
                            else message
                        } else {
                            bean.getFailed = false
                            bean.successfulGotBalance = true
                            bean.setValue(balance)
                        }
                    }
                    // Notifies the adapter whether or not the row matched, so the adapter is told
                    // to redraw that index either way.
                    commonAccountRvAdapter.notifyItemChanged(index)
                }
            }
        }

        //---------设置列表布局管理器-----------
        val gridLayoutManager = GridLayoutManager(this, 2)
        // Rows with view type 0 take one of the two spans, so two fit side by side. Every other
        // view type spans both columns and fills a full row.
        gridLayoutManager.setSpanSizeLookup(object :GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                val viewType = commonAccountRvAdapter.getItemViewType(position)
                return if (viewType == 0) {
                    1
                } else {
                    2
                }
            }
        })

        binding.list.layoutManager = gridLayoutManager
        binding.list.adapter = commonAccountRvAdapter

        // A global layout listener fires on every layout pass. The flag and the null check limit
        // the bulk load to the first pass where platform rows exist.
        binding.list.viewTreeObserver
            .addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    // 平台列表就绪后只加载一次全部平台余额
                    if (mLoadBalanceTag && platformList != null) {
                        // The first lambda redraws a row when the ViewModel reports progress for
                        // it. The second applies the same success and failure rules as the
                        // single-row refresh, but works on platformList with null-safe access.
                        accountBalanceViewModel.loadAllPlatformBalance(platformList!!, { index ->
                            commonAccountRvAdapter.notifyItemChanged(index)
                        }) { index, balance, platName, message ->
                            val bean = platformList?.getOrNull(index)
                            if (platName.equals(bean?.platValue, true)) {
                                bean?.getting = false
                                if (TextUtils.isEmpty(balance)) {
                                    bean?.getFailed = true
                                    bean?.successfulGotBalance = false
                                    bean?.failedMessage = if (TextUtils.isEmpty(message))
                                        UiUtils.getStringById(R.string.failed_to_load_click_retry)
                                    else message
                                } else {
                                    bean?.getFailed = false
                                    bean?.successfulGotBalance = true
                                    bean?.setValue(balance)
                                }
                            }
                            commonAccountRvAdapter.notifyItemChanged(index)
                        }
                        // Cleared straight after the load starts, so later layout passes do not
                        // request every balance again.
                        mLoadBalanceTag = false
                    }
                }
            })
    }

    /**
     * Rebuilds the navigator each time uiState emits titles. A click sets mClickedScroll and
     * scrolls to the mapped position plus one. For example, if key 2 maps to 10, the target is 11.
     * A missing key reads as 0, giving a target of 1.
     */
    fun initTab(titleList: List<String>, sparseIntArray: SparseIntArray) {

        val navigator = CommonNavigator(this@AccountBalanceActivity)
        //关闭自适应模式
        navigator.isAdjustMode = false


        val toolbarTabNavigatorAdapter = TransferTabNavigatorAdapter(titleList)
        toolbarTabNavigatorAdapter.setOnClickListener { index ->
            mClickedScroll = true
            //开始平滑滚动
            smoothScroller.targetPosition = sparseIntArray.get(index) + 1
            // Reuses the single smoother built in initAdapters, so only its target position
            // changes per click.
            binding.list.layoutManager?.startSmoothScroll(smoothScroller)

            //让indicator滚动到相应位置
            mFragmentContainerHelper.handlePageSelected(index)
        }
        navigator.adapter = toolbarTabNavigatorAdapter
        binding.indicator.navigator = navigator

        //将FragmentContainerHelper与指示器关联
        mFragmentContainerHelper.attachMagicIndicator(binding.indicator)
    }

    private fun initViewsAndEvents() {
        // Reads the saved preference before anything is drawn. Because isChecked is set before the
        // listener is attached, no change callback fires at this point.
        isShowBalanceText = KeyValueUtils.getCurrent().getBoolean("userBalanceShowText", true)
        binding.cbBalanceDisplay.isChecked = isShowBalanceText
        // The toggle re-renders the totals, saves the choice, and passes it on to the adapter so
        // platform rows mask themselves too.
        binding.cbBalanceDisplay.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            isShowBalanceText = isChecked
            changeBalanceDisplay()
            KeyValueUtils.getCurrent().putBoolean("userBalanceShowText", isShowBalanceText)
            commonAccountRvAdapter.setShowBalance(isShowBalanceText)
        }
    }

    /**
     * The list is at the bottom when the visible extent plus the offset reaches the full range.
     * For example, an extent of 800 plus an offset of 1200 against a range of 2000 is true.
     */
    private fun isSlideToBottom(): Boolean = binding.list.computeVerticalScrollExtent() + binding.list.computeVerticalScrollOffset() >= binding.list.computeVerticalScrollRange()

    /**
     * Detaching the listener before setChecked stops a programmatic change from opening the
     * confirm dialog or committing a new value. The switch is re-enabled because commits disable
     * it.
     */
    fun renderAutoTransfer(isOpen: Boolean) {
        binding.sbAutomaticTransferSwitch.setOnCheckedChangeListener(null)
        binding.sbAutomaticTransferSwitch.setChecked(isOpen)
        binding.sbAutomaticTransferSwitch.setEnabled(true)
        binding.sbAutomaticTransferSwitch.setOnCheckedChangeListener(autoTransferSwitchListener)
    }

    @SuppressLint("InflateParams")
    private fun showAutoTransferNote() {
        // 若已经显示，则不再重复触发
        if (autoTransferNotePopup?.isShowing == true) return

        // 加载内容视图
        val contentView = LayoutInflater.from(this)
            .inflate(R.layout.popup_autotransfer_note, null)

        // 创建 PopupWindow
        val popup = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            // 透明背景，点击外部区域可关闭
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Not focusable, so the activity keeps its input. Outside touches, together with the
            // transparent background, let a tap elsewhere close the popup.
            it.isFocusable = false
            it.isOutsideTouchable = true
            it.isTouchable = true
            // 阴影高度
            it.elevation = 10f
        }
        autoTransferNotePopup = popup

        // 等 anchor 布局完成后再计算位置
        val anchor = binding.ibBalanceQuestion
        // Posting waits until the anchor has been laid out, so its width is valid.
        anchor.post {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val anchorW = anchor.width

            // 测量一下 contentView 的大小，确保能算对尺寸
            contentView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            // For example, with an anchor 40px wide, a popup 200px wide and 5dp = 15px, x = (40 -
            // 200) / 2 + 15 = -65, measured from the anchor's left edge.
            val popupW = contentView.measuredWidth

            // 相对 anchor 水平居中，再右移 5dp
            val x = (anchorW - popupW) / 2 + SmartUtil.dp2px(5f)

            // 弹出
            autoTransferNotePopup?.showAsDropDown(anchor, x, 0)
        }
    }


    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.debounceClick {  finish() }

        // Starts the spinner right away. The balanceState observer stops it on Success or Error.
        binding.ibRefreshBalanceTotal.debounceClick {
            it.startAnimation(
                AnimationUtils.loadAnimation(
                    this@AccountBalanceActivity,
                    R.anim.common_game_platform_balance_loading
                )
            )
            accountBalanceViewModel.balanceManager.refreshBalance()
        }
        binding.tvBalanceRecover.debounceClick {
            it.applyButtonPressEffect(scaleValue = 0.95f)
            // Clears the ViewModel's isEnable flag before the one-key take-back request is sent.
            accountBalanceViewModel.isEnable = false
            accountBalanceViewModel.oneKeyTakeBack()
        }

        binding.ibBalanceQuestion.debounceClick { showAutoTransferNote() }

        // This line runs before the assignment below, so it passes the field's current value. The
        // listener built below reaches the switch through renderAutoTransfer.
        binding.sbAutomaticTransferSwitch.setOnCheckedChangeListener(autoTransferSwitchListener)
        // Turning the switch on needs confirmation, and cancelling reverts it through
        // renderAutoTransfer(false). Confirming, or turning it off, commits the change and
        // disables the switch with no listener attached, until renderAutoTransfer runs again from
        // uiState or a toast.
        autoTransferSwitchListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val dialog = CommonAlertDialogFragment.newInstance(
                    title = getString(R.string.auto_free_transfer_title),
                    message = getString(R.string.auto_free_transfer_tip_msg),
                    iconRes = R.mipmap.icon_warm_remider,
                    leftButton = getString(R.string.cancel),
                    rightButton = getString(R.string.sure),
                    onLeftClick = {
                        renderAutoTransfer(false)
                    },
                    onRightClick = {
                        accountBalanceViewModel.commitAutoTransfer(true)
                        buttonView.isEnabled = false
                        buttonView.setOnCheckedChangeListener(null)
                    }
                )
                dialog.show(supportFragmentManager, "CommonAlertDialog")
            } else {
                accountBalanceViewModel.commitAutoTransfer(false)
                buttonView.isEnabled = false
                buttonView.setOnCheckedChangeListener(null)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        super.initObservers()
        // Both collectors are cancelled on stop and relaunched on start. uiState is re-collected
        // from its current value at that point.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // 收集界面事件
                launch {
                    accountBalanceViewModel.uiEvent.collectLatest { event ->
                        when (event) {
                            is UiEvent.ShowToast -> {
                                // Shows the message and also resets the switch from the current
                                // state.
                                ToastUtils.showCustomToast(event.message, context = this@AccountBalanceActivity)
                                // A refused switch change leaves the state as it was, which the
                                // state flow doesn't emit again: the switch is set back here.
                                renderAutoTransfer(accountBalanceViewModel.uiState.value.autoTransferEnabled)
                            }

                            is UiEvent.ShowDialog -> {
                                // Reports the one-key take-back result with a single confirm
                                // button.
                                val dialog = CommonAlertDialogFragment.newInstance(
                                    title = getString(R.string.one_key_take_back_title),
                                    message = event.message,
                                    rightButton = getString(R.string.i_got_it),
                                )
                                dialog.show(supportFragmentManager, "CommonAlertDialog")
                            }
                            else -> {}
                        }
                    }
                }
                launch {
                    // Every emission re-renders the switch. The list and tabs are replaced only
                    // when the emission carries non-empty data, so an empty emission keeps what is
                    // already shown.
                    accountBalanceViewModel.uiState.collect { state ->
                        binding.apply {

                        }
                        renderAutoTransfer(state.autoTransferEnabled)

                        if (!state.platformList.isNullOrEmpty()) {
                            platformList = state.platformList
                            // Replaces the adapter's rows with the emitted list, cast to a mutable
                            // list.
                            commonAccountRvAdapter.setNewInstance(state.platformList as MutableList<TransferAccountModel>?)
                        }

                        if (!state.tabTitles.isNullOrEmpty() && state.sparseIntArray.size() != 0) {
                            sparseIntArray = state.sparseIntArray
                            initTab(state.tabTitles, state.sparseIntArray)
                        }
                    }
                }
            }
        }

        // LiveData observed with the activity as owner. Success caches its data for later toggles,
        // while every other state clears the cache and shows defaults.
        accountBalanceViewModel.balanceState.observe(this) { balanceState ->
            if (balanceState is BalanceState.Success) {
                binding.ibRefreshBalanceTotal.clearAnimation()
                currentBalanceData = balanceState// Store the latest data
                updateBalanceDisplay(balanceState)
            }else if(balanceState is BalanceState.Loading){
                binding.ibRefreshBalanceTotal.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.common_game_platform_balance_loading
                    )
                )
            }else if(balanceState is BalanceState.Error){
                binding.ibRefreshBalanceTotal.clearAnimation()
                currentBalanceData = null
                // 错误状态，显示默认值
                updateDefaultBalanceDisplay()
            }else if(balanceState is BalanceState.NotLoggedIn){
                // Not-logged-in leaves any running refresh animation untouched, unlike Error.
                currentBalanceData = null
                // 未登录状态，显示默认值
                updateDefaultBalanceDisplay()
            }else {
                currentBalanceData = null
                // 其他状态，显示默认值
                updateDefaultBalanceDisplay()
            }
        }
    }

    /**
     * The loads start before the list exists, and initViewsAndEvents reads the saved visibility
     * before initAdapters creates the adapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.lifecycleOwner = this
        binding.viewModel = accountBalanceViewModel // Assign ViewModel to binding


        binding.title.titleText.text = getString(R.string.account_balance)

        accountBalanceViewModel.loadAll()
        accountBalanceViewModel.getAutoTransferStatus()
        initViewsAndEvents()
        initAdapters()
    }

    /**
     * The popup is dismissed here so no window stays attached to a destroyed activity.
     */
    override fun onDestroy() {
        autoTransferNotePopup?.dismiss()
        autoTransferNotePopup = null
        super.onDestroy()
    }
}
