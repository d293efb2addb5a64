/*
 * Runs the digital-currency top-up page inside a parent recharge screen: the parent's view model
 * supplies the channel list, point rate and banner URL, while this fragment's own view model holds
 * the chosen channel, amount and order state. initView binds both view models and builds three
 * grid or list adapters. initObservers renders the first channel whenever the parent list arrives
 * and feeds the adapters from view-model flows. initListeners handles channel switching, amount
 * input capped at the channel maximum, and a two-dialog confirmation before an order is created.
 * The view model then reports toasts, loading state and navigation back through its event flow.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.getColorFromRes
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
import com.mt.jxf.R
import com.mt.jxf.data.model.capital.entity.GiftAmount
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeListResponse
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RecommendExchangeBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.SecondLevelListBean
import com.mt.jxf.databinding.FragmentDigitalRechargeBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.common.dialog.CommonAlertDialog
import com.mt.jxf.ui.common.dialog.CommonTipDialog
import com.mt.jxf.ui.mine.rechargewithdraw.buildFeatureLabels
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.ChooseRechargeCardDialog
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.DigitalRechargeViewModel
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel
import com.mt.jxf.ui.utils.NumberUtil
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.utils.WebNavigator
import com.mt.jxf.ui.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.floor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 虚拟币充值Fragment
 */
@Route(path = "/mine/recharegewithdraw/recharge/digitalFragment")
@AndroidEntryPoint
class DigitalRechargeFragment : Hilt_DigitalRechargeFragment<FragmentDigitalRechargeBinding>(R.layout.fragment_digital_recharge) {
    /**
     * Scoped to the parent fragment, so it is the same instance the parent screen uses;
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    private val digitalParentViewModel:RechargeMainViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val digitalViewModel: DigitalRechargeViewModel by viewModels()
    /**
     * Adapter position of the highlighted quick-amount tile, or -1 when none is highlighted; it
     * lets a tap refresh only the old and new tiles instead of the whole grid.
     */
    private var lastSelectedPos = -1
    /**
     * Last step of the deposit button's chain: risk dialog, then amount-confirmation dialog, whose
     * right button lands here.
     */
    private fun crateOrder(){
        digitalViewModel.createRechargeOrder()
    }
    /**
     * Both adapters are lateinit and assigned only in initAdapter; touching them earlier, for
     * example from a collector, throws UninitializedPropertyAccessException.
     */
    private lateinit var recommendAmountAdapter: BindingAdapter
    private lateinit var recommendExchangeAdapter: BindingAdapter

    /**
     * Builds the three lists on this screen: a four-column quick-amount grid, a four-column grid
     * of recommended exchange apps, and a horizontal row of channel feature tags. Each list has
     * scrolling disabled.
     */
    private fun initAdapter() {
        binding.ryAmount.run {
            isNestedScrollingEnabled = false
            hasFixedSize = true
            overScrollMode = View.OVER_SCROLL_NEVER
            recommendAmountAdapter = grid(4, scrollEnabled = false).dividerSpace(
                10.getDp(), DividerOrientation.GRID
            ).setup {
                addType<GiftAmount>(R.layout.item_amount_list)
                onBind {
                    getModel<GiftAmount>().run {
                        val container = findView<View>(R.id.container)
                        val tv_deposit_amount = findView<TextView>(R.id.tv_deposit_amount)
                        val tv_deposit_discount = findView<TextView>(R.id.tv_deposit_discount)
                    }
                }
                // Single-selection handling: every model is unflagged first, so at most one tile
                // stays selected even if the list arrived with several flags set. Example: tile 2
                // was selected and tile 5 is tapped, so items 2 and 5 are redrawn and
                // lastSelectedPos becomes 5.
                onFastClick(R.id.container) {
                    getModel<GiftAmount>().run {
                        val modelPosition = modelPosition
                        models?.forEach {
                            it as GiftAmount
                            it.isSelect = false
                        }
                        isSelect = true
                        //更新UI
                        lastSelectedPos.takeIf { it != -1 }?.let { notifyItemChanged(it) }
                        notifyItemChanged(modelPosition)
                        lastSelectedPos = modelPosition
                        //更新选中金额
                        digitalViewModel.depositAmount = amount
                        digitalViewModel.currentSelectAmount = amount
                        digitalViewModel.isRecommendAmount = isRecommendAmount
                    }
                }
            }
        }
        binding.rvExchangeApp.run {
            isNestedScrollingEnabled = false
            hasFixedSize = true
            recommendExchangeAdapter = grid(4, scrollEnabled = false).dividerSpace(
                5.getDp(), DividerOrientation.GRID
            )
                .setup {
                    addType<RecommendExchangeBean>(R.layout.item_recharge_recommend_app)
                }
        }

        // 充值方式标签
        binding.rvRechargeTypeTags.run {
            isNestedScrollingEnabled = false
            hasFixedSize = true
            // Assigned here although its field is declared further down; renderDigitalView and the
            // channel-picker callback replace its models, so it must exist before either runs.
            rechargeTypeTagAdapter =
                linear(RecyclerView.HORIZONTAL).setup {
                    addType<String>(R.layout.item_rechrge_tag)
                    onBind {
                        // Only one view type is registered, so the else branch is never reached
                        // today; it would only matter if another addType were added.
                        when (itemViewType == R.layout.item_rechrge_tag) {
                            true -> {
                                val label = getModel<String>()
                                findView<TextView>(R.id.deposit_type_tag_tv).run {
                                    text = label
                                    // Labels containing the 赠送 text get the yellow background and
                                    // text colour; every other label gets the green one.
                                    if (label.contains("赠送")) {
                                        setBackgroundResource(R.drawable.deposit_tag_yellow_bg)
                                        setTextColor(UiUtils.getColor2(R.color.color_ffa53c))
                                    } else {
                                        setBackgroundResource(R.drawable.deposit_tag_green_bg)
                                        setTextColor(UiUtils.getColor2(R.color.color_49AA51))
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
        }
    }

    /**
     * 跳转充值进度页
     */
    private fun navigateToDepositProgress(
        orderData: RechargeOrderBean,
    ) {
        // Both values come from the currently selected channel and are null when no channel is
        // selected.
        val subType = digitalViewModel.currentDigitalItem?.paySpecialConfigResDTO?.subType
        val typeMark = digitalViewModel.currentDigitalItem?.paySpecialConfigResDTO?.typeMark
        // Points are floored to a whole number: an amount of "100" with a rate of 1.5 gives 150,
        // and "33" with a rate of 0.5 gives 16.5, floored to 16.
        val point = floor(NumberUtil.parseFloatSafe(digitalViewModel.depositAmount) * digitalParentViewModel.rechargePointRate).toInt()
        // Only "yhzz" maps to 1 and only "c2czk" to 2; "szhb", "ebpay", any other mark and null
        // all give 3.
        val type = when (typeMark) {
            "yhzz" -> 1
            "szhb" -> 3
            "ebpay" -> 3
            "c2czk" -> 2
            else -> 3
        }
        // The actual amount and the name are read from the rendered text views, not the view
        // model, so whatever the layout currently shows is what the progress page receives.
        getPostcard("/mine/recharegewithdraw/recharge/progress")
            .withParcelable("detailOrder", orderData)
            .withString("amount", digitalViewModel.depositAmount)
            .withString("actualAmount", binding.actualAmount.text.toString())
            .withString("name", binding.depositNameTv.text.toString())
            .withInt("point", point)
            .withBoolean("origin", false)
            .withBoolean("maintain", false)
            .withInt("type", type)
            .withString("subType", subType)
            .navigation()
    }


    private lateinit var rechargeTypeTagAdapter: BindingAdapter
    /**
     * 虚拟币
     */
    private fun renderDigitalView(digitalList: List<RechargeListResponse>) {
        digitalViewModel.run {
            currentDigitalItem = digitalList.firstOrNull()?.secondLevelList?.firstOrNull()
            // 显示虚拟币支付标签
            rechargeTypeTagAdapter.models =
                currentDigitalItem?.paySpecialConfigResDTO?.buildFeatureLabels() ?: emptyList()
            getRate()//汇率
            processRecommendAmounts()//快捷金额
            // Recommended exchange apps are requested only for subtypes "60" and "49"; for other
            // subtypes the grid keeps whatever models it already holds.
            when (val subType = digitalList.firstOrNull()?.secondLevelList?.firstOrNull()
                ?.paySpecialConfigResDTO?.subType) {
                "60", "49" -> {
                    getRecommendExchangeAPP(subType)
                }

                else -> {}
            }
        }
    }

    /**
     * 显示确认金额对话框
     */
    private fun showDepositAmountConfirmDialog() {
        // The amount shown is the raw text of the input field, so it matches what the user sees
        // even if a quick tile set depositAmount separately.
        CommonTipDialog.Builder()
            .setTitle(getString(R.string.kind_tips))
            .setDescSpan(
                SpanUtils().append(getString(R.string.please_confirm_order_amount))
                    .append("¥${binding.depositAmountEt.text}${getString(R.string.yuan)}")
                    .setForegroundColor(getColorFromRes(R.color.jxf_colorAccent))
                    .create()
            )
            .setBottomOneButton(getString(R.string.i_got_it))
            .withRightListener { crateOrder() }.build()
            .show(childFragmentManager, "confirm_amount_dialog")
    }

    /**
     * Redraws the whole grid because any tile may have been flagged; resetting lastSelectedPos
     * keeps the next tap from refreshing a stale position.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        recommendAmountAdapter.models?.forEach {
            it as GiftAmount
            it.isSelect = false
        }
        recommendAmountAdapter.notifyDataSetChanged()
        lastSelectedPos = -1
    }

    override fun initListeners() {
        super.initListeners()
        binding.run {
            // The picker receives a copy of the parent's list, or an empty list if that value is
            // null. The safe cast means nothing is shown or wired when navigation returns no
            // ChooseRechargeCardDialog.
            rechargeTypeLayout.debounceClick {
                (getPostcard("/mine/recharegewithdraw/recharge/choose/recharged/cardDialogFragment")
                    .withParcelableArrayList(
                        "bankCardModels",
                        ArrayList(digitalParentViewModel.digitalDepositList.value ?: ArrayList())
                    )
                    .withParcelable(
                        "selectModel",
                        digitalViewModel.currentDigitalItem
                    )
                    .navigation() as? ChooseRechargeCardDialog)?.run {
                    showOnce(this@DigitalRechargeFragment.childFragmentManager, "ChooseRechargeCardDialog2")
                    setOnItemSelectListener(object :
                        ChooseRechargeCardDialog.OnItemSelectListener {
                        override fun onItemSelect(model: SecondLevelListBean?) {
                            // Switching channels rebuilds the tags and wipes both the typed amount
                            // state and the quick-amount highlight, because limits and amounts
                            // belong to the previous channel.
                            digitalViewModel.setCurrentDigitalDepositItem(model)
                            //更新虚拟币支付标签
                            rechargeTypeTagAdapter.models =
                                model?.paySpecialConfigResDTO?.buildFeatureLabels()
                                    ?: emptyList()
                            digitalViewModel.depositAmount = ""
                            digitalViewModel.currentSelectAmount = null
                            clearSelection()
                            when (val subType = model?.paySpecialConfigResDTO?.subType) {
                                "60", "49" -> {
                                    digitalViewModel.getRecommendExchangeAPP(subType)
                                }

                                else -> {}
                            }
                        }
                    })
                }
            }

            chainTrcTv.debounceClick {
                // The TRC option stores 1 and the ERC option below stores 0; nothing else in this
                // fragment reads the value.
                digitalViewModel.rechargeChainType = 1
            }
            chainErcTv.debounceClick {
                digitalViewModel.rechargeChainType = 0
            }

            depositAmountEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Runs on every edit, including edits made by setText below.
                override fun afterTextChanged(s: Editable?) {
                    val amount = s?.toString()?.trim() ?: ""
                    digitalViewModel.depositAmount=amount
                    when {
                        // A highlighted quick amount survives only while the text still equals it;
                        // typing any other value clears the highlight and forgets the selected
                        // amount.
                        !digitalViewModel.currentSelectAmount.isNullOrEmpty() -> {
                            if (amount != digitalViewModel.currentSelectAmount) {
                                clearSelection()
                                digitalViewModel.currentSelectAmount = null
                            }
                        }
                    }
                    // 检查金额是否超过最大限制并弹出提示
                    amount.toFloatOrNull()?.run {
                        // With no channel or no maximum the cap is Float.MAX_VALUE, so no input is
                        // ever clamped.
                        val maxLimit = digitalViewModel.currentDigitalItem?.max?.toFloat() ?: Float.MAX_VALUE
                        val minLimit = digitalViewModel.currentDigitalItem?.min
                        // Example: max 5000 and input "6000" shows a toast and rewrites the field
                        // to "5000". That setText re-enters afterTextChanged with 5000, which is
                        // not above the cap, so the recursion stops after one extra pass. A
                        // fractional maximum such as 5000.9 is truncated to "5000" by toInt.
                        if (this > maxLimit) {
                            val maxLimitStr = maxLimit.toInt().toString()
                            activity?.let {
                                with(ToastUtils) { it.showCustomToast(getString(R.string.this_account_max_deposit_mount_money, maxLimitStr)) }
                            }
                            // 更新输入金额为最大限额
                            depositAmountEt.setText(maxLimitStr)
                            // setText moves the cursor to the start, so it is placed back at the
                            // end of the clamped value.
                            depositAmountEt.setSelection(maxLimitStr.length)
                            digitalViewModel.depositAmount=maxLimitStr
                        }
                    }
                }
            })

            //下载添加
            btnDownload.debounceClick {
                // Opens the first link of the current channel; with no channel or no links the URL
                // passed is null.
                activity?.let {
                    WebNavigator.openUrl(
                        it,
                        true,
                        digitalViewModel.currentDigitalItem?.paySpecialConfigResDTO?.linkList?.firstOrNull()?.jumpLink
                    )
                }
            }

            imgTopay.debounceClick {
                WebNavigator.openUrl(
                    requireContext(),
                    "webview",
                    digitalParentViewModel.depositAdH5Url,
                    getString(R.string.first_recharge_bonus),
                    false
                )
            }

            // Order creation needs two confirmations, the risk notice and then the amount check;
            // no order is created without both.
            depositBtn.debounceClick {
                // 显示充值风险提示对话框
                CommonAlertDialog(
                    context = requireContext(),
                    title = getString(R.string.kind_tips),
                    message = getString(R.string.digital_wallet_deposit_tip),
                    rightButton = getString(R.string.i_got_it),
                    onRightClick = {
                        // 用户确认风险后，显示确认金额对话框
                        showDepositAmountConfirmDialog()
                    }
                ).show()
            }
        }
    }

    /**
     * Two collector groups: one-shot UI events from this fragment's view model, and list data from
     * both view models.
     */
    override fun initObservers() {
        super.initObservers()
        launchWhenResumed {
            launch {
                // Only toast, loading and navigation events are handled here; any other UiEvent
                // subtype is ignored.
                digitalViewModel.uiEvent.collect { event ->
                    when (event) {
                        is UiEvent.ShowToast -> activity?.let {
                            with(ToastUtils) { it.showCustomToast(event.message, 0, null, 0, true) }
                        }
                        is UiEvent.ShowLoading -> activity?.let {
                            LoadingDialog
                                .getInstance(it).display()
                        }
                        is UiEvent.HideLoading -> activity?.let {
                            LoadingDialog.getInstance(it).disappear()
                        }
                        is UiEvent.NavigateToDepositProgress -> {
                            navigateToDepositProgress(event.orderData)
                        }

                        else -> {}
                    }
                }
            }
        }

            launchWhenStarted {
                launch {
                    // Null lists are skipped. Every non-null emission re-renders and resets the
                    // current channel to the first entry.
                    digitalParentViewModel.digitalDepositList.collectLatest { list ->
                        list?.let {
                            renderDigitalView(it)
                        }
                    }
                }
                // 观察推荐金额列表
                launch { digitalViewModel.recommendAmounts.collect { recommendAmounts ->
                    recommendAmountAdapter.models = recommendAmounts
                }}
                // 观察推荐兑换APP列表
                launch { digitalViewModel.recommendExchangeAPPs.collect { recommendExchangeAPPs ->
                    recommendExchangeAdapter.models = recommendExchangeAPPs
                }}
            }

    }

    /**
     * Binds both view models into the layout before building the adapters that the observers fill.
     */
    override fun initView() {
        super.initView()
        binding.run {
            viewModel=digitalViewModel
            rechargeMainViewModel=digitalParentViewModel
            initAdapter()
        }
    }

}
