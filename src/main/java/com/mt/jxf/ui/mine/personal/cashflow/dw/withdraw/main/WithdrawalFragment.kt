/*
 * Drives the withdrawal screen: renderLimitConfig builds a WithdrawalBusinessManager from the
 * limit config and user info, wraps it in a WithdrawalUIManager, sets initialized and only then
 * wires the amount field, buttons and checkboxes. Balance callbacks that arrive before that are
 * held in pending fields and replayed afterwards, and most other callbacks and click handlers
 * return early until initialized is true. A withdrawal goes from the selected card and amount
 * through buildWithdrawalInfo, business validation, an Alipay QR check and the unified password
 * dialog to presenter.withdrawal, whose result routes to a progress or success page. A lazily
 * inflated phone-binding layout collects a phone number and SMS code, sending the code after
 * captcha or digital-code verification.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.data.model.capital.entity.WithdrawFeeResponse
import com.mt.jxf.data.model.capital.entity.WithdrawalLimitConfigResponse
import com.mt.jxf.data.model.capital.entity.WithdrawalUnDoneRecordResponse
import com.mt.jxf.databinding.WithdrawalFragmentBinding
import com.mt.jxf.ui.base.BaseFragment
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.dialog.ChooseWithdrawalBankCardDialog
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.dialog.UnifiedWithdrawalPwdDialog
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.manager.WithdrawalBusinessManager
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.manager.WithdrawalInfo
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.manager.WithdrawalUIManager
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.utils.WebNavigator
import com.mt.jxf.ui.widget.ClearableEditText
import com.netease.nis.captcha.CaptchaListener

/**
 * 提现主页面（委托业务逻辑到 Manager）
 *
 *
 * 主要功能模块：
 * 1. 银行卡选择和配置
 * 2. 余额管理和显示
 * 3. 提现验证码处理
 * 4. 手续费计算
 * 5. 提现方式选择(普通/专享)
 * 6. 数字钱包安全验证
 * 7. 提现进度管理
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/mine/withdrawFragment")
class WithdrawalFragment : BaseFragment<WithdrawalContract.WithdrawalPresenter, WithdrawalFragmentBinding>(), WithdrawalContract.WithdrawalView, ChooseWithdrawalBankCardDialog.OnItemSelectListener {


    /**
     * Stays null until setSubmitEnabled(true) first inflates the phone-binding stub. A non-null
     * value marks the stub as already inflated, which matters because a ViewStub can be inflated
     * only once.
     */
    private var bindPhoneLayout: LinearLayout? = null

    /**
     * This view is the target of the resend countdown in onSmsCodeSent. While the binding layout
     * has not been inflated it is null, and the countdown is skipped.
     */
    private var smsCodeView: TextView? = null

    /**
     * Both verification callbacks read this field. When it is null they send an empty phone
     * number.
     */
    private var phoneEditText: ClearableEditText? = null

    /**
     * This is assigned in renderLimitConfig. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why the handlers check initialized first.
     */
    lateinit var uiManager: WithdrawalUIManager

    /**
     * Each renderLimitConfig call replaces this with a new instance. updateSelectedCardDisplay
     * also checks isInitialized before using it.
     */
    lateinit var businessManager: WithdrawalBusinessManager

    // 标记是否已完成初始化（提现限额配置已加载）
    private var initialized = false

    // 临时保存初始化前的回调参数
    private var pendingAccountId: String? = null
    /**
     * This and pendingLockBalance hold the latest balance passed to updateBalance before
     * initialization. A later call overwrites an earlier one, so only the last pair is replayed.
     */
    private var pendingCredit: Float? = null
    private var pendingLockBalance: Float? = null
    /**
     * This is set together with both pending values and cleared only after renderLimitConfig has
     * replayed them.
     */
    private var hasPendingBalance = false

    /**
     * Runs on the main looper. Each message is expected to carry an amount string in obj.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The handler stops here if the view binding is already gone.
            val amountInput = binding?.withdrawContentBinding?.cetInputAmount ?: return
            val allInputAmount = msg.obj as String
            val amountContent: String = amountInput.text.toString()
            // The fee is requested only if the queued amount still equals the field text. For
            // example, a message for "100" arriving after the user typed "1000" is dropped, so
            // stale amounts never trigger a fee load.
            if (TextUtils.equals(amountContent, allInputAmount)) {
                mPresenter?.loadWithdrawFee(allInputAmount, uiManager.getBankCard())
            }
        }
    }


    /**
     * A null description is shown as an empty message.
     */
    override fun showTip(spanDesc: CharSequence?) {
        CommonAlertDialogFragment.newInstance(
            title = getString(R.string.one_key_take_back_title),
            message = spanDesc ?: "",
            rightButton = getString(R.string.goto_handle),
        ).show(childFragmentManager, "showOneKeyTakeBackResult")
    }

    /**
     * Fee results are ignored until the managers exist.
     */
    override fun renderFeeList(withdrawFeeResponses: List<WithdrawFeeResponse>) {
        if (!initialized) return
        uiManager.showHandleFee(withdrawFeeResponses)
        // The current amount is re-applied after new fees are shown, so the amount-dependent
        // display is recomputed with them. An empty field is left untouched.
        val amountText = uiManager.getAmountText()
        if (amountText.isNotEmpty()) {
            uiManager.applyAmount(amountText)
        }
    }

    /**
     * Passing true swaps the withdrawal content for the phone-binding layout, and passing false
     * swaps it back.
     */
    override fun setSubmitEnabled(visible: Boolean) {
        if (visible) {
            binding?.withdrawContentBinding?.root?.visibility = View.GONE
            if (bindPhoneLayout == null) {
                val bindStub = binding?.bindPhoneStub
                bindStub?.inflate()?.let {
                    bindPhoneLayout = it.findViewById(R.id.llBindPhone)
                    // initBindPhoneViews runs only on this first inflation, so its listeners are
                    // attached once.
                    initBindPhoneViews(bindPhoneLayout!!)
                }
            }
            bindPhoneLayout?.visibility = View.VISIBLE
        } else {
            binding?.withdrawContentBinding?.root?.visibility = View.VISIBLE
            bindPhoneLayout?.visibility = View.GONE
        }
    }

    override fun renderLimitConfig(config: WithdrawalLimitConfigResponse, userInfo: UserInfoResponse) {
        // Without a view binding the method returns, and the screen stays uninitialized.
        val viewBinding = this.binding ?: return
        // The business manager must exist before the UI manager, which takes it as a constructor
        // argument.
        businessManager = WithdrawalBusinessManager().also {
            it.initialize(config, userInfo)
        }
        initialized = true // 标记初始化完成
        uiManager = WithdrawalUIManager(viewBinding, businessManager)
        // The buffered balance is replayed only when both values are present. Only then are the
        // pending fields cleared.
        if (hasPendingBalance) {
            val pendingCreditValue = pendingCredit
            val pendingLockBalanceValue = pendingLockBalance
            if (pendingCreditValue != null && pendingLockBalanceValue != null) {
                uiManager.showBalances(pendingCreditValue, pendingLockBalanceValue)
                pendingCredit = null
                pendingLockBalance = null
                hasPendingBalance = false
            }
        }
        // Views are wired after uiManager exists, because every listener set up here may call into
        // it.
        initWithdrawViews(viewBinding)

        // 确保在界面完全初始化后更新银行卡显示
        binding?.withdrawContentBinding?.root?.post {
            updateSelectedCardDisplay()
        }

        // 设置复选框监听器
        bindCheckListeners()
    }

    /**
     * Returns null when no card is selected or the amount field is empty. onConfirmWithdraw turns
     * that null into a toast.
     */
    private fun buildWithdrawalInfo(): WithdrawalInfo? {
        val bankCard = uiManager.getBankCard() ?: return null
        val amountText = uiManager.getAmountText()
        if (amountText.isEmpty()) return null

        val protectChecked = uiManager.isProtectChecked()
        val ybfChecked = uiManager.isYbfChecked()

        return businessManager.buildWithdrawalInfo(
            bankCardModel = bankCard,
            amount = amountText,
            isProtected = protectChecked,
            isOncePayEnabled = ybfChecked
        )
    }

    /**
     * 处理提现按钮点击事件
     */
    fun onConfirmWithdraw() {
        // 1. 构建提现信息
        val withdrawalInfo = buildWithdrawalInfo()
        if (withdrawalInfo == null) {
            showCustomToast(getString(R.string.select_withdrawal_type))
            return
        }

        // 2. 验证提现金额（从 Business 层）
        val amount = withdrawalInfo.amount
        // Validation takes the amount, the withdrawal type, the card and the current balance from
        // the UI manager.
        val validationResult = businessManager.validateWithdrawalAmount(
            amount = amount,
            withdrawalType = withdrawalInfo.withdrawalType,
            bankCardModel = withdrawalInfo.bankCardModel,
            currentBalance = uiManager.getBalance()
        )
        // An invalid result ends the flow here, with no further action in this method.
        if (!validationResult.isValid) {
            return
        }
        // 3. 执行提现操作
        proceedWithdrawal(withdrawalInfo)
    }

    /**
     * 更新已选择的银行卡显示
     */
    private fun updateSelectedCardDisplay() {
        // Before initialization this method does nothing. After it, and when the business manager
        // reports ready, the manager's default card is bound together with the current balance.
        if (!initialized) return

        // 通过selectDefaultBankCard方法选择默认银行卡
        if (::businessManager.isInitialized && businessManager.isReady()) {
            val selectedCard = businessManager.selectDefaultBankCard()
            // If there is no default card, the display keeps its current state.
            if (selectedCard != null) {
                // 更新UI显示
                uiManager.bindAccount(selectedCard, uiManager.getBalance())
            }
        }
    }

    /**
     * 设置复选框监听器
     */
    private fun bindCheckListeners() {
        // 保护复选框监听
        binding?.withdrawContentBinding?.checkBoxProtect?.setOnCheckedChangeListener { _, _ ->
            if (initialized) {
                // Toggling protection re-applies the typed amount, so amount-derived values
                // reflect the new option.
                uiManager.applyInputAmount()
            }
        }

        // 一次性支付复选框监听
        binding?.withdrawContentBinding?.checkBoxYBF?.setOnCheckedChangeListener { _, _ ->
            if (initialized) {
                // Toggling this checkbox calls onAmountSubmitted on the UI manager.
                uiManager.onAmountSubmitted()
            }
        }
    }

    /**
     * 显示账户限制弹窗
     */
    fun showAccountLimitDialog() {
        // selectBankCard shows this dialog when the business manager refuses the chosen card.
        CommonAlertDialogFragment.newInstance(
            title = getString(R.string.kind_tips),
            message = getString(R.string.tips_sorry_limit),
            rightButton = getString(R.string.i_got_it)
        ).show(childFragmentManager, "account_limit_dialog")
    }

    fun showChooseBankCardDialog() {
        // The id is null when no card is selected. It is passed as currentSelectedId so the dialog
        // can mark the current choice.
        val selectedId = uiManager.getBankCard()?.id
        // 创建银行卡选择对话框
        val dialog = getPostcard("/chooseWithdrawalBankCard/chooseWithdrawalBankCardDialogFragment")
            .withParcelableArrayList("digitalWalletModels", businessManager.getDigitalWalletBankCards() as ArrayList<BankCardModel>) // 使用数字钱包银行卡
            .withParcelableArrayList("bankCardModels", businessManager.getBankCardList() as ArrayList<BankCardModel>)   // 使用普通银行卡
            .withParcelableArrayList("alipayModels", businessManager.getAlipayBankCards() as ArrayList<BankCardModel>) // 使用支付宝
            .withParcelableArrayList("ebpayModels", businessManager.getEbpayBankCards() as ArrayList<BankCardModel>) // 使用 Ebpay
            .withParcelableArrayList("topayModels", businessManager.getTopayBankCards() as ArrayList<BankCardModel>) // 使用 Topay
            .withParcelableArrayList("ubitModels", businessManager.getUbitBankCards() as ArrayList<BankCardModel>) // 使用 Ubit
            .withParcelableArrayList("okpayModels", businessManager.getOkpayBankCards() as ArrayList<BankCardModel>) // 使用 Okpay
            .withParcelableArrayList("kdpayModels", businessManager.getKdpayBankCards() as ArrayList<BankCardModel>) // 使用 Kdpay
            .withString("currentSelectedId", selectedId)
            .withBoolean("agent",isAgent())
            .navigation() as ChooseWithdrawalBankCardDialog
        // The fragment listens for the dialog's results, which come back through onAccountSelected
        // or onAddItemSelected.
        dialog.setOnItemSelectListener(this@WithdrawalFragment)
        addDialogFragmentToContent(dialog, "chooseWithdrawalBankCard")
    }

    /**
     * 显示支付宝二维码提示弹窗
     * 当用户选择支付宝提现但没有二维码时，提示用户添加二维码
     */
    private fun showAlipayQrDialog() {
        // The right button opens the Alipay binding page so the user can add the missing QR code.
        CommonAlertDialogFragment.newInstance(
            title = getString(R.string.kind_tips),
            message = getString(R.string.withdrawal_update_qrcode_tips),
            leftButton = getString(R.string.cancel),
            rightButton = getString(R.string.withdrawal_update_qrcode_complete),
            onRightClick = { navigateToPath("/mine/bindAlipay") }
        ).show(childFragmentManager, "alipay_bind_qr")
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): WithdrawalFragmentBinding? {
        // Passing false for attachToParent leaves attaching the view to the fragment framework.
        return WithdrawalFragmentBinding.inflate(inflater, parent, false)
    }

    override fun generateCaptchaListener(): CaptchaListener? {
        return object : CaptchaListenerAdapter() {
            /**
             * The SMS request is made only when the activity still exists and the validate token
             * is non-empty. The token is passed as the second argument, with an empty digital
             * code.
             */
            override fun onValidate(
                result: String?,
                validate: String?,
                msg: String?,
                captchaType: String?,
                errorValidate: String?,
            ) {
                super.onValidate(result, validate, msg, captchaType, errorValidate)
                // 验证成功后，自动进行下一步操作
                val activity = this@WithdrawalFragment.activity
                if (activity != null && !TextUtils.isEmpty(validate)) {
                    // An empty number is used when the binding layout was never inflated.
                    val phoneNumber: String = if (phoneEditText != null) UiUtils.getTrimmedEditText(
                        phoneEditText
                    ) else ""
                    // The presenter call is posted to the activity's UI thread.
                    activity.runOnUiThread {
                        mPresenter?.sendSmsCode(
                            phoneNumber, validate, "", "+86"
                        )
                    }
                }
            }
        }
    }



    /**
     * Nothing extra happens here. The withdrawal views are wired later, in renderLimitConfig.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
    }

    /**
     * The state is reset only when the reported id matches the selected card. TextUtils.equals
     * also treats two null ids as equal, and any other id is ignored.
     */
    override fun showErrorMessage(unboundWithdrawalAccountId: String?) {
        val model = uiManager.getBankCard()
        if (model != null && TextUtils.equals(model.id, unboundWithdrawalAccountId)) {
            uiManager.resetState()
        }
    }

    /**
     * 初始化绑定手机号界面视图和事件监听器
     * 包括验证码获取、输入框监听和确认按钮等
     *
     * @param inflatedView 绑定手机号布局的根视图
     */
    private fun initBindPhoneViews(inflatedView: LinearLayout) {
        // 获取输入框和按钮
        phoneEditText = inflatedView.findViewById(R.id.bind_phone_cet)
        // The binding layout is expected to contain these views.
        val verifyCodeEditText: EditText = inflatedView.findViewById<EditText>(R.id.bind_sms_code_et)!!
        smsCodeView = inflatedView.findViewById(R.id.bind_sms_code_tv)
        val confirmBtn: Button = inflatedView.findViewById<Button>(R.id.confirm_bind_btn)!!

        // 设置获取验证码按钮的点击事件
        smsCodeView?.debounceClick {
            // 验证手机号
            if (!UiUtils.validateEditTextMessage(phoneEditText, phoneEditText?.hint.toString())) {
                // validateEditTextMessage returns true when the field fails, so the verify type is
                // requested only for a valid phone. The answer comes back through showVerify.
                mPresenter?.getVerifyType()
            }
        }

        // 设置确认绑定按钮的点击事件
        confirmBtn.debounceClick {
            val phoneNumber: String = UiUtils.getTrimmedEditText(phoneEditText)
            val verifyCode: String = UiUtils.getTrimmedEditText(verifyCodeEditText)
            // 验证手机号
            if (UiUtils.validateEditTextMessage(phoneEditText, phoneEditText?.hint.toString())) {
                return@debounceClick
            }
            // An empty or invalid verification code also aborts before anything is submitted.
            if (UiUtils.validateEditTextResource(verifyCodeEditText, R.string.verification_code_hint)) {
                return@debounceClick
            }
            // 验证通过，提交手机号和验证码
            mPresenter?.bindPhoneNumber(phoneNumber, verifyCode)
        }

        // 设置输入框的文本变化监听器：输入手机号后才可确认
        phoneEditText?.addTextChangedListener(afterTextChanged = { editable ->
            confirmBtn.isEnabled = !editable.isNullOrEmpty()
        })
    }

    /**
     * 初始化提现功能相关的所有视图和事件监听器
     * 委托所有 UI 逻辑到 UIManager
     *
     * @param viewBinding 提现页面视图绑定对象
     */
    private fun initWithdrawViews(viewBinding: WithdrawalFragmentBinding) {
        val withdrawContentBinding = viewBinding.withdrawContentBinding

        // 返回主页按钮点击事件
        withdrawContentBinding.tvReturnToMain.debounceClick {
            // This button is inert before initialization. After it, it asks the presenter for a
            // one-key take-back.
            if (!initialized) return@debounceClick
            mPresenter?.oneKeyTakeBack(true)
        }

        // 提现金额输入框文本变化监听（委托到 UI 层）
        withdrawContentBinding.cetInputAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit updates the display first. A fee query is scheduled only for amounts the
            // presenter accepts for the current card. The casts rely on generatePresenter
            // returning WithdrawalPresenterImpl.
            override fun afterTextChanged(s: Editable?) {
                if (!initialized) return
                val amount = s?.toString() ?: ""
                uiManager.applyAmount(amount)

                // 由 Presenter 计算手续费
                val currentBankCard = uiManager.getBankCard()
                // 只有当金额验证通过时才请求手续费，避免对不满足条件的金额请求接口
                if ((mPresenter as WithdrawalPresenterImpl).isWithdrawAmountValid(amount, currentBankCard)) {
                    (mPresenter as WithdrawalPresenterImpl).queryWithdrawFeeWithDelay(amount, currentBankCard)
                }
            }
        })

        // 全部提现按钮点击事件
        withdrawContentBinding.withdrawalAllTv.debounceClick {
            if (!initialized) return@debounceClick
            // Fills the amount field with the rounded full amount computed by the UI manager.
            uiManager.applyRoundedAmount()
        }

        // 普通提现类型选择
        withdrawContentBinding.tvNormalWithdrawType.debounceClick {
            if (!initialized) return@debounceClick
            // false selects the normal withdrawal type. The exclusive button below passes true.
            uiManager.setC2CMode(false)
        }

        // 专享提现类型选择
        withdrawContentBinding.tvExclusiveWithdrawType.debounceClick {
            if (!initialized) return@debounceClick
            uiManager.setC2CMode(true)
        }

        // 提现按钮点击事件
        withdrawContentBinding.btnWithdraw.debounceClick {
            if (!initialized) return@debounceClick
            onConfirmWithdraw()
        }
        // 添加提现账户按钮点击事件
        withdrawContentBinding.tvAddWithdrawalAccount.debounceClick {
            if (!initialized) return@debounceClick
            // Opens the account chooser, which covers both selecting and adding accounts.
            showChooseBankCardDialog()
        }

        // 主账户余额点击刷新
        withdrawContentBinding.tvMainAccountBalance.debounceClick {
            // This click is not gated by initialized. Balances that reach updateBalance before
            // initialization are buffered instead of being lost.
            mPresenter?.loadUserInfo()
        }

        // 保护说明点击跳转
        withdrawContentBinding.tvCheckProtectContent.debounceClick {
            // This and the bank insurance button open the same web page in the in-app webview.
            WebNavigator.openUrlSimple(requireContext(), "webview","https://tutorial.example/tutorial/e-commerce-payment?openApp", false)
        }

        // 银行保险按钮点击
        withdrawContentBinding.tvBankInsurance.debounceClick {
            WebNavigator.openUrlSimple(requireContext(), "webview","https://tutorial.example/tutorial/e-commerce-payment?openApp", false)
        }

    }


    override fun generatePresenter(): WithdrawalPresenterImpl = WithdrawalPresenterImpl()

    /**
     * A selection from the chooser goes through the same initialization and permission checks as
     * any other card change.
     */
    override fun onAccountSelected(bindInfoModel: BankCardModel?) {
        selectBankCard(bindInfoModel)
    }

    override fun onAddItemSelected(walletModel: BankCardModel?) {
        when {
            // Bank cards and Alipay accounts each get their own binding page. All other wallet
            // kinds share the wallet address page.
            walletModel != null && walletModel.isBankCard -> {
                // 跳转添加银行卡页面
                navigateToPath("/mine/addBankCard")
            }

            walletModel != null && walletModel.isAlipay -> {
                // 跳转支付宝绑定页面
                ARouter.getInstance().build("/mine/bindAlipay")
                    .withParcelable("model", walletModel)
                    .navigation()
            }

            else -> {
                // Each remaining wallet flag maps to the walletType integer passed to the binding
                // page. A null model or an unmatched flag falls back to 3, the same value as USDT.
                val walletType: Int = when {
                    walletModel != null && walletModel.isUSDT -> 3
                    walletModel != null && walletModel.isEBPAY -> 6
                    walletModel != null && walletModel.isTOPAY -> 7
                    walletModel != null && walletModel.isUBIT -> 11
                    walletModel != null && walletModel.isOKPAY -> 12
                    walletModel != null && walletModel.isKDPAY -> 13
                    else -> 3
                }
                // 跳转钱包地址绑定页面
                getPostcard("/mine/bindUsdt")
                    .withInt("walletType", walletType)
                    .navigation()
            }
        }
    }

    /**
     * 显示统一提现密码弹窗
     * 整合了安全验证和密码输入功能
     *
     * @param withdrawalInfo 本次提现的完整信息
     */
    private fun showUnifiedPwdDialog(withdrawalInfo: WithdrawalInfo) {
        // Business 层判断是否需要数字钱包验证码
        val needsVerification = businessManager.requiresVerification(withdrawalInfo.bankCardModel)

        // The dialog returns the payment password and, when verification is required, a code.
        // Protection is sent as 1 when on and 2 when off, and once-pay as "1" or an empty string.
        // The fifth argument is always null here.
        val dialog = UnifiedWithdrawalPwdDialog.createInstance(
            withdrawalInfo = withdrawalInfo,
            requiresSmsVerification = needsVerification
        ) { payPwd, verifyCode ->
            // 执行实际提现
            mPresenter?.withdrawal(
                withdrawalInfo.bankCardModel,
                withdrawalInfo.amount,
                payPwd,
                verifyCode,
                null,
                if (withdrawalInfo.isProtected) 1 else 2,
                if (withdrawalInfo.isOncePayEnabled) "1" else ""
            )
        }
        // It is shown on the child fragment manager, so its lifetime is tied to this fragment.
        dialog.show(childFragmentManager, "unifiedWithdrawalPwd_dialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Queued fee messages are removed, so none of them runs after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * This is routed through updateBalance, so a balance that arrives early is buffered.
     */
    override fun renderMainAccountBalance(credit: Float, lockBalance: Float) {
        updateBalance(credit, lockBalance)
    }


    /**
     * 处理提现提交结果
     * 根据账户类型跳转到相应页面
     *
     * @param resultDesc 接口返回的结果描述
     */
    override fun showWithdrawalResult(resultDesc: String?) {
        // A card is assumed to still be selected when the result arrives.
        val bindInfoModel: BankCardModel = uiManager.getBankCard()!!
        when {
            // 银行卡提现或支付宝提现：跳转到进度页面
            bindInfoModel.isBankCard || bindInfoModel.isAlipay -> {
                // Bank card and Alipay results open the progress page without any arguments.
                getPostcard("/withdrawal/progress").navigation()
            }
            // 其他钱包类型：跳转到提现成功页并传递参数
            else -> {
                // The info is rebuilt from the current card and amount field. If the field has
                // since been emptied, it is null.
                val info = buildWithdrawalInfo()
                getPostcard("/withdrawal/withdrawal/successfulWithdrawal")
                    .withString("resultDesc", resultDesc)
                    .withSerializable("withdrawalInfo", info)
                    .navigation()
            }
        }
    }

    /**
     * 执行提现操作
     * 包含提现前的验证检查和不同类型账户的处理逻辑
     */
    private fun proceedWithdrawal(withdrawalInfo: WithdrawalInfo) {
        // 安全地隐藏键盘
        val activity = activity
        // The keyboard is hidden only while the activity is alive and not finishing.
        if (activity != null && !activity.isFinishing) {
            KeyboardUtils.hideSoftInput(getActivity())
        }
        val bankCardModel: BankCardModel = withdrawalInfo.bankCardModel

        // 如果是支付宝且没有二维码，提示添加
        if (bankCardModel.isAlipay) {
            // An Alipay account with a null or empty QR code stops the flow and shows the prompt
            // instead of the password dialog.
            val qrCodeUrl = bankCardModel.alipayQrCode
            if (qrCodeUrl.isNullOrEmpty()) {
                showAlipayQrDialog()
                return
            }
        }

        // 统一使用新弹窗
        showUnifiedPwdDialog(withdrawalInfo)
    }


    /**
     * 显示验证方式：图形验证或数字验证码
     */
    override fun showVerify(validateSwitch: String?) {
        // "2" selects the captcha view. Any other value, including null, opens the digital code
        // dialog and passes that value as its type.
        if ("2" == validateSwitch) {
            renderCaptchaView()
            return
        }
        // 数字验证码弹窗
        val verifyDialog = getPostcard("/app/digitalCodeDialogFragment")
            .withString("type", validateSwitch)
            .navigation() as DigitalVerifyCodeDialog
        verifyDialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeEntered(code: String?) {
                val phoneNumber: String = if (phoneEditText != null) UiUtils.getTrimmedEditText(
                    phoneEditText
                ) else ""
                // The entered code is passed as the third argument, with an empty validate token,
                // which is the reverse of the captcha path.
                mPresenter?.sendSmsCode(phoneNumber, "", code, "+86")
            }
        })
        // 添加到前台显示
        addDialogFragmentToContent(verifyDialog, "code")
    }

    /**
     * 更新用户余额信息
     * 余额数据用于余额显示、提现金额验证、银行卡选择等功能
     *
     * @param credit      可提现余额
     * @param lockBalance 冻结余额
     */
    fun updateBalance(credit: Float, lockBalance: Float) {
        // Before initialization the values are only stored. For example, updateBalance(50f, 10f)
        // followed by updateBalance(80f, 0f) leaves 80 and 0 to be replayed.
        if (!initialized) {
            // 保存待处理数据
            pendingCredit = credit
            pendingLockBalance = lockBalance
            hasPendingBalance = true
            return
        }
        // The UI manager keeps this balance, and bindAccount and validation read it back through
        // getBalance.
        uiManager.showBalances(credit, lockBalance)
        // 如果当前没有选择银行卡，自动选择默认银行卡
        if (uiManager.getBankCard() == null) {
            // A default card is chosen only when none is selected, so a user's own choice is never
            // overwritten by a balance refresh.
            updateSelectedCardDisplay()
        }
    }

    /**
     * 选择并配置银行卡
     * 委托到 Manager 和 UIManager 处理
     */
    fun selectBankCard(bankCardModel: BankCardModel?) {
        // 防空检查
        if (!initialized || bankCardModel == null) return

        // 检查是否允许提现（从 Business 层）
        if (!businessManager.canWithdraw(bankCardModel)) {
            // A refused card leaves the current selection unchanged.
            showAccountLimitDialog()
            return
        }

        // 设置当前选中的银行卡到 Business 层
        businessManager.setSelectedBankCard(bankCardModel)

        // 更新UI显示
        uiManager.bindAccount(bankCardModel, uiManager.getBalance())
    }

    override fun onSmsCodeSent() {
        // 验证码已发送，提示并开始倒计时
        val context: Context? = context
        // The toast is skipped if the fragment is detached, but the countdown still starts.
        if (context != null) {
            context.showCustomToast(
                getString(R.string.sms_verification_code_sent_your_phone_please_check)
            )
        }
        // Starts a 60-second resend countdown on the code button, scoped to this fragment.
        smsCodeView?.let { TimingUtil.startReacquireCountdown(60, it, this) }
    }

    /**
     * A null response means no pending record, and nothing is shown.
     */
    override fun renderUnDoneRecord(withdrawalProgressResponse: WithdrawalUnDoneRecordResponse?) {
        // 业务逻辑判断
        if (withdrawalProgressResponse != null) {
            // 显示提示对话框，告知用户有未完成提款
            CommonAlertDialogFragment.newInstance(
                title = getString(R.string.kind_tips),
                message = SpanUtils().append("系统查询到你有")
                    .append("未确认提现")
                    .setForegroundColor(UiUtils.getColor2(R.color.color_b83a3f))
                    .append("的订单，请完成后再进行提现操作")
                    .create(),
                leftButton = getString(R.string.cancel),
                rightButton = getString(R.string.goto_handle),
                onLeftClick = { finishView() },
                onRightClick = {
                    getPostcard("/withdrawal/progress")
                        .withSerializable("withdrawal_progress", withdrawalProgressResponse)
                        .navigation()
                    finishView()
                }
            ).show(childFragmentManager, "showUndoneRecord")
        }
    }

    override fun renderMainBalance(usdtRate: Float, ubitRate: Float) {
        // Rates that arrive before initialization are dropped, not buffered like balances.
        if (!initialized) return

        businessManager.setUsdtRate(usdtRate)
        businessManager.setUbitRate(ubitRate)

        // After the rates are stored, a non-empty amount is re-applied so the amount-dependent
        // display uses the new rates.
        val amountText = uiManager.getAmountText()
        if (amountText.isNotEmpty()) {
            uiManager.applyAmount(amountText)
        }
    }
}
