/*
 * Binds a cryptocurrency wallet address of the kind chosen by walletType, confirmed by an SMS code
 * sent to the phone held in GlobalCache. The address reaches walletViewModel by typing, pasting or
 * a camera scan. Before an SMS code is requested, the user passes either a captcha, whose token
 * arrives in generateCaptchaListener, or a numeric code dialog opened by renderNumberCaptchaView.
 * Confirming the next-button dialog sends the account name, address, phone and code to
 * bindWalletCard. The view model answers through uiEvent, which initObservers collects only while
 * the screen is started, to show errors, run the resend countdown and close the screen on success.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.databinding.ActivityBindUsdtWalletBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.event.UserEvent
import com.mt.jxf.event.UserEventbus
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.mine.personal.withdraw.bank.scan.AddScanActivity
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.widget.LoadingDialog
import com.norvonor.sport.ui.utils.ToastUtils
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/mine/bindUsdt")
class BindUsdtActivity : Hilt_BindUsdtActivity<ActivityBindUsdtWalletBinding>(R.layout.activity_bind_usdt_wallet) {

    /**
     * Marked for ARouter to fill from the "walletType" route extra, and stays 3 when not filled.
     * It sets the titles, chain text and hints in renderEditText, and picks the message for the
     * already-bound error.
     */
    @JvmField
    @Autowired(name = "walletType")
    var walletType = 3 //用户绑定的虚拟货币类型

    internal val walletViewModel: AddBankCardViewModel by viewModels()
    /**
     * Registered as a field initializer because the result API requires registration before the
     * activity is started. A result other than RESULT_OK, such as a cancelled scan, leaves the
     * address untouched. An OK result with no "scanResult" extra writes an empty string to both
     * the field and the view model.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val scanResult = result.data?.getStringExtra("scanResult") ?: ""
            binding.etWalletAddress.setText(scanResult)
            walletViewModel.inputWalletAdress(scanResult)
        }
    }

    /**
     * Reads alipayPhone.value for the masked phone label, so initView must call setAlipayPhone
     * before this.
     */
    private fun renderEditText() {
        walletViewModel.run {
            binding.tvPhone.text = UiUtils.maskPhoneNumber(alipayPhone.value)
            binding.llVerifyCode.leftText.setTextColor(this@BindUsdtActivity.getColorFromRes(R.color.color_text_primary))
            binding.llVerifyCode.showSmsViewNoIcon(3)
            binding.tvWalletType.text = getWalletTypeName(walletType)
            binding.tvWalletChain.text = getWalletChainText(walletType)
            binding.etWalletAddress.hint =
                getString(R.string.pls_enter_wallet_address, getWalletToolbarTitle(walletType))
            binding.tvTopTip.text = getString(
                R.string.add_withdrawal_account_usdt_hint,
                getWalletToolbarTitle(walletType).uppercase()
            )
        }
    }

    override fun generateCaptchaListener(): CaptchaListener =
        object : CaptchaListenerAdapter() {
            override fun onValidate(
                result: String?, validate: String?, msg: String?,
                captchaType: String?, errorValidate: String?
            ) {
                super.onValidate(result, validate, msg, captchaType, errorValidate)
                // An SMS code is requested only when the validate token is non-empty. The token is
                // sent with an empty validateCode, the reverse of the numeric dialog path in
                // renderNumberCaptchaView.
                if (!validate.isNullOrEmpty()) {
                    walletViewModel.getSmsVerificationCode(
                        GlobalCache.instance.userInfo?.phone
                            ?: "", validateCode = "", validate = validate
                    )
                }
            }
        }

    override fun initListeners() {
        super.initListeners()
        binding.run {
            //头部返回按钮啊
            title.backButton.debounceClick {
                // Leaving asks for confirmation first. Cancel keeps the form, and only the right
                // button finishes the activity.
                CommonAlertDialogFragment.newInstance(
                    getString(R.string.kind_tips), getString(
                        R.string.action_back_give_up_add_wallet, walletViewModel.getWalletToolbarTitle(
                            walletType
                        ).uppercase()
                    ),
                    leftButton = getString(R.string.cancel),
                    rightButton = getString(R.string.sure),
                    onRightClick = {
                        finish()
                    }
                ).show(supportFragmentManager, "CommonAlertDialog")
            }
            tvPaste.debounceClick {
                UiUtils.pasteClipboardIntoEditText(this@BindUsdtActivity, binding.etWalletAddress)
            }
            ivScan.debounceClick {
                // onCompletePermission opens the scanner without checking the event id, so the 0
                // passed here is not inspected anywhere in this class.
                handlePermission(0, android.Manifest.permission.CAMERA)
            }
            tvReceiveCode.debounceClick {
                CommonAlertDialogFragment.newInstance(
                    getString(R.string.sms_not_received_message)
                    , getString(R.string.sms_not_received_message_tip),
                    rightButton = getString(R.string.contact_customer_service),
                    onRightClick = {
                        ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
                    }
                ).show(supportFragmentManager, "CommonAlertDialog")
            }
            llVerifyCode.etCenter.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Keeps the view model's copy of the code current on each edit. bindWalletCard
                    // below still reads the code straight from this field.
                    walletViewModel.setAlipayPhoneCode(s.toString())
                }
            })
            llVerifyCode.setRightClick {
                // fetchVerifyType decides which challenge is shown. The first callback opens the
                // captcha, whose result comes back through generateCaptchaListener. The second
                // opens the numeric dialog with the value passed back.
                walletViewModel.fetchVerifyType({ renderCaptchaView() }, {
                    renderNumberCaptchaView(it)
                })
            }
            etWalletAddress.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Fires for typing, pasting and the scan result's setText alike, so
                    // walletAdress follows the field. bindWalletCard reads the address from
                    // walletAdress rather than from the field.
                    walletViewModel.inputWalletAdress(s.toString())
                }
            })
            btnNext.debounceClick {
                // The entered address is repeated as the second message so the user can check it.
                // Nothing is sent unless the right button is pressed, and then both setters run on
                // the view model before bindWalletCard is called with the same walletType.
                CommonAlertDialogFragment.newInstance(
                    getString(R.string.kind_tips),
                    getString(R.string.please_check_and_confirm_wallet_information),
                    secondMessage = binding.etWalletAddress.text.toString(),
                    leftButton = getString(R.string.cancel),
                    rightButton = getString(R.string.sure),
                    onRightClick = {
                        walletViewModel.setWalletBankNameParams(walletType)
                        walletViewModel.setWithdrawProtocol(walletType)
                        walletViewModel.bindWalletCard(
                            this@BindUsdtActivity,
                            GlobalCache.instance.userInfo?.accountName ?: "",
                            walletViewModel.walletAdress.value,
                            GlobalCache.instance.userInfo?.phone ?: "",
                            GlobalCache.instance.userInfo?.phoneCode,
                            binding.llVerifyCode.etCenter.text.toString(),
                            walletType
                        )
                    }
                ).show(supportFragmentManager, "CommonAlertDialog")
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled when it
            // stops. Events emitted while the screen is stopped are therefore not seen by this
            // collector.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    walletViewModel.uiEvent.collect { event ->
                        when (event) {
                            is UiEvent.OnSuccess -> {
                                // Posted outside the activity's lifecycle, so neither the stop
                                // nor the destroy that follow finish() cancels it.
                                GlobalScope.launch(Dispatchers.Main) {
                                    // The 50 ms delay means BankCardAdded is posted after finish()
                                    // below has already run for this screen.
                                    delay(50)
                                    UserEventbus.post(UserEvent.BankCardAdded)
                                }
                                finish()
                            }

                            is UiEvent.OnError -> {
                                // Error code "10004" shows a dialog instead of a toast. Wallet
                                // types 3 and 11 use alredy_bind_wallet and every other type uses
                                // the _usdt variant. For example, walletType 3 fills
                                // alredy_bind_wallet with the uppercased toolbar title.
                                if (event.code == "10004") {
                                    val walletTitle = walletViewModel.getWalletToolbarTitle(walletType).uppercase()
                                    val content = if (walletType == 3 || walletType == 11) {
                                        getString(R.string.alredy_bind_wallet, walletTitle)
                                    } else {
                                        getString(R.string.alredy_bind_wallet_usdt, walletTitle)
                                    }
                                    CommonAlertDialogFragment.newInstance(
                                        getString(R.string.kind_tips), content, rightButton = getString(R.string.i_got_it)
                                    ).show(supportFragmentManager, "CommonAlertDialog")
                                } else {
                                    // Every other error code shows only the server's message.
                                    ToastUtils.showCustomToast(event.message, context = this@BindUsdtActivity)
                                }
                            }

                            is UiEvent.ShowToast -> {
                                ToastUtils.showCustomToast(event.message, context = this@BindUsdtActivity)
                            }

                            is UiEvent.VerifyCodeDownTime -> {
                                // Starts a 60-second countdown shared by the get-code button and
                                // the receive-code hint.
                                TimingUtil.startReacquireCountdownWithHint(
                                    60, binding.llVerifyCode.tvGetCode, binding.tvReceiveCode, this@BindUsdtActivity
                                )
                            }

                            is UiEvent.ShowLoading -> {
                                LoadingDialog.getInstance(this@BindUsdtActivity).display()
                            }

                            is UiEvent.HideLoading -> {
                                LoadingDialog.getInstance(this@BindUsdtActivity).disappear()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        // Setting the lifecycle owner lets the layout's observable bindings update with this
        // activity's lifecycle. The viewModel variable exposes walletViewModel to the layout's
        // expressions.
        binding.lifecycleOwner = this
        binding.viewModel = walletViewModel
        binding.title.titleText.text = getString(
            R.string.bind_usdt_wallet, walletViewModel.getWalletToolbarTitle(walletType).uppercase()
        )
        //渲染页面数据
        val phone = GlobalCache.instance.userInfo?.phone ?: ""
        // An empty string is stored when no user info is cached. This call has to come before
        // renderEditText, which reads it back.
        walletViewModel.setAlipayPhone(phone)
        renderEditText()
    }

    override fun onCompletePermission(eventId: Int) {
        super.onCompletePermission(eventId)
        // The scanner is told this is not a bank card scan. Its text comes back through
        // scanLauncher, which fills the address.
        val intent = Intent(this, AddScanActivity::class.java).apply {
            putExtra("isScanBankCard", false)
        }
        scanLauncher.launch(intent)
    }

    fun renderNumberCaptchaView(validateSwitch: String?) {
        // The route result is cast to DigitalVerifyCodeDialog. validateSwitch is passed to the
        // dialog as the "type" extra.
        val dialog = getPostcard("/app/digitalCodeDialogFragment")
            .withString("type", validateSwitch).navigation() as DigitalVerifyCodeDialog
        dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeEntered(value: String?) {
                // Empty entries are ignored. The entered value is sent as validateCode with an
                // empty validate, the opposite of the captcha path.
                if (!value.isNullOrEmpty()) {
                    walletViewModel.getSmsVerificationCode(
                        phoneNumber = GlobalCache.instance.userInfo?.phone ?: "",
                        validateCode = value,
                        validate = ""
                    )
                }
            }
        })
        // The dialog is attached to the content under the tag "code" rather than shown through
        // supportFragmentManager.
        addDialogFragmentToContent(dialog, "code")
    }
}
