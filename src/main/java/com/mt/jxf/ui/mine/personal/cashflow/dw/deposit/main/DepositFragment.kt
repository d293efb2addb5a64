/*
 * Drives the deposit screen: it loads the digital-currency and RMB channel lists from the
 * presenter, lets the user pick a channel and an amount, works out the credited amount from bonus
 * and exclusive-fee rates, and submits an order. The presenter pushes data in through the
 * DepositView callbacks; renderDeposit builds the tabs, and the tabs choose mCurrentDepositItem
 * and pass it to selectItem, the one place that reconfigures the form for a channel. The amount
 * TextWatcher, the preset-amount grid and the exclusive checkbox share actualAmount,
 * discountBonusRate, openId and currentSelectAmount, and isProgrammaticChange marks edits made by
 * code. Submitting passes through a tip dialog into crateOrder, and the result comes back through
 * createDepositOrder or toProgressOrder, which open the progress page. On the RMB tab a name and
 * phone binding form replaces the content until modifiedSuccessfully, and some channels poll
 * recommended apps on a 20-second Handler timer that onDestroyView stops.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.main

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Layout
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.sport.ui.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.blankj.utilcode.util.SpanUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.capital.entity.CreateDepositOrderModel
import com.mt.jxf.data.model.capital.entity.DepositAnnouncementModel
import com.mt.jxf.data.model.capital.entity.DepositBankModel
import com.mt.jxf.data.model.capital.entity.DepositListResponse
import com.mt.jxf.data.model.capital.entity.GiftAmount
import com.mt.jxf.data.model.capital.entity.RecommendDigitalApp
import com.mt.jxf.databinding.FragmentDepositBinding
import com.mt.jxf.ui.common.dialog.CommonTipDialog
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.adapter.DepositBankAdapter
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.adapter.DepositRecommendAppAdapter
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.adapter.DiscountAmountAdapter
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog.ChooseDepositCardDialog
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog.DepositAnnouncementDialog
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog.DepositH5CountTImeDialog
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.NumberUtil
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.utils.WebNavigator
import com.netease.nis.captcha.CaptchaListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Routed by ARouter path and injected by Hilt; it also listens to the channel-picker dialog and
 * the H5 countdown dialog, whose callbacks arrive in onItemSelected and onGoListener.
 */
@SuppressLint("SetTextI18n")
@Route(path = "/deposit/depositFragment")
@AndroidEntryPoint
class DepositFragment :
    Hilt_DepositFragment<DepositContract.DepositPresenter, FragmentDepositBinding>(), DepositContract.DepositView,
    ChooseDepositCardDialog.OnItemSelectListener, DepositH5CountTImeDialog.OnGoListener {

    /**
     * Channel groups for the digital and RMB tabs as delivered by renderDeposit; each group's
     * secondLevelList holds the selectable channels, and a tab switch takes the first channel of
     * the first group.
     */
    private var mDigitalList: ArrayList<DepositListResponse>? = null
    private var mRmbList: ArrayList<DepositListResponse>? = null
    /**
     * Set only when renderAnnouncement receives a non-empty list; the marquee click opens the
     * dialog with this list and the current scroll index.
     */
    private var mAnnouncementModels: ArrayList<DepositAnnouncementModel>? = null
    /**
     * Starts at 0 in initViewsAndEvents; when it is above 0, afterTextChanged shows floor(amount ×
     * rate) points, e.g. 300 at 0.5 gives 150.
     */
    private var depositPointRate: Float? = null //充值积分比例

    /**
     * Chain choice sent with every order: changeNet sets 1 for the TRC button and 0 for the ERC
     * button.
     */
    var addressType: Int = 1

    /**
     * 当前 0数字货币 1人民币
     */
    var mCurrentPosition = 0
    /**
     * Channel whose config drives the whole form; many paths dereference it with !!, so tab
     * selection or onItemSelected must set it before the deposit button, the timer or the order
     * code runs.
     */
    private var mCurrentDepositItem: DepositListResponse.SecondLevelListDTO? = null
    /**
     * Set by setEditTextProgrammatically so that onTextChanged skips its recalculation;
     * afterTextChanged clears it again within the same setText call.
     */
    private var isProgrammaticChange: Boolean = false

    /**
     * Written by the amount watcher, the exclusive checkbox and the preset click; the progress
     * page receives the displayed depositActualAmountTv text, not this field.
     */
    var actualAmount: Int = 0//需要充值的实际金额（有可能包含优惠金额）
    /**
     * Passed to createDepositOrder2: reset to 1 on typed input, and set to 1 or 2 from
     * isRecommendAmount when a preset amount is clicked.
     */
    var openId: Int = 1

    //优惠充值信息
    var discountBonusRate: String? = null//优惠充值赠送比例(百分比只取数字)
    /**
     * Amount string of the selected preset; once the typed text no longer equals it,
     * afterTextChanged clears the grid selection and this field.
     */
    var currentSelectAmount: String? = null//当前选中的推荐金额
    /**
     * Order kept between createDepositOrder and the countdown dialog's go callback, which hands it
     * to jumpDepositDetail.
     */
    private var model: CreateDepositOrderModel? = null//构建H5充值信息
    private var discountAmountAdapter: DiscountAmountAdapter? = null

    /**
     * Bank picked in the bank grid; its code is sent as bankCode, or an empty string when no bank
     * is picked.
     */
    private var mSelcetBankModel: DepositBankModel.BankCodeDTO? = null //选择的银行

    private var mIsFoldBank = false //银行列表是否折叠(默认不折叠)
    private var mIsNeedBank = false //是否需要选择银行
    /**
     * Full list from initBank; mFoldDepositBankList holds its first six entries, and mIsFoldBank
     * tells which of the two lists the adapter shows.
     */
    private var mOriginDepositBankList: MutableList<DepositBankModel.BankCodeDTO>? = null
    private var mFoldDepositBankList: MutableList<DepositBankModel.BankCodeDTO>? = null
    private var depositBankAdapter: DepositBankAdapter? = null

    /**
     * A fraction of the amount (0.25 means a quarter), subtracted while the exclusive checkbox is
     * on; starts at 0.
     */
    var mExclusiveFeeRate: Float? = null //专属通道费率
    /**
     * A percentage rather than a fraction: 10 means ten percent extra. selectItem replaces it with
     * giftBonus when the channel has one.
     */
    var mBonusRate: Float? = null //赠送比例
    /**
     * Map from typeMark to a name-field mode, set by initEtName and read by showWhiteName.
     */
    private var mWhiteMap: Map<String, String>? = null

    /**
     * Computed in afterTextChanged and forwarded to the progress page as point.
     */
    private var points: Int = 0 //充值可获得的积分
    /**
     * Account name from GlobalCache; when it is empty, the RMB tab shows the binding form instead
     * of the deposit content.
     */
    private var realName: String? = null
    /**
     * Country code sent with every modifyDeposit call.
     */
    private val mPhoneCode: String = "+86"


    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentDepositBinding? {
        return FragmentDepositBinding.inflate(inflater, parent, false)
    }

    override fun generatePresenter(): DepositContract.DepositPresenter? {
        return DepositPresenterImpl()
    }

    /**
     * True while the skeleton shows; finishRefresh hides the skeleton only when this is still set.
     */
    private var isLoadingData = true // 是否正在加载数据

    /**
     * Sets up pull-to-refresh, the starting rates, the grids, the exclusive checkbox and the
     * polling timer, then wires clicks and text watchers; the data itself arrives later through
     * the presenter callbacks.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // 设置下拉刷新监听器
        binding!!.rootLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            // 显示加载动画
            showSkeletonLoading()

            // 调用 Presenter 的 loadData 方法
            mPresenter!!.loadData()
        }

        // The form stays hidden behind placeholders until renderDeposit or finishRefresh calls
        // hideSkeletonLoading.
        showSkeletonLoading()
        binding!!.nameInput.isEnabled = false
        // Rates start at zero so the amount math works before the presenter delivers real values.
        mBonusRate = 0f
        mExclusiveFeeRate = 0f
        depositPointRate = 0f
        // userInfo is dereferenced with !!, so this screen needs a logged-in user in the cache.
        realName = GlobalCache.getInstance().userInfo!!.accountName

        UiUtils.addGridItemDecoration(binding!!.bankRy, 2, 12, 12, false)
        // Preset amounts use four columns with gaps of 10; the bank grid gets its decoration here,
        // but initBank assigns its two-column manager.
        binding!!.ryAmount.layoutManager = GridLayoutManager(activity, 4)
        UiUtils.addGridItemDecoration(binding!!.ryAmount, 4, 10, 10, false)

        // Recomputes the credited amount when the exclusive option toggles; an empty or 0 amount
        // only shows 0.
        binding!!.depositExclusiveCb.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            val amount: String = binding!!.depositAmountEt.text.toString()
            if (TextUtils.isEmpty(amount) || TextUtils.equals("0", amount)) {
                binding!!.depositActualAmountTv.text = "0"
            } else{
                if (binding!!.depositExclusiveCb.isChecked) {
                    // Checked: removes the fee, rounded up, from the current actualAmount. For
                    // example, amount 200 at fee 0.25 takes ceil(50)=50 off 300, giving 250.
                    actualAmount -= ceil((NumberUtil.parseIntSafe(amount) * mExclusiveFeeRate!!).toDouble()).toInt()
                } else {
                    // Unchecked: rebuilds from the typed amount, using the preset ratio when one
                    // is chosen and the channel bonus otherwise. For example, 200 with bonus 50
                    // gives floor(200 × 1.5)=300.
                    if (TextUtils.isEmpty(discountBonusRate)) {
                        if (mBonusRate!! > 0) {
                            actualAmount = floor(((NumberUtil.parseIntSafe(amount) * (1 + mBonusRate!! / 100)).toDouble())).toInt()
                        } else {
                            actualAmount = NumberUtil.parseIntSafe(amount)
                        }
                    } else {
                        val rate = discountBonusRate!!.toFloat() / 100f
                        if (rate > 0) {
                            actualAmount = floor(
                                ((NumberUtil.parseIntSafe(amount) * (1 + rate)).toDouble()))
                                .toInt()
                        } else {
                            actualAmount = NumberUtil.parseIntSafe(amount)
                        }
                    }
                }

                // mBonusRate.toString() gives text such as 50.0, so the suffix reads (赠送50.0%); it
                // is left out when the rate parses to zero or less.
                val rate: String = if (TextUtils.isEmpty(discountBonusRate)) mBonusRate.toString() else discountBonusRate!!
                binding!!.depositActualAmountTv.text = if (rate.toFloat() > 0) "$actualAmount  (赠送$rate%)" else "${actualAmount}"
            }
        }

        // Runs on the main looper, so the polling Runnable and its presenter calls happen on the
        // UI thread.
        repeatingTaskHandler = Handler(Looper.getMainLooper())
        repeatingRunnable = object : Runnable {
            override fun run() {
                // Reposts itself before querying, so while running it fires every INTERVAL_MS and
                // uses the current channel's subType at each tick.
                if (isTimerRunning) { // 只在计时器运行状态下执行任务
                    repeatingTaskHandler!!.postDelayed(this, INTERVAL_MS)
                    mPresenter!!.queryRecommendApps(mCurrentDepositItem!!.paySpecialConfigResDTO.subType)
                } else {
                    stopRepeatingTimer() // 定时器可以在这里再次确认停止。
                }
            }
        }

        // 统一添加所有点击监听器
        initClicks()
        initTextWatcher()
    }

    // 在需要时显示骨架屏
    private fun showSkeletonLoading() {
        // Hides both the deposit content and the binding form while the placeholders show.
        isLoadingData = true
        binding!!.skeletonLayout.root.visibility = View.VISIBLE
        binding!!.llContent.visibility = View.GONE
        binding!!.llBind.visibility = View.GONE
    }

    // 在数据加载完成后隐藏骨架屏
    private fun hideSkeletonLoading() {
        // Makes the same choice as selectItem: on the RMB tab, a missing real name or required
        // verification shows the binding form; otherwise the deposit content shows.
        isLoadingData = false
        binding!!.skeletonLayout.root.visibility = View.GONE

        if (mCurrentPosition == 1 && (TextUtils.isEmpty(realName) || mPresenter!!.isVerifyRequired())) {
            binding!!.llContent.visibility = View.GONE
            binding!!.llBind.visibility = View.VISIBLE
        } else {
            binding!!.llContent.visibility = View.VISIBLE
            binding!!.llBind.visibility = View.GONE
        }
    }

    /**
     * A single OnClickListener dispatches on view id through the handleClick extension lambda, so
     * each new button needs both an id branch and a registration below.
     */
    private fun initClicks() {
        if (binding == null) {
            return
        }

        // The click label lets branches leave early with return@click after a failed check.
        val handleClick: View.() -> Unit = click@{
            when (this.id) {
                R.id.withdrawal_check_pressure_tv -> {
                    WebNavigator.openUrl(requireActivity(), false, "https://shop.example/onlineShop/mobile.jsp")
                }
                // Opens the channel picker with the active tab's list and the current channel; the
                // user's pick comes back through onItemSelected.
                R.id.ctl_select -> {
                    //选择存款通道
                    (getPostcard("/chooseDepositBankCard/chooseDepositBankCardDialogFragment")
                        .withParcelableArrayList(
                            "bankCardModels",
                            if (mCurrentPosition == 0) mDigitalList else mRmbList
                        )
                        .withParcelable("selectModel", mCurrentDepositItem)
                        .navigation() as ChooseDepositCardDialog).apply {
                            setOnItemSelectListener(this@DepositFragment)
                        }.also {
                            addDialogFragmentToContent(it, "chooseDepositBankCard")
                        }
                }
                R.id.deposit_btn -> {
                    // A bank is required only when bank selection is needed and the bank row is
                    // visible, which selectItem allows only for RMB subTypes 52 and 55.
                    if (mIsNeedBank && binding?.llBank?.visibility == View.VISIBLE && mSelcetBankModel == null) {
                        ToastUtils.showCustomToast("请选择存款银行")
                        return@click
                    }

                    // Digital deposits show a tip and then an amount confirmation; both steps lead
                    // to crateOrder.
                    if (mCurrentPosition == 0) {
                        CommonTipDialog.Builder()
                            .setTitle(getString(R.string.kind_tips))
                            .setMsg(getString(R.string.digital_wallet_deposit_tip))
                            .setBottomOneButton(getString(R.string.i_got_it))
                            .withRightListener { showDepositAmountConfirmDialog() }
                            .build().also {
                                it.show(childFragmentManager, "digital_deposit_tip_dialog")
                            }
                    } else {
                        // RMB subTypes 55, 52, 54 and 64 get the longer C2C notice, and other RMB
                        // channels get the payer-name notice; both end in crateOrder.
                        when {
                            TextUtils.equals(
                                mCurrentDepositItem!!.paySpecialConfigResDTO.subType,
                                "55"
                            )
                                    || TextUtils.equals(
                                mCurrentDepositItem!!.paySpecialConfigResDTO.subType,
                                "52"
                            ) || TextUtils.equals(
                                mCurrentDepositItem!!.paySpecialConfigResDTO.subType,
                                "54"
                            ) || TextUtils.equals(
                                mCurrentDepositItem!!.paySpecialConfigResDTO.subType,
                                "64"
                            )  -> {
                                showC2CDialog()
                            }
                            else -> {
                                showNormalRmbDialog()
                            }
                        }
                    }
                }
                R.id.chain_trc_tv -> {
                    changeNet(1)
                }
                R.id.chain_erc_tv -> {
                    changeNet(0)
                }
                R.id.home_announcement_mtv -> {
                    // Passes the marquee's current index so the dialog opens on the announcement
                    // being shown.
                    val index = binding!!.homeAnnouncementMtv.currentPosition
                    if (mAnnouncementModels == null || mAnnouncementModels!!.isEmpty()) {
                        return@click
                    }
                    (getPostcard("/deposit/deposit/announcementDialogFragment")
                        .withParcelableArrayList("mAnnouncementModels", mAnnouncementModels)
                        .withInt("position", index)
                        .navigation() as DepositAnnouncementDialog?).also {
                            addDialogFragmentToContent(it, "depositAnnouncement")
                        }
                }
                R.id.bind_tip -> {
                    CommonTipDialog.Builder().setTitle(UiUtils.getStringById(R.string.deposit_name_title))
                        .setMsg(UiUtils.getStringById(R.string.deposit_name_tip))
                        .setBottomOneButton(getString(R.string.i_got_it))
                        .build().also {
                            addDialogFragmentToContent(it, "bindName")
                        }
                }
                // Three cases: only the name is missing, only phone verification is needed, or
                // both. Each validator returns true for a failed field, which ends the click
                // before any presenter call.
                R.id.confirm_bind_btn -> {
                    val phone = UiUtils.getTrimmedEditText(binding!!.bindPhoneCet)
                    val code = UiUtils.getTrimmedEditText(binding!!.bindSmsCodeEt)
                    val name = UiUtils.getTrimmedEditText(binding!!.bindNameEt)
                    // No name and no verification needed: only the name is submitted.
                    if (TextUtils.isEmpty(realName) && !mPresenter!!.isVerifyRequired()) {
                        if (UiUtils.validateEditTextMessage(binding!!.bindNameEt, binding!!.bindNameEt.hint.toString())) return@click
                        mPresenter!!.modifyPersonalData(name)
                        return@click
                    }

                    // Name known but verification required: phone and code are submitted without a
                    // name.
                    if (!TextUtils.isEmpty(realName) && mPresenter!!.isVerifyRequired()) {
                        if (UiUtils.validateEditTextMessage(binding!!.bindPhoneCet, binding!!.bindPhoneCet.hint.toString())) return@click
                        if (UiUtils.validateEditTextResource(binding!!.bindSmsCodeEt, R.string.verification_code_hint)) return@click
                        mPresenter!!.bindPhoneNumber(phone, code)
                        return@click
                    }

                    // Any other combination checks all three fields and sends them together.
                    if (UiUtils.validateEditTextMessage(binding!!.bindNameEt, binding!!.bindNameEt.hint.toString())) return@click
                    if (UiUtils.validateEditTextMessage(binding!!.bindPhoneCet, binding!!.bindPhoneCet.hint.toString())) return@click
                    if (UiUtils.validateEditTextResource(binding!!.bindSmsCodeEt, R.string.verification_code_hint)) return@click
                    mPresenter!!.bindPhoneAndName(name, phone, code)

                }
                // Checks the phone field before asking the presenter for the verification type;
                // showVerify handles a validateSwitch of 2 with the graphic captcha and any other
                // value with a code dialog.
                R.id.bind_sms_code_tv -> {
                    if (UiUtils.validateEditTextMessage(
                            binding!!.bindPhoneCet,
                            binding!!.bindPhoneCet.hint.toString()
                        )
                    ) return@click
                    mPresenter?.getVerifyType()
                }

                // Uses the channel's first link; handleDownloadLink shows this button only on the
                // digital tab when linkList is non-empty.
                R.id.btn_download -> {
                    if (mCurrentDepositItem == null) {
                        return@click
                    }
                    WebNavigator.openUrl(
                        this.context,
                        true,
                        mCurrentDepositItem!!.paySpecialConfigResDTO.linkList[0].jumpLink
                    )
                }

            }
        }

        // Adapts the extension lambda to View.OnClickListener so one instance serves every button
        // below.
        val clickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                v.handleClick()
            }
        }
        binding!!.withdrawalCheckPressureTv.setOnClickListener(clickListener)
        binding!!.ctlSelect.setOnClickListener(clickListener)
        binding!!.depositBtn.setOnClickListener(clickListener)
        binding!!.bindTip.setOnClickListener(clickListener)
        binding!!.imgTopay.setOnClickListener(clickListener)
        binding!!.homeAnnouncementMtv.setOnClickListener(clickListener)
        binding!!.chainTrcTv.setOnClickListener(clickListener)
        binding!!.chainErcTv.setOnClickListener(clickListener)
        binding!!.confirmBindBtn.setOnClickListener(clickListener)
        binding!!.bindSmsCodeTv.setOnClickListener(clickListener)
        binding!!.btnDownload.setOnClickListener(clickListener)
    }

    /**
     * Adds two watchers: the bind-name field toggles the confirm button, and the amount field
     * keeps actualAmount, the button state, the max clamp and the points in step with the input.
     */
    private fun initTextWatcher() {
        binding!!.bindNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Confirm is enabled only while the name field has text.
                binding!!.confirmBindBtn.isEnabled = !TextUtils.isEmpty(s.toString())
            }
        })

        binding!!.depositAmountEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Computes the credited amount here; afterTextChanged runs right after in the same
            // edit and handles validation and points.
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // 程序自动更改时不重新计算
                if (isProgrammaticChange) {
                    return
                }

                val amount: String = text.toString()
                if (TextUtils.isEmpty(amount) || TextUtils.equals("0", amount)) {
                    binding!!.depositActualAmountTv.text = "0"
                    return
                }

                // Typing drops any preset ratio and marks the order as a typed amount through
                // openId 1.
                discountBonusRate = ""
                openId = 1
                val isEmpty = TextUtils.isEmpty(amount)
                val depositAmount = NumberUtil.parseIntSafe(amount)
                if (mCurrentDepositItem != null && !isEmpty) {
                    // With a bonus, 200 at 50 gives 300, shown as 300 (赠送50.0%). On the RMB tab
                    // with the exclusive option, the fee comes off too: 200 × (1 − 0.25 + 0.5) =
                    // 250, shown without the suffix.
                    if (mBonusRate!! > 0f) {
                        if (mCurrentPosition == 1) {//人民币充值
                            if (binding!!.depositExclusiveCb.isChecked()) {
                                actualAmount =
                                    floor((depositAmount * (1 - mExclusiveFeeRate!! + mBonusRate!! / 100)).toDouble()).toInt()
                                binding!!.depositActualAmountTv.text = actualAmount.toString()
                                return
                            }
                        }
                        actualAmount =
                            floor((depositAmount * (1 + mBonusRate!! / 100)).toDouble()).toInt()
                        binding!!.depositActualAmountTv.text = "${actualAmount}  (赠送${
                            mBonusRate.toString() + "%"
                        })"
                        return
                    } else {
                        // No bonus: exclusive RMB deposits are cut by the fee, e.g. 200 × (1 −
                        // 0.25) = 150; otherwise the credited amount equals the input.
                        if (mCurrentPosition == 1) {//人民币充值
                            if (binding!!.depositExclusiveCb.isChecked()) {
                                actualAmount =
                                    floor((depositAmount * (1 - mExclusiveFeeRate!!)).toDouble()).toInt()
                                binding!!.depositActualAmountTv.text = actualAmount.toString()
                                return
                            }
                        }
                        actualAmount = depositAmount
                        binding!!.depositActualAmountTv.text = depositAmount.toString()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Clears the flag set by setEditTextProgrammatically; the checks below still run
                // for amounts set by code.
                if (isProgrammaticChange) {
                    isProgrammaticChange = false // Reset the flag
                }

                val amountStr = s.toString()
                // Empty or 0 clears the preset selection and disables the button, but only once a
                // preset adapter exists.
                if (TextUtils.isEmpty(amountStr) || TextUtils.equals("0", amountStr)) {
                    binding!!.depositActualAmountTv.text = "0"
                    if (discountAmountAdapter != null) {
                        discountAmountAdapter!!.clearSelection()
                        binding!!.depositBtn.isEnabled = false
                    }
                } else {
                    // Typing anything other than the selected preset drops that selection.
                    if (!TextUtils.isEmpty(currentSelectAmount) && !TextUtils.equals(
                            currentSelectAmount,
                            amountStr
                        )
                    ) {
                        discountAmountAdapter?.clearSelection()
                        currentSelectAmount = null
                    }

                    val isEmpty = TextUtils.isEmpty(amountStr)
                    if (mCurrentDepositItem != null && !isEmpty) {
                        // The button is enabled only inside [min, max] with both ends included;
                        // with min 100 and max 5000, both 100 and 5000 enable it but 99 does not.
                        val amount = amountStr.toFloat()
                        binding!!.depositBtn.isEnabled =
                            amount <= mCurrentDepositItem!!.max && amount >= mCurrentDepositItem!!.min
                        // Above max, a toast shows the limit and the field is reset to it with a
                        // plain setText, so both watcher methods run again on the clamped value.
                        if (amount > mCurrentDepositItem!!.max) {
                            val max: String = mCurrentDepositItem!!.max.toString()
                            val msg: String = String.format(
                                getString(R.string.this_account_max_deposit_mount_money),
                                max
                            )
                            ToastUtils.showCustomToast(msg, context = context!!)
                            binding!!.depositAmountEt.setText(max)
                            return
                        }
                        // Points use the raw input, not actualAmount, and are floored: 301 at 0.5
                        // gives 150.
                        if (null != depositPointRate && depositPointRate!! > 0) {
                            binding!!.depositPointTv.visibility = View.VISIBLE
                            points = floor((amount * depositPointRate!!).toDouble()).toInt()
                            binding!!.depositPointTv.text = "充值成功后，您将获得${points}积分"
                        } else {
                            binding!!.depositPointTv.visibility = View.GONE
                        }
                        return
                    }
                    // Reached only when no channel is current, so the button stays disabled.
                    binding!!.depositBtn.setEnabled(false)
                }
            }
        })

    }

    /**
     * The only path that sets isProgrammaticChange; use it whenever code sets the amount and
     * onTextChanged should not recompute.
     */
    internal fun setEditTextProgrammatically(text: String) {
        isProgrammaticChange = true // 设置标志为true
        binding!!.depositAmountEt.setText(text)
    }

    /**
     * Stores both lists, rebuilds the tabs (which select a channel), and only then reveals the
     * form.
     */
    override fun renderDeposit(
        digitalList: ArrayList<DepositListResponse>?,
        rmbList: ArrayList<DepositListResponse>?
    ) {
        mDigitalList = digitalList
        mRmbList = rmbList
        initTab()

        hideSkeletonLoading()
    }

    /**
     * Shows the text as received; selectItem requests it for szhb channels.
     */
    override fun renderRate(rate: String?) {
        binding!!.rateTv.text = rate
    }

    /**
     * A null rate keeps the previous value; toFloat throws on text that is not a number.
     */
    override fun renderPointRate(pointRate: String?) {
        if (pointRate != null) {
            depositPointRate = pointRate.toFloat()
        }
    }

    /**
     * Only titles feed the marquee; an empty input restarts it with no messages and keeps any
     * earlier mAnnouncementModels.
     */
    override fun renderAnnouncement(announcementModels: List<DepositAnnouncementModel>?) {
        val messages: MutableList<String> = ArrayList()
        if (announcementModels != null && !announcementModels.isEmpty()) {
            mAnnouncementModels = ArrayList()
            mAnnouncementModels!!.addAll(announcementModels)
            for (a in announcementModels) {
                messages.add(a.title)
            }
        }
        binding!!.homeAnnouncementMtv.dataList = messages
        binding!!.homeAnnouncementMtv.startScroll(2000)
    }

    /**
     * 创建订单回调
     */
    override fun createDepositOrder(model: CreateDepositOrderModel) {
        // A url-typed order with data waits for the countdown dialog, and its go callback resumes
        // in onGoListener; any other order opens the detail page at once.
        if (model.type != null && model.type == "url" && model.data != null) {
            /**
             * 先保存订单model，再弹出H5充值前的提示框
             */
            this.model = model
            (getPostcard("/deposit/progressH5DialogFragment").navigation() as DepositH5CountTImeDialog).apply {
                setOnGoListener(this@DepositFragment)
            }.also {
                addDialogFragmentToContent(it, "depositH5Count")
            }
            return
        }
        jumpDepositDetail(model)
    }

    /**
     * 跳转到详情页
     */
    private fun jumpDepositDetail(model: CreateDepositOrderModel) {
        // Maps typeMark to the progress page's type: yhzz gives 1, c2czk gives 2, szhb and ebpay
        // give 3, and anything else gives 0.
        this.model = model
        var rewardType: Int = 0// 使用整型，因为存储了数值(0/1/2/3)
        rewardType = when {
            TextUtils.equals(
                mCurrentDepositItem!!.paySpecialConfigResDTO.typeMark,
                "yhzz"
            ) -> 1
            TextUtils.equals(
                mCurrentDepositItem!!.paySpecialConfigResDTO.typeMark,
                "c2czk"
            ) -> 2
            TextUtils.equals(
                mCurrentDepositItem!!.paySpecialConfigResDTO.typeMark,
                "szhb"
            ) -> 3
            TextUtils.equals(
                mCurrentDepositItem!!.paySpecialConfigResDTO.typeMark,
                "ebpay"
            ) -> 3
            else -> 0
        }

        // The progress page receives the typed amount and the displayed credited-amount text, plus
        // points, mIsNeedBank as maintain, and origin false.
        getPostcard("/deposit/progress").apply {
            withParcelable("order", model)
            withString("amount", binding!!.depositAmountEt.text.toString())
            withString(
                "actualAmount", binding!!.depositActualAmountTv
                    .text
                    .toString()
            )
            withString("name", binding!!.depositNameTv.text.toString())
            withInt("point", points)
            withBoolean("origin", false)
            withBoolean("maintain", mIsNeedBank)
            withInt("type", rewardType)
        }.navigation()

        // 点击充值后，将充值页滑出
        if (!TextUtils.isEmpty(mCurrentDepositItem!!.paySpecialConfigResDTO.subType) && (TextUtils.equals(
                mCurrentDepositItem!!.paySpecialConfigResDTO.subType,
                "52"
            )
                    || TextUtils.equals(
                mCurrentDepositItem!!.paySpecialConfigResDTO.subType,
                "55"
            )
                    || TextUtils.equals(
                mCurrentDepositItem!!.paySpecialConfigResDTO.subType,
                "63"
            ))
        ) {
            // For subTypes 52, 55 and 63, the deposit screen closes after the progress page opens.
            finishView()
        }
    }

    /**
     * Preset amounts from the presenter go through the same grid setup used for recommendAmount.
     */
    override fun renderRecommendAmount(amounts: MutableList<GiftAmount>) {
        initDiscountList(amounts)
    }

    /**
     * Posts the submission to the activity's UI thread, and skips it when the fragment is detached
     * or the validate token is empty.
     */
    override fun generateCaptchaListener(): CaptchaListener? {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String?, validate: String?, msg: String?, captchaType: String?, errorCode: String?) {
                super.onValidate(result, validate, msg, captchaType, errorCode)
                val hostActivity: Activity? = this@DepositFragment.activity
                if (hostActivity != null && !TextUtils.isEmpty(validate)) {
                    val phone = UiUtils.getTrimmedEditText(binding!!.bindPhoneCet)
                    hostActivity.runOnUiThread(
                        Runnable { submitCaptcha(phone, validate) }
                    )
                }
            }

            /**
             * Sends the phone with the captcha token and an empty code.
             */
            private fun submitCaptcha(phone: String?, validate: String?) {
                mPresenter!!.modifyDeposit(
                    phone,
                    validate,
                    "",
                    mPhoneCode
                )
            }
        }
    }

    /**
     * Builds one tab per non-empty list, digital first, so with only RMB channels the single tab
     * sits at position 0.
     */
    private fun initTab() {
        val titles: MutableList<String> = ArrayList()
        if (mDigitalList != null && !mDigitalList!!.isEmpty()) {
            titles.add("数字货币充值")
        }
        if (mRmbList != null && !mRmbList!!.isEmpty()) {
            titles.add("人民币充值")
        }
        // Rebuilds the tabs from scratch on each refresh.
        binding!!.tab.removeAllTabs()
        for (i in 0 until titles.size) {
            val tab = binding!!.tab.newTab()
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_tab_deposit, null)
            val tvTitle = view.findViewById<TextView>(R.id.tab_title)!!
            val img = view.findViewById<ImageView>(R.id.tab_img)!!
            // Tab 0 starts with the selected digital icon and other tabs with the unselected RMB
            // icon; tabSelect and onTabUnselected repaint them later.
            if (i == 0) {
                img.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.deposit_digital_select
                    )
                )
            } else {
                img.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.deposit_rmb_unselect
                    )
                )
            }
            tvTitle.text = titles[i]
            tab.customView = view
            binding!!.tab.addTab(tab)
            // For the first tab, tabSelect is called directly because the listener is attached
            // only after the loop.
            if (i == 0) {
                tabSelect(tab)
            }
        }
        // Clears listeners from earlier refreshes so one tap does not run tabSelect twice.
        binding!!.tab.clearOnTabSelectedListeners()
        binding!!.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabSelect(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                val img = view!!.findViewById<ImageView>(R.id.tab_img)!!
                val title = view.findViewById<TextView>(R.id.tab_title)!!
                title.setTextColor(UiUtils.getColor2(R.color.color_666666))
                // Position 0 always gets the digital icon when unselected.
                if (tab.position == 0) {
                    img.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.deposit_digital_unselect
                        )
                    )
                } else {
                    img.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.deposit_rmb_unselect
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (titles.isNotEmpty()) {
            // Selects tab 0, then resets mCurrentDepositItem to the first channel of the preferred
            // list and runs selectItem again.
            binding!!.tab.getTabAt(0)!!.select()
            // 有数字货币通道时默认选中数字货币，否则选中人民币
            if (mDigitalList != null && !mDigitalList!!.isEmpty()) {
                mDigitalList!![0]!!.let {
                    mCurrentDepositItem = it.secondLevelList[0]
                }
            } else {
                mRmbList!![0]!!.let {
                    mCurrentDepositItem = it.secondLevelList[0]
                }
            }
            selectItem(mCurrentDepositItem)
        } else {
            // 无可用通道时提示联系客服
            CommonTipDialog.Builder()
                .setTitle(getString(R.string.kind_tips))
                .setMsg("目前无可用通道，请联系客服确认")
                .setBottomOneButton(getString(R.string.contact_customer_service))
                .withRightListener {
                    // With no channels at all, the dialog sends the user to customer service and
                    // closes this screen.
                    navigateToPath("/customerService/customerServiceCenter")
                    finishView()
                }
                .build().also {
                    addDialogFragmentToContent(it, null)
                }
        }

    }

    /**
     * Position 0 maps to the digital tab only when digital channels exist; otherwise any position
     * means RMB. Every tab switch resets the channel to the first entry of the first group.
     */
    private fun tabSelect(tab: TabLayout.Tab) {
        // Set the current position based on the selected tab
        mCurrentPosition = if (tab.position == 0 && !mDigitalList.isNullOrEmpty()) 0 else 1
        val view = tab.customView
        val img = view!!.findViewById<ImageView>(R.id.tab_img)!!
        val title = view.findViewById<TextView>(R.id.tab_title)!!
        title.setTextColor(UiUtils.getColor2(R.color.color_b83a3f))
        if (mCurrentPosition == 0) {
            img.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.deposit_digital_select
                )
            )
            mDigitalList!![0]!!.let {
                mCurrentDepositItem = it.secondLevelList[0]
            }

        } else {
            img.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.deposit_rmb_select
                )
            )
            mRmbList!![0]!!.let {
                mCurrentDepositItem = it.secondLevelList[0]
            }
        }

        selectItem(mCurrentDepositItem)
    }

    /**
     * Reconfigures the form for a channel: resets the exclusive option, download button and name
     * field, shows the binding form or the content, then sets bank, rate, recommended apps, bonus
     * tag, labels, note and presets for the tab.
     */
    private fun selectItem(itemDTO: DepositListResponse.SecondLevelListDTO?) {
        // 重置专属选项
        binding!!.depositExclusiveCb.isChecked = false
        // 处理下载链接
        handleDownloadLink(itemDTO)

        // showWhiteName reads mCurrentDepositItem rather than itemDTO, so callers set that field
        // before calling this method.
        showWhiteName(mWhiteMap)
        // 处理绑定信息
        if (mCurrentPosition == 1) { // RMB模式
            binding!!.imgTopay.visibility = View.GONE
            // A missing name or required verification swaps in the binding form and stops here;
            // the name is prefilled when known, and the phone rows hide when no verification is
            // needed.
            if (TextUtils.isEmpty(realName) || mPresenter!!.isVerifyRequired()) {
                binding!!.llContent.visibility = View.GONE
                binding!!.llBind.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(realName)) {
                    binding!!.bindNameEt.setText(realName)
                }
                if (!mPresenter!!.isVerifyRequired()) {//不需要验证时隐藏手机绑定
                    binding!!.llBindPhone.visibility = View.GONE
                }
                return
            }

            binding!!.llContent.visibility = View.VISIBLE
            binding!!.llBind.visibility = View.GONE
        } else {
            binding!!.imgTopay.visibility = View.VISIBLE
            binding!!.llContent.visibility = View.VISIBLE
            binding!!.llBind.visibility = View.GONE
        }
        // giftBonus overwrites the rate only when present, so a channel without one keeps the
        // previous channel's mBonusRate.
        if (itemDTO!!.paySpecialConfigResDTO.giftBonus != null) {
            mBonusRate = itemDTO.paySpecialConfigResDTO.giftBonus
        }
        // 处理存款方式选择
        if (mCurrentPosition == 0) {//数字货币
            binding!!.depositExclusive.visibility = View.GONE
            binding!!.llBank.visibility = View.GONE

            // Only szhb digital channels show the rate and recommended-app rows and ask the
            // presenter for the rate and bank code.
            if (itemDTO.paySpecialConfigResDTO.typeMark == "szhb") {
                binding!!.rateTipTv.visibility = View.VISIBLE
                binding!!.rateTv.visibility = View.VISIBLE
                binding!!.llRecommendApp.visibility = View.VISIBLE
                binding!!.llProtocol.visibility = View.VISIBLE

                mPresenter!!.renderRate(itemDTO.paySpecialConfigResDTO.subType)
                mPresenter!!.queryBankByCode(itemDTO.paySpecialConfigResDTO.subType)
            } else {
                binding!!.rateTipTv.visibility = View.GONE
                binding!!.rateTv.visibility = View.GONE
                binding!!.llRecommendApp.visibility = View.GONE
                binding!!.llProtocol.visibility = View.GONE
            }
        } else { //人民币
            // 处理银行选择
            if (mIsNeedBank && (TextUtils.equals(itemDTO.paySpecialConfigResDTO.subType, "52") || TextUtils.equals(itemDTO.paySpecialConfigResDTO.subType, "55"))) {
                // The bank grid appears only when the presenter reported bank selection as needed
                // and the subType is 52 or 55; the bank list arrives through initBank.
                binding!!.llBank.visibility = View.VISIBLE
                mPresenter!!.getDepositAllBank(itemDTO.paySpecialConfigResDTO.subType)
            } else {
                binding!!.llBank.visibility = View.GONE
            }
            //yhzz、c2czk 通道根据columnTag显示专属选项
            if (itemDTO.paySpecialConfigResDTO.typeMark == "yhzz" || itemDTO.paySpecialConfigResDTO.typeMark == "c2czk") {
                // The exclusive option shows for yhzz and c2czk only when columnTag contains 9.
                if (itemDTO.paySpecialConfigResDTO.columnTag != null) {
                    binding!!.depositExclusive.visibility = if (itemDTO.paySpecialConfigResDTO.columnTag.contains("9")) View.VISIBLE else View.GONE
                } else {
                    binding!!.depositExclusive.visibility = View.GONE
                }
            } else {
                binding!!.depositExclusive.visibility = View.GONE
            }

            // tvAliTip shows only for c2czk.
            binding!!.tvAliTip.visibility = if (itemDTO.paySpecialConfigResDTO.typeMark == "c2czk") View.VISIBLE else View.GONE
            binding!!.rateTipTv.visibility = View.GONE
            binding!!.rateTv.visibility = View.GONE
            binding!!.llRecommendApp.visibility = View.GONE
            binding!!.llProtocol.visibility = View.GONE
        }
        //添加赠送标注
        if (itemDTO.paySpecialConfigResDTO.giftBonus != null && itemDTO.paySpecialConfigResDTO.giftBonus > 0) {
            // For a giftBonus of 10 the tag reads 赠送10.0%, since the Float's string form is used.
            binding!!.depositTypeTagTv.text = "赠送" + itemDTO.paySpecialConfigResDTO.giftBonus + "%"
            binding!!.depositTypeTagTv.visibility = View.VISIBLE
        } else {
            binding!!.depositTypeTagTv.visibility = View.GONE
        }

        //添加图标(渠道类型图标)
        binding!!.depositSdv.setImageURI(itemDTO.paySpecialConfigResDTO.selectedImageUrl)
        //渠道标题
        binding!!.depositAmountIntervalTv.text = itemDTO.paySpecialConfigResDTO.title
        // The channel title also serves as the amount hint.
        binding!!.depositAmountEt.hint = itemDTO.paySpecialConfigResDTO.title
        binding!!.depositNameTv.text = itemDTO.paySpecialConfigResDTO.name

        //充值说明，无内容时隐藏
        val remark: String? = itemDTO.paySpecialConfigResDTO.remark
        if (remark != null && !TextUtils.isEmpty(remark)) {
            // The remark is rendered as HTML with links; a null or empty remark hides the note.
            binding!!.tvDepositNote.setVisibility(View.VISIBLE)
            UiUtils.setHtmlTextWithLinks(
                binding!!.tvDepositNote,
                remark,
                activity
            )
        } else {
            binding!!.tvDepositNote.setVisibility(View.GONE)
        }

        //停止之前的定时刷新
        stopRepeatingTimer()
        // subTypes 55 and 63 poll recommended apps every 20 seconds and show the scroll area; 52
        // and 54 query once with the area hidden; other channels use recommendAmount presets
        // instead.
        if (itemDTO.paySpecialConfigResDTO.subType == "52" || itemDTO.paySpecialConfigResDTO.subType == "54" || itemDTO.paySpecialConfigResDTO.subType == "55" || itemDTO.paySpecialConfigResDTO.subType == "63") {
            if (itemDTO.paySpecialConfigResDTO.subType == "55" || itemDTO.paySpecialConfigResDTO.subType == "63") {
                //定时请求推荐APP
                startRepeatingTimer()
                binding!!.depositScrollview.visibility = View.VISIBLE
            } else {
                binding!!.depositScrollview.visibility = View.GONE
                //请求渲染APP
                mPresenter!!.queryRecommendApps(itemDTO.paySpecialConfigResDTO.subType)
            }
        } else {
            binding!!.depositScrollview.visibility = View.GONE
            /**
             * 其他通道按 recommendAmount 显示推荐金额
             */
            if (!TextUtils.isEmpty(itemDTO.recommendAmount)) {
                val amount = itemDTO.recommendAmount
                // Split the string into an array
                val giftAmounts: MutableList<GiftAmount> = ArrayList()
                // dropLastWhile removes trailing empty entries, so "100,200," gives two presets;
                // entries are parsed with toInt, so text that is not a number throws.
                val mRecommendAmountList: Array<String> =
                    amount.split(",").dropLastWhile { it.isEmpty() }
                        .toTypedArray()

                for (s in mRecommendAmountList) {
                    //subType为31时金额加上0-9的随机尾数
                    if (itemDTO.paySpecialConfigResDTO.subType == "31") {
                        // subType 31 adds a random last digit from 0 to 9, so 100 becomes 100 to
                        // 109, drawn again on each selectItem call.
                        val random = (Math.random() * 10).toInt()
                        giftAmounts.add(GiftAmount(true, false, (s.toInt() + random).toString(), "0", "", ""))
                    } else {
                        giftAmounts.add(GiftAmount(true, false, s, "0", "", ""))
                    }
                }
                initDiscountList(giftAmounts)
            }
        }
    }

    /**
     * 处理下载链接
     */
    private fun handleDownloadLink(itemDTO: DepositListResponse.SecondLevelListDTO?) {
        // Shown only on the digital tab with at least one link, and labelled with the first link's
        // name.
        if (mCurrentPosition == 0 && itemDTO != null && itemDTO.paySpecialConfigResDTO.linkList != null && !itemDTO.paySpecialConfigResDTO.linkList.isEmpty()) {
            binding!!.btnDownload.visibility = View.VISIBLE
            binding!!.btnDownload.text = itemDTO.paySpecialConfigResDTO.linkList[0].name
        } else {
            binding!!.btnDownload.visibility = View.GONE
        }
    }

    /**
     * 选中充值通道
     */
    override fun onItemSelected(model: DepositListResponse.SecondLevelListDTO?) {
        // Clearing the amount runs the watchers with empty text, which resets the credited amount
        // to 0 before the new channel is applied.
        mCurrentDepositItem = model
        binding!!.depositAmountEt.setText("")
        selectItem(model) // 更新UI，显示选中的通道信息
    }

    /**
     * 切换选择TRC(1),ERC(0)
     */
    private fun changeNet(addressType: Int) {
        // Stores the chain for crateOrder and swaps the selected style between the two chain
        // buttons.
        this.addressType = addressType
        if (addressType == 1) {
            setSelected(binding!!.chainTrcTv)
            setUnSelect(binding!!.chainErcTv)
        } else {
            setSelected(binding!!.chainErcTv)
            setUnSelect(binding!!.chainTrcTv)
        }
    }

    private fun setSelected(textView: TextView) {
        textView.setBackgroundResource(R.drawable.shape_common_button_6_bg)
        textView.setTextColor(UiUtils.getColor2(R.color.color_white))
    }

    private fun setUnSelect(textView: TextView) {
        textView.setBackgroundResource(R.drawable.shape_common_text_6_bg)
        textView.setTextColor(UiUtils.getColor2(R.color.color_999999))
    }

    /**
     * Finds the entry whose key equals the channel's typeMark: 1 shows an editable name, 2 shows
     * realName locked, and 3 or any other value hides the row. With no matching key, the row keeps
     * its previous state.
     */
    private fun showWhiteName(names: Map<String, String>?) {
        if (names == null || names.isEmpty()) {
            binding!!.llName.visibility = View.GONE
            return
        }

        for ((key, value) in names) {
            if (TextUtils.equals(key, mCurrentDepositItem!!.paySpecialConfigResDTO.typeMark)) {
                if (value != null) {
                    when (value) {
                        "1" -> { // 可编辑状态
                            binding!!.apply {
                                nameInput.isEnabled = true
                                llName.visibility = View.VISIBLE
                            }
                            // continue skips the hide below for the handled values.
                            continue
                        }
                        "2" -> { // 显示并设置为不可编辑
                            binding!!.apply {
                                nameInput.setText(realName)
                                nameInput.isEnabled = false
                                llName.visibility = View.VISIBLE
                            }
                            continue
                        }
                        "3" -> { // 隐藏
                            binding!!.llName.visibility = View.GONE
                            continue
                        }
                    }
                }
                binding!!.llName.visibility = View.GONE
            }
        }
    }

    /**
     * 人民币充值Dialog提示
     */
    private fun showNormalRmbDialog() {
        // Warns that the payer name and the amount must match, quoting the typed amount;
        // confirming calls crateOrder.
        CommonTipDialog.Builder()
            .setTitle(getString(R.string.kind_tips))
            .setDescSpan(
                SpanUtils().append("付款人姓名").setForegroundColor(UiUtils.getColor2(R.color.color_8F97A7))
                    .setFontSize(14, true).setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(" 必须 ").setForegroundColor(UiUtils.getColor2(R.color.color_ff2d55)).setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).append("与注册姓名一致!")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_8F97A7)).setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .appendLine()
                    .append("存款金额").setForegroundColor(UiUtils.getColor2(R.color.color_8F97A7))
                    .setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).append(" 必须 ")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_ff2d55)).setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).append("与订单金额 ")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_8F97A7))
                    .setFontSize(14, true).setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).append(binding!!.depositAmountEt.text.toString())
                    .setForegroundColor(UiUtils.getColor2(R.color.color_ff2d55))
                    .setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).append(" 一致!")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_8F97A7))
                    .setFontSize(14, true)
                    .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).appendLine()
                    .append("否则不到账！")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_8F97A7))
                    .setFontSize(14, true).setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                    .create()
            )
            .setBottomOneButton(getString(R.string.i_got_it))
            .withRightListener { crateOrder() }
            .build().also {
                addDialogFragmentToContent(it, null)
            }
    }

    /**
     * 数字货币充值金额确认Dialog
     */
    private fun showDepositAmountConfirmDialog() {
        // Quotes the typed amount before crateOrder runs.
        CommonTipDialog.Builder()
            .setTitle(getString(R.string.kind_tips))
            .setDescSpan(
                SpanUtils().append("请确认订单金额：")
                    .append("¥${binding!!.depositAmountEt.text}元")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_b83a3f))
                    .create()
            )
            .setBottomOneButton(getString(R.string.i_got_it))
            .withRightListener { crateOrder() }
            .build().also {
                it.show(childFragmentManager, "confirm_amount_dialog")
            }
    }

    /**
     * C2C充值Dialog提示
     */
    private fun showC2CDialog() {
        // Full-height notice for the C2C-style subTypes; confirming calls crateOrder.
        CommonTipDialog.Builder()
            .setMsvHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setTitle(getString(R.string.kind_tips))
            .setMsgGravity(Gravity.NO_GRAVITY)
            .setDescSpan(
                SpanUtils().append("1.请务必按照金额存款")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_8F97A7)).setFontSize(14, true).appendLine()
                    .append("2.存款完成后，请务必").setForegroundColor(UiUtils.getColor2(R.color.color_8F97A7)).setFontSize(14, true)
                    .append("30分钟内").setForegroundColor(UiUtils.getColor2(R.color.color_ff2d55)).setFontSize(14, true)
                    .append("再上传【存款凭证】").setForegroundColor(UiUtils.getColor2(R.color.color_8F97A7)).setFontSize(14, true).appendLine()
                    .append("3.若超时未上传凭证导致金额无法追回平台、恕不负责")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_ff2d55))
                    .setBackgroundColor(UiUtils.getColor2(R.color.colorFFE89C)).setFontSize(14, true).appendLine()
                    .append("4.如系统侦测到您账户有任何风险行为将无法及时到账，")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_8F97A7)).setFontSize(14, true)
                    .append("情节严重者将永久冻结账号！").setForegroundColor(UiUtils.getColor2(R.color.color_ff2d55)).setFontSize(14, true)
                    .append("5.此为安全通道，为保护您资金安全，").setForegroundColor(UiUtils.getColor2(R.color.color_8F97A7)).setFontSize(14, true)
                    .append("三方必要时会需要用户发邮件核实").setForegroundColor(UiUtils.getColor2(R.color.color_ff2d55)).setFontSize(14, true)
                    .append("，若无法接受者请更换其他存款方式").setForegroundColor(UiUtils.getColor2(R.color.color_8F97A7)).setFontSize(14, true)
                    .create()
            )
            .setBottomOneButton(getString(R.string.i_got_it))
            .withRightListener { crateOrder() }
            .build().also {
                addDialogFragmentToContent(it, null)
            }
    }

    /**
     * Sends the typed amount rather than actualAmount; the exclusive flag is 1 when checked and 2
     * otherwise.
     */
    private fun crateOrder() {
        //选择的银行编码
        val bankCode = if (mSelcetBankModel != null) mSelcetBankModel!!.code else ""
        // szhb orders send an empty name and true for the flag after bankCode; all other orders
        // send the name field and false.
        if (mCurrentDepositItem!!.paySpecialConfigResDTO.typeMark == "szhb") {
            mPresenter!!.createDepositOrder2(
                mCurrentDepositItem!!.paySpecialConfigResDTO.subType,
                binding!!.depositAmountEt.text.toString(),
                if (binding!!.depositExclusiveCb.isChecked) 1 else 2,
                "",
                bankCode,
                true,
                addressType,
                openId
            )
        } else {
            mPresenter!!.createDepositOrder2(
                mCurrentDepositItem!!.paySpecialConfigResDTO.subType,
                binding!!.depositAmountEt.text.toString(),
                if (binding!!.depositExclusiveCb.isChecked) 1 else 2,
                binding!!.nameInput.text.toString(),
                bankCode,
                false,
                addressType,
                openId
            )
        }
    }

    /**
     * A validateSwitch of 2 starts the graphic captcha, whose result arrives in
     * generateCaptchaListener; any other value opens the code dialog with that value as its type.
     */
    override fun showVerify(validateSwitch: String?) {
        if (("2" == validateSwitch)) {
            //图形验证
            renderCaptchaView()
        } else {
            (getPostcard("/app/digitalCodeDialogFragment").apply { withString("type", validateSwitch)
            }.navigation() as DigitalVerifyCodeDialog).apply {
                setCallBack(object : DigitalVerifyCodeDialog.CallBack {
                    // The phone is read when the callback is created, so later edits to the phone
                    // field are not sent.
                    private val inputValue: String = UiUtils.getTrimmedEditText(this@DepositFragment.binding!!.bindPhoneCet)
                    override fun onCodeEntered(code: String?) {
                        this@DepositFragment.mPresenter!!.modifyDeposit(inputValue, "", code, mPhoneCode)
                    }
                })
            }.also {
                addDialogFragmentToContent(it, "code")
            }
        }
    }

    /**
     * Wraps dataDTO in a new order and opens the progress page with origin true; type is 2 when
     * rechargeMethod contains the literal in the check and 1 otherwise. The screen then closes.
     */
    override fun toProgressOrder(dataDTO: CreateDepositOrderModel.DataDTO) {
        val type:Int
        val model = CreateDepositOrderModel()
        model.data = dataDTO
        val method = dataDTO.rechargeMethod
        type = if (!method.contains("支付宝")) {
            1
        } else {
            2
        }
        getPostcard("/deposit/progress").apply {
            withParcelable("order", model)
            withBoolean("origin", true)
            withInt("type", type)
        }.navigation()
        finishView()
    }

    /**
     * Replaces the adapter on every call, which during polling means every 20 seconds.
     */
    override fun renderRecommendDigitalApp(recommendDigitalApps: List<RecommendDigitalApp>?) {
        binding!!.rvRecommend.layoutManager = GridLayoutManager(activity, 4)
        val depositRecommendAppAdapter = DepositRecommendAppAdapter(recommendDigitalApps)
        binding!!.rvRecommend.adapter = depositRecommendAppAdapter
    }

    /**
     * 定时获取推荐列表
     */
    private var repeatingRunnable: Runnable? = null
    private var repeatingTaskHandler: Handler? = null
    private var isTimerRunning = false // 定时器是否在运行

    /**
     * 设置定时器
     */
    fun startRepeatingTimer() {
        if (!isTimerRunning) {
            isTimerRunning = true
            repeatingTaskHandler!!.post(repeatingRunnable!!)
        }
    }

    /**
     * 停止定时器
     */
    fun stopRepeatingTimer() {
        // removeCallbacks drops the pending tick, and the cleared flag stops a run already
        // dequeued from reposting.
        if (isTimerRunning) {
            isTimerRunning = false
            repeatingTaskHandler!!.removeCallbacks(repeatingRunnable!!)
        }
    }

    /**
     * Calls requestSmsCode on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        mPresenter!!.requestSmsCode()
    }

    /**
     * Read by selectItem, the deposit button and jumpDepositDetail; it affects only channels
     * applied after this call.
     */
    override fun initShowBank(isShowBank: Boolean) {
        mIsNeedBank = isShowBank//true需要显示（由于系统维护），false不需要显示
    }

    /**
     * More than six banks start folded, showing the first six with a toggle; with nine banks, six
     * show until the toggle swaps in all nine.
     */
    override fun initBank(bankCodeDTOList: MutableList<DepositBankModel.BankCodeDTO>) {
        //如果全部银行列表数据大于6条 进行默认折叠处理
        binding!!.bankRy.layoutManager = GridLayoutManager(activity, 2)
        mFoldDepositBankList = ArrayList()
        mOriginDepositBankList = bankCodeDTOList
        if (bankCodeDTOList.size > 6) {
            // addAll copies the first six references into a separate list, so the objects are
            // shared and select flags set through either list show in both.
            mFoldDepositBankList!!.addAll(bankCodeDTOList.subList(0, 6))
            mIsFoldBank = true
            binding!!.bankAllTv.visibility = View.VISIBLE
        } else {
            mIsFoldBank = false
            binding!!.bankAllTv.visibility = View.GONE
        }

        depositBankAdapter = if (mIsFoldBank) {//折叠
            DepositBankAdapter(mFoldDepositBankList)
        } else {
            DepositBankAdapter(mOriginDepositBankList)
        }
        binding!!.bankRy.adapter = depositBankAdapter
        depositBankAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Clears select on the shown list, marks the clicked entry and keeps it as
                // mSelcetBankModel.
                val oldDepositBankModels = adapter.data as MutableList<DepositBankModel.BankCodeDTO>
                for (oldBank in oldDepositBankModels) {
                    oldBank.select = false
                }
                val clickDepositBankModel = oldDepositBankModels[position]
                //同步选中状态到缓存列表
                if (mIsFoldBank) {
                    mFoldDepositBankList!![position]!!.select = true
                }
                mOriginDepositBankList!![position]!!.select = true
                clickDepositBankModel.select = true
                mSelcetBankModel = clickDepositBankModel
                adapter.notifyDataSetChanged()

            }
        })
        // The toggle swaps the adapter data between the full and folded lists and flips
        // mIsFoldBank.
        binding!!.bankAllTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //折叠【显示全部银行】
                //展开【仅显示部分银行】
                if (mIsFoldBank) {
                    depositBankAdapter!!.setNewInstance(mOriginDepositBankList)
                    binding!!.bankAllTv.text = "点击折叠部分银行"
                } else {
                    depositBankAdapter!!.setNewInstance(mFoldDepositBankList)
                    binding!!.bankAllTv.text = "点击显示全部银行"
                }
                mIsFoldBank = !mIsFoldBank
            }
        })
    }

    /**
     * exclusiveRate is a fraction, so 0.25 shows 25.0 in the fee text; setting the checkbox fires
     * its listener, which recomputes the credited amount when an amount is present.
     */
    override fun initExclusiveCb(isSelectExclusive: Boolean, exclusiveRate: String?) {
        mExclusiveFeeRate = NumberUtil.parseFloatSafe(exclusiveRate) //专属通道费率
        binding!!.depositExclusiveCb.isChecked = isSelectExclusive //true默认选中专属
        binding!!.depositExclusiveFeeTv.text =
            String.format(
                getString(R.string.exclusive_fee),
                (mExclusiveFeeRate!! * 100).toString()
            )
    }

    override fun initEtName(map: Map<String, String>?) {
        mWhiteMap = map
    }

    /**
     * Starts a 60-second resend countdown on the SMS button after the toast.
     */
    override fun renderReacquireSmsVerificationCodeView(isPhone: Boolean) {
        val resId = if (isPhone) R.string.sms_verification_code_sent_your_phone_please_check else R.string.sms_verification_code_sent_your_email_please_check
        ToastUtils.showCustomToast(
            getString(resId)
        )
        TimingUtil.startReacquireCountdown(
            60,
            binding!!.bindSmsCodeTv,
            this
        )
    }

    /**
     * Re-reads the name after binding and reapplies the current channel, which decides again
     * between the form and the content.
     */
    override fun modifiedSuccessfully() {
        realName = GlobalCache.getInstance().userInfo!!.accountName
        binding!!.llContent.visibility = View.VISIBLE
        binding!!.llBind.visibility = View.GONE
        selectItem(mCurrentDepositItem)
    }

    /**
     * Reuses the adapter once it exists, sets it on the grid again and registers a new click
     * listener that captures the new list.
     */
    private fun initDiscountList(discountAmount: MutableList<GiftAmount>) {
        // With a preset ratio in effect, the amount is cleared through the programmatic path so
        // onTextChanged does not recompute with the old ratio.
        if (!TextUtils.isEmpty(discountBonusRate)) {
            setEditTextProgrammatically("") //清空充值金额
        }
        if (null == discountAmountAdapter) {
            discountAmountAdapter = DiscountAmountAdapter(discountAmount)
        } else {
            discountAmountAdapter!!.setNewInstance(discountAmount)
        }
        binding!!.ryAmount.setAdapter(discountAmountAdapter)
        discountAmountAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                //position就是当前点击的项索引
                val data = adapter.getItem(position) as GiftAmount
                // All entries are cleared first, so the clicked entry always ends up selected.
                for (discountInfo in discountAmount) {
                    discountInfo.isSelect = false
                }
                val clickGiftAmount = discountAmount[position]
                clickGiftAmount.isSelect = !clickGiftAmount.isSelect
                discountAmountAdapter!!.notifyDataSetChanged()
                // An empty or 0 preset clears the amount.
                if (TextUtils.isEmpty(data.amount) || TextUtils.equals(
                        "0",
                        data.amount
                    )
                ) {
                    setEditTextProgrammatically("")
                    currentSelectAmount = ""
                    return
                }

                //点击事件
                setEditTextProgrammatically(data.amount)
                currentSelectAmount = data.amount
                discountBonusRate = data.ratio
                openId = (if (data.isRecommendAmount) 1 else 2) as Int
                val presetAmount = NumberUtil.parseIntSafe(data.amount)
                val rate: String = if (TextUtils.isEmpty(discountBonusRate)) mBonusRate.toString() else discountBonusRate!!
                val exclusive = mCurrentPosition == 1 && binding!!.depositExclusiveCb.isChecked
                val fee = if (exclusive) mExclusiveFeeRate!! else 0f
                // Preset 200 with ratio 50 gives floor(200 × 1.5)=300, shown with (赠送50%); on RMB
                // with an exclusive fee of 0.25 it gives floor(200 × 1.25)=250, shown without the
                // suffix.
                actualAmount = floor((presetAmount * (1 + rate.toFloat() / 100 - fee)).toDouble()).toInt()
                binding!!.depositActualAmountTv.text = if (!exclusive && rate.toFloat() > 0) "$actualAmount  (赠送$rate%)" else "$actualAmount"
            }
        })
    }

    /**
     * Stops the pull-to-refresh animation and hides the skeleton only if it is still showing.
     */
    override fun finishRefresh(isSuccess: Boolean) {
        binding!!.rootLayout.finishRefresh(isSuccess)
        if (isLoadingData) {//仍在加载时隐藏骨架屏
            hideSkeletonLoading()
        }
    }

    /**
     * Resumes the url order saved by createDepositOrder once the countdown dialog reports go.
     */
    override fun onGoListener() {
        if (model != null) {
            jumpDepositDetail(model!!)
        }
    }

    /**
     * Stops polling and the marquee so no callbacks run after the view is torn down.
     */
    override fun onDestroyView() {
        stopRepeatingTimer()
        binding!!.homeAnnouncementMtv.stopScroll()
        super.onDestroyView()
    }

    companion object {
        /**
         * Polling interval for recommended apps, 20000 ms.
         */
        private const val INTERVAL_MS: Long = 20000
    }
}
