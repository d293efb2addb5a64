/*
 * Drives the RMB deposit screen: it binds its own RmbRechargeViewModel and the parent fragment's
 * RechargeMainViewModel into the layout, builds three BRV lists (recommended amounts, feature
 * tags, banks), and turns taps and text changes into view-model calls. Flows collected in
 * initObservers feed data back into those adapters and views. A deposit tap becomes a
 * DepositClickEvent, which either opens RecommendBonusDialog or submits the order straight away.
 * The order result then leads to an H5 countdown dialog or to the progress page. The adapters are
 * lateinit and assigned in initAdapter, so the collectors that write to them rely on initView
 * having run first; lastSelectedBankPos is shared between the bank click handler and
 * clearBankSelection.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import android.annotation.SuppressLint
import android.text.Editable
import android.text.Layout
import android.text.TextWatcher
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.isVisible
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.extension.dsl.getDp
import com.norvonor.runtime.extension.dsl.hasFixedSize
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.utils.ToastUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.capital.entity.GiftAmount
import com.mt.jxf.data.model.rechargewithdraw.entity.response.BankCodeBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeListResponse
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean
import com.mt.jxf.databinding.FragmentRmbRechargeBinding
import com.mt.jxf.ui.common.dialog.CommonAlertDialog
import com.mt.jxf.ui.common.dialog.CommonTipDialog
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.mine.rechargewithdraw.buildFeatureLabels
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.ChooseRechargeCardDialog
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.RechargeGuideDialog
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.RechargeH5CountTimeDialog
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.RecommendBonusDialog
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.NumberUtil
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.utils.WebNavigator
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.floor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 人民币充值页面
 */
@AndroidEntryPoint
@Route(path = "/mine/recharegewithdraw/recharge/rmbFragment")
class RmbRechargeFragment :
    Hilt_RmbRechargeFragment<FragmentRmbRechargeBinding>(R.layout.fragment_rmb_recharge) {

    /**
     * Owner is the parent fragment, so this instance is the one any other child of that parent
     * gets when it asks for the same ViewModel class with the same owner; the deposit list, H5
     * URLs and point rate are read from it.
     */
    internal val parentViewModel: RechargeMainViewModel by viewModels(::requireParentFragment)
    /**
     * Scoped to this fragment; holds the inputs, selections and the flows collected below.
     */
    internal val rmbViewModel: RmbRechargeViewModel by viewModels()

    /** 银行列表 Adapter */
    internal lateinit var bankAdapter: BindingAdapter

    /** 充值类型标签 Adapter */
    internal lateinit var rechargeTypeTagAdapter: BindingAdapter

    /** 推荐金额 Adapter */
    internal lateinit var recommendAmountAdapter: BindingAdapter

    /** 上次选中的银行位置 (用于优化局部刷新) */
    private var lastSelectedBankPos = -1

    /**
     * Binds both view models for data binding, derives three visibility and edit flags from the
     * cached user info, and only then builds the adapters.
     */
    override fun initView() {
        super.initView()
        binding.viewModel = rmbViewModel
        binding.rechargeMainViewModel = parentViewModel
        // 初始化用户信息相关状态
        val userInfo = GlobalCache.instance.userInfo
        // A null userInfo counts as both name and phone missing. Example: name empty and phone set
        // gives hasName=false and hasPhone=true, so showUserNameAndPhone=true, showPhone=false and
        // canEditUserName=true.
        val hasName = !userInfo?.accountName.isNullOrEmpty()
        val hasPhone = !userInfo?.phone.isNullOrEmpty()
        rmbViewModel.showUserNameAndPhone = !hasName || !hasPhone
        rmbViewModel.showPhone = !hasPhone
        rmbViewModel.canEditUserName = !hasName

        // Must run before any collector in initObservers assigns models to the lateinit adapters.
        initAdapter()
    }

    private fun initAdapter() {
        // 初始化推荐金额列表
        binding.ryAmount.apply {
            // Nested scrolling is off and scrollEnabled is false, so the grid lays out at full
            // height inside the page's own scroll instead of scrolling by itself.
            isNestedScrollingEnabled = false
            hasFixedSize = true
            // Four columns with 10dp spacing on all grid edges.
            recommendAmountAdapter = grid(4, scrollEnabled = false)
                .dividerSpace(getDp(10), DividerOrientation.GRID)
                .setup {
                    addType<GiftAmount>(R.layout.item_amount_list)
                    // Only reports the position and model; the highlighted state comes back
                    // through recommendAmountSelectedIndex and updateRecommendAmountSelection, not
                    // from here.
                    onFastClick(R.id.container) {
                        val amount = getModel<GiftAmount>()
                        rmbViewModel.onRecommendAmountClick(modelPosition, amount)
                    }
                }
        }

        // 初始化标签列表
        binding.rvRechargeTypeTags.apply {
            isNestedScrollingEnabled = false
            hasFixedSize = true
            // Horizontal row of String labels built by buildFeatureLabels in renderRmbView.
            rechargeTypeTagAdapter = linear(RecyclerView.HORIZONTAL).setup {
                addType<String>(R.layout.item_rechrge_tag)
                onBind {
                    if (itemViewType == R.layout.item_rechrge_tag) {
                        val item = getModel<String>()
                        findView<TextView>(R.id.deposit_type_tag_tv).apply {
                            text = item
                            // Any label containing the gift keyword gets the yellow background and
                            // orange text; every other label gets the green style.
                            if (item.contains("赠送")) {
                                setBackgroundResource(R.drawable.deposit_tag_yellow_bg)
                                setTextColor(UiUtils.getColor2(R.color.color_ffa53c))
                            } else {
                                setBackgroundResource(R.drawable.deposit_tag_green_bg)
                                setTextColor(UiUtils.getColor2(R.color.color_49AA51))
                            }
                        }
                    }
                }
            }
        }

        // 初始化银行列表
        bankAdapter = binding.rvBank.apply {
            isNestedScrollingEnabled = false
            hasFixedSize = true
        }.grid(2, scrollEnabled = false)
            .dividerSpace(getDp(10), DividerOrientation.GRID)
            .setup {
                // The bank grid mixes two model types: BankCodeBean cells and a single String row
                // used as the expand or collapse toggle.
                addType<BankCodeBean>(R.layout.item_recharge_bank)
                addType<String>(R.layout.item_add_more_bank)
                // One handler for both clickable ids, branching on the row's view type.
                onFastClick(R.id.bank_all_tv, R.id.ll_item) {
                    // 处理 "显示/收起更多" 点击
                    if (itemViewType == R.layout.item_add_more_bank) {
                        val text = getModel<String>()
                        // The action is chosen by the label text; a String row containing neither
                        // the show-all nor the fold phrase does nothing but still returns early.
                        if (text.contains("点击显示全部银行")) {
                            rmbViewModel.toggleExpand(true)
                        } else if (text.contains("点击折叠部分银行")) {
                            rmbViewModel.toggleExpand(false)
                        }
                        return@onFastClick
                    }
                    // Ignores any other view type so getModel<BankCodeBean> below cannot be called
                    // on the wrong model.
                    if (itemViewType != R.layout.item_recharge_bank) return@onFastClick

                    // 处理银行选中
                    val item = getModel<BankCodeBean>()

                    // 取消旧数据选中
                    models?.forEach {
                        // Clears every bank, not only the last known one, so exactly one bank
                        // stays selected even if lastSelectedBankPos no longer matches the list.
                        if (it is BankCodeBean) it.isSelect = false
                    }

                    // 设置当前选中
                    item.isSelect = true

                    // 局部刷新优化
                    if (lastSelectedBankPos != -1) {
                        // Refreshes only the old and new rows. Example: previous selection 3 and a
                        // tap on 5 notifies rows 3 and 5, then stores 5.
                        notifyItemChanged(lastSelectedBankPos)
                    }
                    // Rebinds the tapped row so its new isSelect flag is drawn.
                    notifyItemChanged(modelPosition)

                    // Remembered so the next tap can refresh this row without a full
                    // notifyDataSetChanged.
                    lastSelectedBankPos = modelPosition

                    // 更新 ViewModel 当前选中的银行
                    rmbViewModel.currentSelectBank.set(item)
                }
            }

        // 处理 Grid 布局如果 item 是 String 类型时占据整行
        val layoutManager = binding.rvBank.layoutManager as GridLayoutManager
        // String rows take the full spanCount (2) while banks take 1. Example: [bank, bank, bank,
        // "show all"] lays out as two banks, then one bank alone, then the toggle on its own row.
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // getOrNull makes positions outside the models list fall back to a span of 1.
                    return if (bankAdapter.models?.getOrNull(position) is String) {
                        layoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
    }

    /**
     * Wires clicks and text watchers so that each user action reaches the matching rmbViewModel
     * method.
     */
    override fun initListeners() {
        super.initListeners()

        // 充值卡片选择
        binding.rechargeTypeLayout.debounceClick {
            // The parent's current list is copied into an ArrayList for the dialog arguments; a
            // null value becomes an empty list.
            val data = parentViewModel.rmbDepositList.value
            val dialog = getPostcard("/mine/recharegewithdraw/recharge/choose/recharged/cardDialogFragment")
                .withParcelableArrayList("bankCardModels", ArrayList(data ?: emptyList()))
                .withParcelable("selectModel", rmbViewModel.currentRmbItem)
                .navigation() as? ChooseRechargeCardDialog

            // The selection callback is a RechargeCardSelectListener that wraps this fragment.
            dialog?.showOnce(childFragmentManager, "ChooseRechargeCardDialog")
            dialog?.setOnItemSelectListener(RechargeCardSelectListener(this))
        }

        // 独占模式勾选
        binding.depositExclusiveCb.setOnCheckedChangeListener { _, isChecked ->
            rmbViewModel.onExclusiveChanged(isChecked)
        }

        // 输入框监听
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            // Trims before comparing, then skips the call when the text already equals
            // inputAmount, so a value that the view model itself placed in the field is not
            // reported back as new user input.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.trim()?.toString().orEmpty()
                if (text != rmbViewModel.inputAmount.value) {
                    rmbViewModel.onUserInputAmount(text)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 存款人姓名说明
        binding.bindTip.debounceClick {
            // Shows a one-button explanation of the depositor-name field; it has no other effect.
            CommonAlertDialog(
                requireContext(),
                title = getString(R.string.deposit_name_title),
                message = getString(R.string.deposit_name_tip),
                rightButton = getString(R.string.i_got_it)
            ).show()
        }
        //绑定姓名
        binding.etBindName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Stored untrimmed on every edit; a null Editable becomes an empty string.
                // bindUserInfo later reads userName, userPhone and smsCode from these fields.
                rmbViewModel.userName = s?.toString() ?: ""
            }
        })
        //绑定手机号
        binding.etBindPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Same pattern as the name field: stores the raw phone text, with null mapped to
                // an empty string.
                rmbViewModel.userPhone = s?.toString() ?: ""
            }
        })
        //绑定验证码
        binding.etBindSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Same pattern again for the SMS code.
                rmbViewModel.smsCode = s?.toString() ?: ""
            }
        })
        //点击绑定信息
        binding.confirmBindBtn.debounceClick {
            // Submits the values the three watchers above have written into the view model.
            rmbViewModel.bindUserInfo()
        }
        //点击验证码
        binding.tvSmsCode.debounceClick {
            // The smsTimer collector also disables this view while the countdown runs, so a tap
            // during the countdown shows this toast as well and makes no request.
            if (!binding.tvSmsCode.isEnabled) {
                ToastUtils.showCustomToast(getString(com.mt.jxf.R.string.please_enter_your_phone))
                return@debounceClick
            }
            // The view model chooses the check type: the slider path ends in
            // generateCaptchaListener, and the digit path ends in renderNumberCaptchaView. Both
            // then call getSmsVerificationCode.
            rmbViewModel.fetchVerifyType(
                captchaListener = {
                    renderCaptchaView()
                },
                defaultListener = { validateSwitch ->
                    renderNumberCaptchaView(
                        validateSwitch
                    )
                })

        }
        // 教程链接
        binding.tvVoucherTutorial.debounceClick {
            // Opens the parent's voucher tutorial URL in the web view, titled with the
            // first-recharge bonus string.
            WebNavigator.openUrl(
                requireContext(),
                "webview",
                parentViewModel.queryVoucherH5Url,
                getString(R.string.first_recharge_bonus),
                false
            )
        }

        // 广告链接
        binding.imgTopay.debounceClick {
            // Opens the parent's deposit advert URL; this image is shown or hidden by the
            // showGoToAddButton collector.
            WebNavigator.openUrlSimple(requireContext(), "webview", parentViewModel.depositAdH5Url, false)
        }

        // 充值按钮
        binding.depositBtn.debounceClick {
            // A bank is only required when the view model says banks apply and the bank section is
            // on screen; the showBankList collector hides that section whenever the list is empty.
            if (rmbViewModel.showBank && binding.llBank.isVisible()) {
                if (rmbViewModel.currentSelectBank.get() == null) {
                    activity?.let {
                        // The toast is raised by 260dp so it shows above the lower part of the
                        // page.
                        with(ToastUtils) { it.showCustomToast("请先选择银行",
                            yOffsetDp = 260) }
                    }
                    return@debounceClick
                }
            }
            // All remaining validation and the choice of next step happen in the view model, whose
            // answer arrives through depositClickEvent.
            rmbViewModel.onDepositButtonClick()
        }
    }

    /**
     * Two scopes: the collectors under launchWhenResumed run only while resumed, and the rest run
     * from started onward; collectLatest drops work for a value as soon as a newer one arrives.
     */
    override fun initObservers() {
        super.initObservers()

        launchWhenResumed {
            launch {
                // Only Success is rendered; every other PagingUiState leaves the view as it is.
                rmbViewModel.rmbListData.collectLatest { ui ->
                    when (ui) {
                        is com.mt.jxf.ui.utils.PagingUiState.Success -> {
                            renderRmbView(ui.data)
                        }
                        else -> {}
                    }
                }
            }

            launch {
                // Toggles the advert image that the imgTopay click handler opens.
                rmbViewModel.showGoToAddButton.collectLatest { showButton ->
                    if (showButton) binding.imgTopay.visible() else binding.imgTopay.gone()
                }
            }
        }
        launchWhenStarted {
            // Deposit-list handling is delegated to RmbDepositListObserver, which receives this
            // fragment.
            launch { RmbDepositListObserver(this@RmbRechargeFragment).observe() }
            launch { collectUiEvents() }
            launch { collectCanConfirm() }
            launch {
                // 获取推荐金额列表
                rmbViewModel.recommendAmountList.collectLatest { list ->
                    recommendAmountAdapter.models = list
                }
            }
            launch {
                // 推荐金额选中状态变化的回调
                rmbViewModel.recommendAmountSelectedIndex.collectLatest { index ->
                    updateRecommendAmountSelection(index)
                }
            }
            launch {
                // 监听页面显示的银行列表
                rmbViewModel.showBankList.collectLatest { list ->
                    if (list.isNotEmpty()) binding.llBank.visible() else binding.llBank.gone()
                    bankAdapter.models = list
                }
            }
            launch {
                // Error shows its message. Success opens the bonus dialog when needRecommend is
                // set, otherwise submits with no gift; recommendAmount must be non-null whenever
                // needRecommend is true, or the !! throws.
                rmbViewModel.depositClickEvent.collectLatest { event ->
                    when (event) {
                        is DepositClickEvent.Error -> {
                            ToastUtils.showCustomToast(event.message)
                        }
                        is DepositClickEvent.Success -> {
                            if (event.needRecommend) {
                                // 有推荐金额，弹出优惠选择弹窗
                                showRecommendBonusDialog(
                                    event.originalAmount,
                                    event.recommendAmount!!
                                )
                            } else {
                                // 无推荐金额，直接提交
                                rmbViewModel.submitRechargeOrder(
                                    event.originalAmount,
                                    null
                                )
                            }
                        }
                    }
                }
            }
            launch {
                // 监听订单提交结果
                rmbViewModel.rechargeOrderResult.collectLatest { ui ->
                    when (ui) {
                        is com.mt.jxf.ui.utils.PagingUiState.Success -> {
                            // Only the first order in the list is used; an empty list does
                            // nothing.
                            val order = ui.data.firstOrNull()
                            if (order != null) {
                                // A "c2c" order goes straight to the progress page without the H5
                                // check.
                                if (order.type == "c2c") {
                                    navigateToDepositProgress(order)
                                    return@collectLatest
                                }
                                // The H5 countdown dialog leads to the same
                                // navigateToDepositProgress once the user taps go.
                                if (order.needOpenH5Deposit()) {
                                    showDepositH5CountDialog(order)
                                } else {
                                    navigateToDepositProgress(order)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            launch {
                //新用户设置真实姓名成功
                rmbViewModel.setNameFinish.collectLatest { value: Boolean ->
                    if (value) {
                        // After a new user's real name is saved, the order is retried with the
                        // amount and gift captured at the earlier deposit tap.
                        this@RmbRechargeFragment.rmbViewModel.toCreateRechargeOrder(
                            this@RmbRechargeFragment.rmbViewModel.clickDepositBtnOriginalPx,
                            this@RmbRechargeFragment.rmbViewModel.clickDepositBtnRecommendGift
                        )
                    }
                }
            }
            launch {
                // Below 1 the button reads "obtain" and is enabled. Example: left=45 shows "45s"
                // and keeps the button disabled.
                rmbViewModel.smsTimer.collectLatest { left ->
                    if (left < 1) {
                        binding.tvSmsCode.text = getString(R.string.obtain)
                        binding.tvSmsCode.setEnabled(true)
                    } else {
                        binding.tvSmsCode.text = "${left}s"
                        binding.tvSmsCode.setEnabled(false)
                    }
                }
            }
        }
    }

    /**
     * 渲染 RMB 列表视图
     */
    internal fun renderRmbView(rmbList: List<RechargeListResponse>) {
        // Only the first group's first item is used; an empty list or empty second level passes
        // null to setCurrentRmbDepositItem.
        val group = rmbList.firstOrNull()
        val firstItem = group?.secondLevelList?.firstOrNull()

        // 更新 ViewModel 当前选中项
        rmbViewModel.setCurrentRmbDepositItem(firstItem)

        // 渲染特殊标签 (Tags)
        val tagList = rmbViewModel.currentRmbItem?.paySpecialConfigResDTO?.let {
            // Reads currentRmbItem after the set above; a missing special config yields no tags.
            it.buildFeatureLabels()
        } ?: emptyList()

        // 提交到 Tag Adapter
        rechargeTypeTagAdapter.models = tagList

        // 真实姓名显示逻辑
        updateWhiteNameVisibility()

        val cfg = rmbViewModel.currentConfig
        val subType = cfg?.subType
        if (subType != null) {
            // 检查是否做过答案
            val isAnswered = KeyValueUtils.getCurrent().getBoolean("answer_correct_$subType", false)
            val needGuide = (subType == "55" || subType == "63") && !isAnswered

            if (needGuide) {
                showGuideDialog(subType)
            }
        }
    }

    /**
     * 更新白名单姓名显示状态
     */
    internal fun updateWhiteNameVisibility() {
        val item = rmbViewModel.currentRmbItem
        // The view model decides among three modes, and each branch sets layout visibility,
        // editability and text.
        val mode = rmbViewModel.getWhiteNameMode(item)

        when (mode) {
            RmbRechargeViewModel.WhiteNameMode.GONE -> {
                binding.rechargeNameLayout.gone()
            }

            RmbRechargeViewModel.WhiteNameMode.EDITABLE -> {
                binding.rechargeNameLayout.visible()
                binding.nameInput.isEnabled = true
                // Clears the field on every call, so re-rendering also wipes a name the user had
                // typed.
                binding.nameInput.setText("") // 清空，等待用户输入
            }

            RmbRechargeViewModel.WhiteNameMode.READ_ONLY -> {
                binding.rechargeNameLayout.visible()
                binding.nameInput.isEnabled = false
                // Fills the read-only field with the real name held by the view model.
                binding.nameInput.setText(rmbViewModel.getRealName())
            }
        }
    }

    /**
     * 显示 C2C 充值弹窗（带 30分钟提示）
     */
    internal fun showC2CDialog() {
        // Builds a five-point styled notice; confirming calls createRechargeOrder with the name
        // field's current text.
        CommonTipDialog.Builder()
            .setMsvHeight(-1)
            .setTitle(getString(R.string.kind_tips))
            .setMsgGravity(Gravity.NO_GRAVITY)
            .setDescSpan(
                SpanUtils()
                    .append("1.请务必按照金额存款").setForegroundColor(UiUtils.getColor2(R.color.color_999999)).setFontSize(14, true)
                    .appendLine()
                    .append("2.存款完成后，请务必").setForegroundColor(UiUtils.getColor2(R.color.color_999999)).setFontSize(14, true)
                    .append("30分钟内").setForegroundColor(UiUtils.getColor2(R.color.color_B83A3F)).setFontSize(14, true)
                    .append("再上传【存款凭证】").setForegroundColor(UiUtils.getColor2(R.color.color_999999)).setFontSize(14, true)
                    .appendLine()
                    .append("3.若超时未上传凭证导致金额无法追回平台、恕不负责")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_B83A3F))
                    .setBackgroundColor(UiUtils.getColor2(R.color.color_1Ab83a3f))
                    .setFontSize(14, true).appendLine()
                    .append("4.如系统侦测到您账户有任何风险行为将无法及时到账，")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_999999)).setFontSize(14, true)
                    .append("情节严重者将永久冻结账号！")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_B83A3F)).setFontSize(14, true).appendLine()
                    .append("5.此为安全通道，为保护您资金安全，")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_999999)).setFontSize(14, true)
                    .append("三方必要时会需要用户发邮件核实")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_B83A3F)).setFontSize(14, true)
                    .append("，若无法接受者请更换其他存款方式")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_999999)).setFontSize(14, true)
                    .create()
            )
            .setBottomOneButton(getString(R.string.i_got_it))
            .withRightListener {
                // 直接开始存款
                rmbViewModel.createRechargeOrder(binding.nameInput.text.toString())
            }
            .build()
            .let {
                // Shown through addDialogFragmentToContent with no tag, not through showOnce.
                addDialogFragmentToContent(it, tag = null)
            }
    }

    /**
     * 显示 H5 充值倒计时弹窗
     */
    internal fun showDepositH5CountDialog(order: RechargeOrderBean) {
        // A plain cast: if navigation returns anything else, a ClassCastException is thrown
        // instead of the dialog being skipped.
        val dialog = getPostcard("/mine/recharegewithdraw/recharge/h5/progressDialogFragment").navigation() as RechargeH5CountTimeDialog
        dialog.showOnce(childFragmentManager, "RechargeH5CountTimeDialog")
        // Going on from the countdown opens the progress page for the same order.
        dialog.setOnGoListener(object : RechargeH5CountTimeDialog.OnGoListener {
            override fun onGoListener() {
                navigateToDepositProgress(order)
            }
        })
    }

    /**
     * 显示存款流程引导弹窗
     */
    internal fun showGuideDialog(subType: String) {
        // A null result from the as? cast means no dialog is shown.
        val dialog = getPostcard("/mine/recharegewithdraw/recharge/guideDialogFragment").withString("subType",subType).navigation() as? RechargeGuideDialog
        dialog?.showOnce(childFragmentManager, "RechargeGuideDialog")
    }

    /**
     * 显示普通 RMB 充值提醒弹窗
     */
    internal fun showNormalRmbDialog() {
        // The amount is inserted when the dialog is built, so it reflects depositAmount at that
        // moment.
        CommonTipDialog.Builder()
            .setTitle(getString(R.string.kind_tips))
            .setDescSpan(
                SpanUtils()
                    .append("付款人姓名").setForegroundColor(UiUtils.getColor2(R.color.color_999999)).setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(" 必须 ").setForegroundColor(UiUtils.getColor2(R.color.color_B83A3F)).setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("与注册姓名一致!").setForegroundColor(UiUtils.getColor2(R.color.color_999999)).setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).appendLine()
                    .append("存款金额").setForegroundColor(UiUtils.getColor2(R.color.color_999999)).setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(" 必须 ").setForegroundColor(UiUtils.getColor2(R.color.color_B83A3F)).setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("与订单金额 ").setForegroundColor(UiUtils.getColor2(R.color.color_999999)).setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(rmbViewModel.depositAmount).setForegroundColor(UiUtils.getColor2(R.color.color_B83A3F))
                    .setFontSize(14, true).setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(" 一致!").setForegroundColor(UiUtils.getColor2(R.color.color_999999)).setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).appendLine()
                    .append("否则不到账！").setForegroundColor(UiUtils.getColor2(R.color.color_999999)).setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .create()
            )
            .setBottomOneButton(getString(R.string.i_got_it))
            .withRightListener {
                // Same order-creation call as the C2C dialog, using the current name field text.
                rmbViewModel.createRechargeOrder(binding.nameInput.text.toString())
            }
            .build()
            .let {
                addDialogFragmentToContent(it, tag = null)
            }
    }

    /**
     * 跳转到充值进度页面
     */
    internal fun navigateToDepositProgress(order: RechargeOrderBean) {
        val subType = rmbViewModel.currentRmbItem?.paySpecialConfigResDTO?.subType
        val kind =
            rmbViewModel.currentRmbItem?.paySpecialConfigResDTO?.typeMark
        // The point rate is read from the parent view model.
        val rate = parentViewModel.rechargePointRate
        // 计算积分
        val point =
            floor(NumberUtil.parseIntSafe(rmbViewModel.depositAmount) * rate).toFloat().toInt()

        // "yhzz" and any other value, including null, map to 1; only "c2czk" maps to 2.
        val type = when (kind) {
            "yhzz" -> 1
            "c2czk" -> 2
            else -> 1
        }

        // The progress page gets the order, both amount texts, the displayed depositor name,
        // points, the showBank flag, the type and the subType.
        getPostcard("/mine/recharegewithdraw/recharge/progress")
            .withParcelable("detailOrder", order)
            .withString("amount", rmbViewModel.depositAmount)
            .withString("actualAmount", rmbViewModel.actualAmountText)
            .withString("name", binding.depositNameTv.text.toString())
            .withInt("point", point)
            .withBoolean("origin", false)
            .withBoolean("maintain", rmbViewModel.showBank)
            .withInt("type", type)
            .withString("subType", subType)
            .navigation()

        // For subTypes 52, 55 and 63 the host activity is finished after navigating; all others
        // keep this screen on the back stack.
        if (listOf("52", "55", "63").contains(subType)) {
            activity?.finish()
        }
    }

    /**
     * 更新推荐金额选中状态
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun updateRecommendAmountSelection(selectedIndex: Int) {
        // Each GiftAmount is marked selected only when its index equals selectedIndex, so an index
        // such as -1 clears every item; a full refresh follows.
        recommendAmountAdapter.models?.forEachIndexed { index, item ->
            if (item is GiftAmount) {
                // 如果 index 被选中，设为 true，否则设为 false
                item.isSelect = (index == selectedIndex)
            }
        }
        recommendAmountAdapter.notifyDataSetChanged()
    }

    /**
     * 显示推荐优惠选择弹窗
     */
    internal fun showRecommendBonusDialog(originalAmount: String, recommendAmount: GiftAmount) {
        // The listener is attached before showOnce, and the dialog passes back the original amount
        // together with the chosen gift or null.
        val dialog = getPostcard("/mine/recharegewithdraw/recharge/recommendBonusDialogFragment")
            .withString("originalAmount", originalAmount)
            .withParcelable("recommendAmount", recommendAmount)
            .navigation() as? RecommendBonusDialog

        dialog?.setOnConfirmListener(object : RecommendBonusDialog.OnConfirmListener {
            override fun onConfirm(originalAmount: String, selectedAmount: GiftAmount?) {
                // The view model handles the choice; the shown code does not submit here.
                rmbViewModel.onRecommendBonusSelected(originalAmount, selectedAmount)
            }
        })

        dialog?.showOnce(childFragmentManager, "RecommendBonusDialog")
    }

    /**
     * 清除银行选中状态
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearBankSelection() {
        // Resets every bank and redraws the whole list, then resets the remembered position so the
        // next tap does not notify a row that may no longer exist.
        bankAdapter.models?.forEach {
            if (it is BankCodeBean) it.isSelect = false
        }
        bankAdapter.notifyDataSetChanged()
        lastSelectedBankPos = -1
    }

    /**
     * 当页面可见时调用
     */
    override fun onResume() {
        super.onResume()
        // Marks the RMB tab as active in the shared parent view model.
        parentViewModel.isDigitalRechargeFragment = false
        // 检查是否需要恢复倒计时
        val currentItem = rmbViewModel.currentRmbItem
        if (currentItem != null) {
            val subType = currentItem.paySpecialConfigResDTO?.subType
            // The countdown is resumed only for subTypes 63 and 55, and only once a current item
            // exists.
            if (subType == "63" || subType == "55") {
                rmbViewModel.resumeCountdownIfNeeded()
            }
        }
    }

    /**
     * 当页面不可见时调用
     */
    override fun onPause() {
        // Pauses the view model's countdown; onResume resumes it only for subTypes 63 and 55.
        super.onPause()
        // 暂停倒计时
        rmbViewModel.pauseCountdown()
    }

    /**
     * 视图销毁时调用
     */
    override fun onDestroyView() {
        // Stops the countdown for good when the view is torn down.
        super.onDestroyView()
        // 停止倒计时
        rmbViewModel.stopCountdown()
    }

    /**
     * Called for the slider path. A null or empty validate token leaves the request unsent;
     * otherwise the SMS code is requested with the phone input and the token, and an empty
     * digit-code argument.
     */
    override fun generateCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(
                result: String?,
                validate: String?,
                msg: String?,
                captchaType: String?,
                errorValidate: String?
            ) {
                super.onValidate(result, validate, msg, captchaType, errorValidate)
                if (validate?.isNotEmpty() == true) {
                    rmbViewModel.getSmsVerificationCode(
                        rmbViewModel.inputPhone.value,
                        validate,
                        ""
                    )
                }
            }
        }
    }
    /**
     * 显示数字验证码弹窗
     */
    fun renderNumberCaptchaView(validateSwitch: String?) {
        // Plain cast as in showDepositH5CountDialog. The entered digit code goes in the third
        // argument with an empty token; a null or empty code sends nothing. The dialog is added
        // with the tag "code".
        val dialog = getPostcard("/app/digitalCodeDialogFragment").withString("type",validateSwitch).navigation() as DigitalVerifyCodeDialog
        dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeEntered(code: String?) {
                if (code.isNullOrEmpty()) return
                rmbViewModel.getSmsVerificationCode(
                    rmbViewModel.inputPhone.value,
                    "",
                    code
                )
            }

        })
        addDialogFragmentToContent(dialog, "code")
    }
}
