/*
 * Runs the withdrawal screen. User input (amount text, "withdraw all", the two checkboxes and the
 * account choice) is written into WithdrawViewModel, which is then asked to revalidate and
 * recompute the expected amount. Balance states and one-shot UI events from the view model are
 * drawn back onto the view. The account chooser dialog is kept in chooseWithdrawTypeDialog, so
 * later account-list emissions and BankCardAdded events can push a fresh list into it while it is
 * attached. Submitting either sends Alipay accounts without a QR code to a binding prompt or opens
 * the password dialog, whose callback starts the withdrawal.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.utils.ToastUtils
import com.blankj.utilcode.util.SpanUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.databinding.FragmentWithdrawMainBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.event.UserEvent
import com.mt.jxf.event.UserEventbus
import com.mt.jxf.manager.BalanceState
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.ChooseWithdrawTypeDialog
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.VerifyWithdrawPwdDialog
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.utils.WebNavigator
import com.mt.jxf.ui.widget.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 提现主页
 **/
@AndroidEntryPoint
@Route(path = "/mine/recharegewithdraw/withdrawFragment")
class WithdrawMainFragment : Hilt_WithdrawMainFragment<FragmentWithdrawMainBinding>(R.layout.fragment_withdraw_main) {
    /**
     * viewModels() scopes the view model to this fragment, so the selected account, amount and
     * checkbox flags outlive configuration changes but are not shared with other fragments.
     */
    private val withdrawViewModel : WithdrawViewModel by viewModels()

    // 选择类型弹窗,创建实例, 全局持有对话框引用，用于订阅更新
    private var chooseWithdrawTypeDialog: ChooseWithdrawTypeDialog? = null

    override fun initListeners() {
        super.initListeners()
        // 手动刷新余额
        binding.tvMainAccountBalance.debounceClick {
            // 手动刷新余额
            withdrawViewModel.refreshBalance(true, true)
        }

        // 一键回收余额
        binding.tvReturnToMain.debounceClick {
            withdrawViewModel.oneKeyTakeBack(true)
        }

        // 添加提现账号
        binding.tvAddWithdrawalAccount.debounceClick {
            // The chooser is built through the router with every withdraw account and the current
            // selection id. If navigation returns anything other than a ChooseWithdrawTypeDialog,
            // the as? cast leaves the field null and the show and listener steps below are
            // skipped.
            chooseWithdrawTypeDialog = getPostcard("/mine/recharegewithdraw/withdraw/chooseWithdrawTypeDialogDialogFragment")
                .withParcelable(
                    "accountGroup",
                    withdrawViewModel.getAllWithdrawAccounts()
                )
                .withString("currentSelectedId", withdrawViewModel.curSelectAccountModel?.id)
                .navigation() as? ChooseWithdrawTypeDialog

            chooseWithdrawTypeDialog?.showOnce(childFragmentManager, "ChooseWithdrawTypeDialog")

            // The listener goes on the same instance that updateDialogIfShowing later refreshes,
            // so selections made after a list refresh still reach this code.
            chooseWithdrawTypeDialog?.apply {
                setOnItemSelectListener(object : ChooseWithdrawTypeDialog.OnItemSelectListener {
                    // 提现账号选择
                    override fun onAccountSelected(model: BankCardModel) {
                        withdrawViewModel.curSelectAccountModel = model
                        // The amount is cleared on every account change, so the validation and
                        // expected-amount calls below run against an empty amount for the new
                        // account rather than the previous account's figure.
                        withdrawViewModel.withdrawAmount = ""
                        // The limit notice is informational only; the restricted account stays
                        // selected and the recalculation still runs.
                        if (model.isWithdrawLimit) {
                            showAccountLimitDialog()
                        }
                        withdrawViewModel.validateWithdrawAmountAndUpdate()
                        withdrawViewModel.calculateExpectedAmount()
                        // Dropping the reference after a selection means later account-list or
                        // bank-card events no longer refresh this dialog instance.
                        chooseWithdrawTypeDialog = null
                    }

                    // 提现账号绑定
                    override fun onAddAccountClicked(model: BankCardModel) {
                        // The checks run in order: bank card, then Alipay, and anything else is
                        // treated as a crypto wallet whose type comes from the view model. The
                        // chooser reference is kept here, so returning from a binding page can
                        // refresh the still-open dialog.
                        if (model.isBankCard) {
                            navigateToPath("/mine/addBankCard")
                        } else if (model.isAlipay) {
                            ARouter.getInstance()
                                .build("/mine/bindAlipay")
                                .withParcelable("model", model)
                                .navigation()
                        } else {
                            getPostcard("/mine/bindUsdt")
                                .withInt(
                                    "walletType",
                                    withdrawViewModel.getWalletType(model)
                                )
                                .navigation()
                        }
                    }
                })
            }
        }

        // 实时监听输入金额变化
        binding.cetInputAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // 空实现
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // 空实现
            }

            // Both calls come after the assignment, so validation and the expected amount always
            // see the text just typed, including an empty string when the field is cleared.
            override fun afterTextChanged(s: Editable?) {
                //更新提现数量
                withdrawViewModel.withdrawAmount = s.toString()
                //验证提现金额是否大于可用余额
                withdrawViewModel.validateWithdrawAmountAndUpdate()
                // 更新预计到账金额
                withdrawViewModel.calculateExpectedAmount()
            }
        })

        // 全部提现
        binding.tvAllWithdrawal.debounceClick {
            // Reads the valid balance back from the text the balance observer wrote. Because that
            // text is formatted with the default locale, a comma decimal such as "1234,56" is
            // turned into "1234.56" before parsing.
            val doubleValue = binding.tvValidBalance.text.toString().replace(',', '.').toDoubleOrNull()
            // toInt truncates, so 1234.56 becomes 1234. Text that does not parse gives null, and
            // the amount becomes "0".
            val amountInt = doubleValue?.toInt() ?: 0
            // Only the view model field is assigned here; cetInputAmount is not written by this
            // handler.
            withdrawViewModel.withdrawAmount = amountInt.toString()
            withdrawViewModel.validateWithdrawAmountAndUpdate()
            withdrawViewModel.calculateExpectedAmount()
        }


        //保本机制复选框
        binding.checkBoxProtect.setOnCheckedChangeListener { _, isChecked ->
            //改变变量状态
            withdrawViewModel.protectionCheckBoxState = isChecked
            // 更新预计到账金额
            withdrawViewModel.calculateExpectedAmount()
        }

        //余额宝复选框
        binding.checkBoxYBF.setOnCheckedChangeListener { _, isChecked ->
            //改变变量状态
            withdrawViewModel.ybfCheckBoxState = isChecked
        }

        //提现说明
        binding.tvWithdrawStrategy.debounceClick {
            ARouter.getInstance().build("/protocol/privacy")
                .withString(
                    "toolbarTitle",
                    getString(R.string.withdrawal_instructions)
                )
                .navigation()
        }

        //提现凭证教程
        binding.tvVoucherTutorial.debounceClick {
            WebNavigator.openUrlSimple(
                requireContext(),
                "webview",
                withdrawViewModel.withdrawVoucherTutorialH5Url,
                false
            )
        }

        //了解详情
        binding.tvBankInsurance.debounceClick {
            WebNavigator.openUrlSimple(
                requireContext(),
                "webview",
                withdrawViewModel.withdrawBankMoreH5Url,
                false
            )
        }

        //联系客服
        binding.tvContactService.debounceClick {
            ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
        }

        //提交按钮
        binding.btnWithdraw.debounceClick {
            //显示输入提款密码的弹窗
            showWithdrawalPasswordDialog()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        super.initObservers()
        // 观察余额状态
        withdrawViewModel.balanceState.observe(this) { state ->
            when (state) {
                is BalanceState.Success -> {
                    //显示金额
                    binding.tvMainAccountBalance.visible()

                    // 直接从 state 中获取余额数据
                    val totalBalance = UiUtils.addFloats(
                        state.balance.creditMoney,
                        state.balance.lockMoney
                    )
                    // The shown total is creditMoney plus lockMoney. For example, 100.5 credit and
                    // 20 locked gives "120.50", or "120,50" in a comma-decimal locale.
                    binding.tvMainAccountBalance.text = "%.2f".format(Locale.getDefault(), totalBalance)

                    //预估提现金额
                    binding.tvValidBalance.text = "%.2f".format(Locale.getDefault(), state.balance.creditMoney)
                    //冻结金额
                    if (state.balance.lockMoney > 0F) {
                        // Only a positive lockMoney is formatted. Zero or negative values show the
                        // literal "0.00", which always uses a dot.
                        binding.tvFreezeBalance.text = "%.2f".format(Locale.getDefault(), state.balance.lockMoney)
                    } else {
                        binding.tvFreezeBalance.text = "0.00"
                    }

                    //停止播放动画
                    binding.lottieBalance.cancelAnimation()
                    // Success stops the endless loop started in the Loading branch, clears its
                    // listeners and hides the animation.
                    binding.lottieBalance.removeAllUpdateListeners()
                    binding.lottieBalance.gone()
                }
                is BalanceState.Loading -> {
                    //开始播放动画,并隐藏金额显示
                    binding.lottieBalance.visible()
                    // Loading hides the amount text. Only the Success and Error branches make it
                    // visible again.
                    binding.tvMainAccountBalance.gone()
                    // With INFINITE repeats the animation runs until a Success or Error state
                    // cancels it.
                    binding.lottieBalance.repeatCount = LottieDrawable.INFINITE
                    binding.lottieBalance.playAnimation()
                }
                is BalanceState.Error -> {
                    // Error zeroes all three amounts, so "withdraw all" then parses 0.
                    binding.tvMainAccountBalance.text = "0.00"
                    binding.tvValidBalance.text = "0.00"
                    binding.tvFreezeBalance.text = "0.00"

                    //停止播放动画
                    binding.lottieBalance.gone()
                    binding.tvMainAccountBalance.visible()
                    binding.lottieBalance.cancelAnimation()
                    binding.lottieBalance.removeAllUpdateListeners()
                }
                is BalanceState.NotLoggedIn -> {
                    binding.tvMainAccountBalance.text = "0.00"
                    binding.tvValidBalance.text = "0.00"
                    binding.tvFreezeBalance.text = "0.00"
                }
                else -> {
                    // 其他状态
                    binding.tvMainAccountBalance.text = "0.00"
                    binding.tvValidBalance.text = "0.00"
                    binding.tvFreezeBalance.text = "0.00"
                }

            }
        }

        // The two launches are separate child coroutines, so UI events and the pending-record
        // stream are collected concurrently.
        launchWhenStarted {

            // 监听弹窗/跳转等事件
            launch {
                // collectLatest cancels an unfinished handler when a newer event arrives; none of
                // these branches suspends, so in practice each one completes.
                withdrawViewModel.uiEvent.collectLatest { event ->
                    when (event) {


                        //显示toast
                        is UiEvent.ShowToast -> {
                            // showCustomToast is an extension declared inside ToastUtils, hence
                            // the with(ToastUtils) wrapper around the activity receiver.
                            activity?.let { with(ToastUtils) { it.showCustomToast(event.message) } }
                        }

                        //显示弹窗
                        is UiEvent.ShowDialog -> {
                            // Every ShowDialog event uses the one-key take-back title; only the
                            // message comes from the event.
                            val dialog = CommonAlertDialogFragment.newInstance(
                                title = getString(R.string.one_key_take_back_title),
                                message = event.message,
                                rightButton = getString(R.string.i_got_it)
                            )
                            dialog.show(childFragmentManager, "CommonAlertDialog")
                        }

                        //提现成功
                        is UiEvent.OnWithdrawSuccess -> {
                            // Without a selected account the success event is dropped.
                            // return@collectLatest ends only this event's handling, and collection
                            // continues.
                            val model = withdrawViewModel.curSelectAccountModel ?: return@collectLatest
                            // 根据货币类型显示手续费
                            val networkFee: String? = when {
                                // A network fee is read from withdrawalAmountLimit only for USDT
                                // and UBIT accounts; other types pass a null fee extra.
                                model.isUSDT -> withdrawViewModel.withdrawalAmountLimit?.usdtFee
                                model.isUBIT -> withdrawViewModel.withdrawalAmountLimit?.ubitFee
                                else -> null
                            }

                            // 根据类型跳转目标
                            if (model.isBankCard || model.isAlipay) {
                                // Bank card and Alipay withdrawals open the progress page and
                                // finish the host activity. Other types open the success page and
                                // leave this screen in place.
                                getPostcard("/mine/recharegewithdraw/withdraw/detail/withdrawProgress").navigation()
                                activity?.finish()
                            } else {
                                // 其他类型跳转成功页
                                getPostcard("/mine/recharegewithdraw/withdraw/detail/withdrawalSuccessful")
                                    .withString("resultDesc", event.orderId ?: "")
                                    .withString("withdrawAmount", withdrawViewModel.withdrawAmount) // 提现金额
                                    .withParcelable("selectModel", model) // 提现账号实体类
                                    .withString("networkFee", networkFee) // 提现手续费
                                    .withString("usdtActualAmountText", withdrawViewModel.usdtActualAmountText) // 实际到账
                                    .navigation()
                            }
                        }

                        //显示load弹窗
                        is UiEvent.ShowLoading -> {
                           // LoadingDialog.getInstance is keyed by the activity; nothing is shown
                           // once the fragment is detached and activity is null.
                           activity?.let {
                               LoadingDialog.getInstance(it).display()
                           }
                        }

                        //关闭load弹窗
                        is UiEvent.HideLoading -> {
                            // Hide goes through the same getInstance(activity) lookup as the show
                            // branch.
                            activity?.let {
                                LoadingDialog.getInstance(it).disappear()
                            }
                        }
                        else -> {}
                    }
                }
            }

            // 监听未完成的提款记录
            launch {
                // Null emissions are ignored. Each non-null record shows a new blocking dialog
                // that carries the record to the progress page.
                withdrawViewModel.unconfirmedWithdrawDetail.collect { detailResponse ->
                    detailResponse?.let {
                        // Both buttons finish the activity and cancelable is false, so the user
                        // cannot keep using this screen while an unconfirmed withdrawal exists.
                        CommonAlertDialogFragment.newInstance(
                            title = getString(R.string.kind_tips),
                            message = SpanUtils().append(getString(R.string.system_found_you_have))
                                .append(getString(R.string.unconfirmed_withdrawal))
                                .setForegroundColor(getColorFromRes(R.color.jxf_colorAccent))
                                .append(getString(R.string.please_complete_before_withdrawal))
                                .create(),
                            leftButton = getString(R.string.cancel),
                            rightButton = getString(R.string.goto_handle),
                            onLeftClick = { activity?.finish() },
                            onRightClick = {
                                getPostcard("/mine/recharegewithdraw/withdraw/detail/withdrawProgress")
                                    .withParcelable("withdrawal_progress", it).navigation()
                                activity?.finish()
                            },
                            cancelable = false
                        ).show(childFragmentManager, "showUndoneRecord")
                    }
                }
            }
        }
        // These collectors run under the base helper's resumed-state scope, separate from the
        // started-state block above.
        launchWhenResumed {
            //监听添加或者更新事件事件
            launch {
                // After BankCardAdded, user info is refetched and the chooser refresh waits 300
                // ms. Under collectLatest, a second event inside that delay cancels the first
                // refresh.
                UserEventbus.events.collectLatest { event ->
                    when (event) {
                        is UserEvent.BankCardAdded -> {
                            // 提交请求
                            withdrawViewModel.fetchUserInfo()

                            // 等一个小延迟
                            delay(300)

                            // 尝试更新已显示的弹窗
                            updateDialogIfShowing()
                        }
                        else -> {
                            // 忽略其他事件
                        }
                    }
                }
            }


            //当提现账号数据变化时候
            launch {
                // Every emission of withdrawalAccountModels re-pushes the full account list into
                // the chooser if it is still attached.
                withdrawViewModel.withdrawalAccountModels.collectLatest {
                    // 尝试更新已显示的弹窗
                    updateDialogIfShowing()
                }
            }
        }
    }

    /**
     * Using viewLifecycleOwner ties layout LiveData to the view, so bindings stop when the view is
     * destroyed even if the fragment lives on.
     */
    override fun initView() {
        super.initView()
        //绑定xml
        binding.apply {
            lifecycleOwner = viewLifecycleOwner    // LiveData 绑定
            viewModel = withdrawViewModel              // 使用 ViewModel
        }

        // 提现说明, 高亮中间部分
        binding.tvWithdrawStrategy.text =
            SpanUtils().append(getString(R.string.instructions_for_withdrawal_01))
                .append(getString(R.string.instructions_for_withdrawal_02))
                .setForegroundColor(getColorFromRes(R.color.jxf_colorAccent))
                .append(getString(R.string.instructions_for_withdrawal_03))
                .create()
        // 银行提现保险
        binding.tvBankInsurance.text =
            SpanUtils().append(UiUtils.getStringById(R.string.bank_withdrawal_with_insurance))
                .append(" ")
                .append(UiUtils.getStringById(R.string.show_more_with_arrow))
                .setForegroundColor(getColorFromRes(R.color.jxf_colorAccent))
                .setUnderline().create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field keeps the chooser from being referenced after its host view is gone;
        // updateDialogIfShowing then does nothing.
        chooseWithdrawTypeDialog = null
    }

    /**
     * This runs on every resume, including returns from binding, progress or web pages, so the
     * balance and pending withdrawals are re-queried each time.
     */
    override fun onResume() {
        super.onResume()
        // 刷新余额
        withdrawViewModel.refreshBalance(true, false)
        // 查询提现记录
        withdrawViewModel.getWithdrawalProgress()
    }

    /**
     * 选择银行卡后, 如果有限制, 弹窗提示
     */
    private fun showAccountLimitDialog() {
        // The fixed tag gives this alert a name in childFragmentManager.
        CommonAlertDialogFragment.newInstance(
            title = getString(R.string.kind_tips),
            message = getString(R.string.tips_sorry_limit),
            rightButton = getString(R.string.i_got_it)
        ).show(childFragmentManager, "account_limit_dialog")
    }

    /**
     * 未编辑支付宝收款码跳转到绑定支付宝页
     */
    private fun showAlipayQRCodeBindingDialog() {
        // The confirm button navigates to the Alipay binding route without a model extra, unlike
        // the chooser's Alipay path, which passes the account.
        CommonAlertDialogFragment.newInstance(
            title = getString(R.string.kind_tips),
            message = getString(R.string.withdrawal_update_qrcode_tips),
            leftButton = getString(R.string.cancel),
            rightButton = getString(R.string.withdrawal_update_qrcode_complete),
            onRightClick = {
                navigateToPath("/mine/bindAlipay")
            }).show(childFragmentManager, "alipay_bind_qr")
    }

    /**
     * 显示验证提款密码的弹窗
     */
    private fun showVerifyWithdrawalPwdDialog() {
        // Returns silently when no account is selected, so no dialog opens.
        val model = withdrawViewModel.curSelectAccountModel ?: return
        // Whether SMS is required is decided per account by the view model and passed to the
        // dialog as a boolean extra.
        val requiresSmsVerification = withdrawViewModel.requiresSmsVerification(model)

        (getPostcard(
                "/mine/recharegewithdraw/withdraw/dialog/vertifyWithdrawPwdDialogDialogFragment"
            )
            .withParcelable("selectModel", model)
            .withString("withdrawAmount", withdrawViewModel.withdrawAmount)
            .withString("usdtActualAmountText", withdrawViewModel.usdtActualAmountText)
            .withBoolean("requiresSmsVerification", requiresSmsVerification)  // 是否需要短信验证
            .navigation() as? VerifyWithdrawPwdDialog)?.apply {
                    //显示弹窗
                    this.showOnce(this@WithdrawMainFragment.childFragmentManager, "VerifyWithdrawPwdDialog")
                    //监听弹窗回调结果
                    this.setOnItemSelectListener(object : VerifyWithdrawPwdDialog.OnItemSelectListener {
                        // The password and the optional SMS code go straight to the view model.
                        // The smsCode is null when the dialog does not supply one.
                        override fun onItemSelected(pws: String, smsCode: String?) {
                            //发起提现
                            withdrawViewModel.withdrawal(pws, smsCode)
                        }
                    })
                }
    }

    //显示输入提款密码的弹窗
    private fun showWithdrawalPasswordDialog() {
        // With no selected account the submit tap has no effect.
        val model = withdrawViewModel.curSelectAccountModel ?: return

        // 只有支付宝需要二维码, 其他直接提现
        if (model.isAlipay && model.alipayQrCode.isNullOrEmpty()) {
            // Only an Alipay account whose alipayQrCode is null or empty is detoured. Every other
            // account type goes straight to password verification.
            showAlipayQRCodeBindingDialog()
        } else {
            showVerifyWithdrawalPwdDialog()
        }
    }

    // 尝试刷新已显示的弹窗
    private fun updateDialogIfShowing() {
        // Does nothing unless a chooser reference is held. Both callers (the bank-card event and
        // account-list changes) rely on this no-op when no dialog is open.
        chooseWithdrawTypeDialog?.let { dialog ->
            // 判断 Fragment 是否还活着
            if (!dialog.isAdded || dialog.isRemoving) {
                // A detached or removing dialog can no longer take updates, so the reference is
                // dropped and later calls skip it.
                chooseWithdrawTypeDialog = null
                return
            }

            // Any exception from updateAccountList is swallowed, and the reference is released so
            // later updates are not attempted on that instance.
            try {
                dialog.updateAccountList(
                    withdrawViewModel.getAllWithdrawAccounts(),
                    withdrawViewModel.curSelectAccountModel?.id
                )
            } catch (e: Exception) {
                // 更新失败时释放弹窗引用
                chooseWithdrawTypeDialog = null
            }
        }

    }

}
