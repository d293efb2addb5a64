/*
 * Screen that removes a saved payout account passed in through the route argument "model", after
 * the user passes a check. For a bank card it asks for the login password and calls
 * unBindBankCard. Otherwise a phone dialog asks the view model which check to show: a slider
 * captcha (answered in generateCaptchaListener) or a digit-code dialog (renderNumberCaptchaView).
 * Both then request an SMS code, and confirming the code calls verifyPhone for Alipay or
 * unBindUsdtWallet for anything else. initObservers reacts to the view model's events: success
 * posts two bus events and closes the screen, and a toast event shows its message.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.hwangjr.rxbus.RxBus
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.databinding.ActivityUnbindBankCardBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.event.UnboundBankCardEvent
import com.mt.jxf.event.UserEvent
import com.mt.jxf.event.UserEventbus
import com.mt.jxf.ui.common.dialog.LoginPwdDialog
import com.mt.jxf.ui.common.dialog.PhoneVerifyDialog
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/mine/unbindBankCard")
class UnBindBankCardActivity :
        Hilt_UnBindBankCardActivity<ActivityUnbindBankCardBinding>(R.layout.activity_unbind_bank_card) {

    /**
     * Filled from the route extra named "model". While it is null, the Next button does nothing
     * and initView never passes it to the view model.
     */
    @JvmField
    @Autowired(required = true, name = "model")
    var model: BankCardModel? = null

    /**
     * Scoped to this activity, so the PhoneVerifyDialog below gets this same instance.
     */
    private val unBindBankCardViewModel: UnBindBankCardViewModel by viewModels()

    /**
     * Handles the slider captcha result once the user solves it.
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
                // Only a non-empty token asks for an SMS code. The phone falls back to an empty
                // string when no user info is cached, and the third argument stays empty because
                // this path has no digit code.
                if (!validate.isNullOrEmpty()) {
                    unBindBankCardViewModel.getSmsVerificationCode(
                            GlobalCache.instance.userInfo?.phone ?: "",
                            validate,
                            ""
                    )
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.run {
            title.backButton.debounceClick { finish() }

            // The kind of check depends on the model: a password for bank cards, a phone code for
            // all others.
            btnNext.debounceClick {
                model?.let {
                    if (it.isBankCard) {
                        // A null password is sent as an empty string.
                        LoginPwdDialog.newInstance().setCallback { pwd ->
                                    unBindBankCardViewModel.unBindBankCard(pwd ?: "")
                                }
                                .show(supportFragmentManager, "LoginPwdDialog")
                    } else {
                        PhoneVerifyDialog.newInstance(unBindBankCardViewModel).setOnGetCodeListener {
                                    // The view model picks the check: the slider callback, or
                                    // another type that is passed on to the digit-code dialog.
                                    unBindBankCardViewModel.fetchVerifyType(
                                            onSliderCaptcha = { renderCaptchaView() },
                                            onOtherVerify = { type -> renderNumberCaptchaView(type) }
                                    )
                                }
                                .setOnVerifyConfirmListener { phone, code ->
                                    if (it.isAlipay) {
                                        // Alipay accounts are removed through phone verification
                                        // with the entered phone and code.
                                        unBindBankCardViewModel.verifyPhone(phone, code)
                                    } else {
                                        // Non-Alipay, non-bank-card accounts send only the code.
                                        unBindBankCardViewModel.unBindUsdtWallet(code)
                                    }
                                }
                                .show(supportFragmentManager, "PhoneVerifyDialog")
                    }
                }
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // Collection runs only while the screen is at least STARTED and restarts when it
            // returns, so no event is handled while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    unBindBankCardViewModel.uiEvent.collect {
                        if (it is UiEvent.OnSuccess) {
                            // The user event goes out 50 ms later outside the activity's
                            // lifecycle, while the RxBus event below is posted at once, before
                            // finish().
                            GlobalScope.launch(Dispatchers.Main) {
                                delay(50)
                                UserEventbus.post(UserEvent.BankCardAdded)
                            }
                            // Carries the id of the account held in the view model, or an empty
                            // string if none is set.
                            RxBus.get().post(UnboundBankCardEvent(unBindBankCardViewModel.bankInfo.value?.id?: ""))
                            // Finishing right after posting means no later events from this view
                            // model are collected here.
                            finish()
                        } else if (it is UiEvent.ShowToast) {
                            this@UnBindBankCardActivity.showCustomToast(it.message)
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.run {
            StatusBarUtils.setTranslucentForImageView(this@UnBindBankCardActivity, 0, statusBar)
            ThemeManager.updateStatusBar(this@UnBindBankCardActivity)
            // Needed so binding expressions that read the view model follow this activity's
            // lifecycle.
            lifecycleOwner = this@UnBindBankCardActivity
            viewModel = unBindBankCardViewModel
            title.titleText.text = getString(R.string.manager_card)
        }

        // Stores the account in the view model; its id is what the success event later posts.
        model?.let { unBindBankCardViewModel.setBankInfo(it) }
    }

    fun renderNumberCaptchaView(validateSwitch: String?) {
        // The route's "type" argument tells the dialog which verification type the view model
        // returned.
        val digitalVerifyCodeDialog = getPostcard("/app/digitalCodeDialogFragment")
            .withString("type", validateSwitch)
            .navigation() as DigitalVerifyCodeDialog
        digitalVerifyCodeDialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeEntered(code: String?) {
                // An empty or null entry is ignored and no SMS request is made.
                if (code.isNullOrEmpty()) {
                    return
                }
                unBindBankCardViewModel.getSmsVerificationCode(GlobalCache.instance.userInfo?.phone?: "", "", code)
            }
        })
        // Added through the base class helper under the tag "code".
        this.addDialogFragmentToContent(digitalVerifyCodeDialog, "code")
    }

}
