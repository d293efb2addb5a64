/*
 * Runs the phone check shown when a withdrawal is made from a new device: it shows the masked
 * bound number, sends an SMS code and validates the code the user types. On start the presenter
 * loads the user's phone, which calls showMessage2. That asks for the verification type, and
 * showVerify opens either a captcha or a digital code dialog. Whichever one passes fills one of
 * verifyCode or validateToken and requests the SMS; on success showErrorMessage starts the resend
 * countdown. Confirm sends the typed code with that same field, and hideLoading2 posts a
 * ValidateSuccessEvent and closes the screen.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.main

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.DebounceClickListener
import com.norvonor.sport.ui.utils.ToastUtils
import com.hwangjr.rxbus.RxBus
import com.mt.jxf.R
import com.mt.jxf.databinding.VerifyForNewDeviceFragmentBinding
import com.mt.jxf.event.ValidateSuccessEvent
import com.mt.jxf.ui.base.BaseTitleFragment
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.utils.CaptchaListenerAdapter
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.ui.utils.UiUtils
import com.netease.nis.captcha.CaptchaListener

@Route(path = "/withdrawal/validateNewDeviceFragment")
class VerifyForNewDeviceFragment : BaseTitleFragment<VerifyForNewDeviceContract.VerifyForNewDevicePresenter, VerifyForNewDeviceFragmentBinding>(),
    VerifyForNewDeviceContract.VerifyForNewDeviceView {

    /**
     * Marked for the router to fill from the "title" argument; shown in tvVerifyTitle, and null
     * leaves that view empty.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    /**
     * Set by the digital code dialog path and cleared by the captcha path, so at most one of this
     * and validateToken is non-null when confirm sends both.
     */
    var verifyCode: String? = null
    var validateToken: String? = null
    /**
     * Order matters: the binding must exist before the title is set, and onVerifyResult starts the
     * chain that shows the prompt without any tap.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        binding!!.tvVerifyTitle.text = title

        mPresenter!!.onVerifyResult()
        initClicks()
        bindInputWatcher()
    }

    /**
     * A single debounced listener serves all four views and dispatches by view id.
     */
    fun initClicks() {
        object : DebounceClickListener(block = {
            when (it.id) {
                // Re-runs the type lookup, so every resend passes through a new captcha or dialog
                // before another SMS is requested.
                R.id.tv_get_code -> mPresenter?.getVerifyType()
                R.id.tv_phone_number_invalid, R.id.tv_phone_number_invalid_operate -> navigateToPath("/customerService/customerServiceCenter")
                R.id.btn_confirm -> {
                    // This local shadows the field, which is why the next line reaches the field
                    // through the qualified this.
                    val verifyCode = UiUtils.getTrimmedEditText(binding?.etCode)
                    mPresenter?.validateSmsCode(verifyCode, validateToken, this@VerifyForNewDeviceFragment.verifyCode)
                }
                else -> {}
            }
        }) {}.apply {
            binding!!.tvGetCode.setOnClickListener(this)
            binding!!.tvPhoneNumberInvalid.setOnClickListener(this)
            binding!!.tvPhoneNumberInvalidOperate.setOnClickListener(this)
            binding!!.btnConfirm.setOnClickListener(this)
        }
    }
    /**
     * Called by the presenter after an SMS send succeeds. It shows the "sent" text and starts a
     * 60-second countdown on tvGetCode. An empty phone, or an empty masked form, returns before
     * any text or countdown.
     */
    override fun showErrorMessage(boundPhoneNum: String?) {
        if (TextUtils.isEmpty(boundPhoneNum) || TextUtils.isEmpty(UiUtils.maskPhoneNumber(boundPhoneNum))) return
        val text = getString(R.string.withdrawal_verify_phone_sended, UiUtils.maskPhoneNumber(boundPhoneNum))
        val sStr = SpannableString(text)
        val colorSpan = ForegroundColorSpan(UiUtils.getColor2(R.color.color_0A84FF))
        // The span runs from the start of the masked number to the end of the text, so any text
        // after the number is coloured as well; if the number ends the string, only the number is
        // coloured.
        sStr.setSpan(colorSpan, text.indexOf(UiUtils.maskPhoneNumber(boundPhoneNum)), text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.tvCodeSendTo.text = sStr
        TimingUtil.startReacquireCountdown(60, binding!!.tvGetCode, this)
    }

    /**
     * Called once the user's phone is known; it shows the "will send" text and then asks for the
     * verification type straight away.
     */
    override fun showMessage2(boundPhoneNum: String?) {
        if (TextUtils.isEmpty(boundPhoneNum) || TextUtils.isEmpty(UiUtils.maskPhoneNumber(boundPhoneNum))) return
        val text = getString(R.string.withdrawal_verify_phone_will_send, UiUtils.maskPhoneNumber(boundPhoneNum))
        val sStr = SpannableString(text)
        val colorSpan = ForegroundColorSpan(UiUtils.getColor2(R.color.color_0A84FF))
        sStr.setSpan(colorSpan, text.indexOf(UiUtils.maskPhoneNumber(boundPhoneNum)), text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.tvCodeSendTo.text = sStr
        mPresenter!!.getVerifyType()
    }

    override fun generatePresenter(): VerifyForNewDeviceContract.VerifyForNewDevicePresenter? {
        return VerifyForNewDevicePresenterImpl()
    }

    override fun getTitleText(): Int {
        return R.string.security_authentication
    }

    override fun getBackIconRes(): Int {
        return R.mipmap.close_fork5
    }

    override fun showVerify(verifyType: String?) {
        // Type "2" uses the captcha view, any other type the digital code dialog
        if ("2" == verifyType) {
            renderCaptchaView()
        } else {
            // Built through the router with the type as an argument; the cast assumes that path
            // resolves to a DigitalVerifyCodeDialog.
            val dialog = getPostcard("/app/digitalCodeDialogFragment").withString("type", verifyType)
                .navigation() as DigitalVerifyCodeDialog
            dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
                override fun onCodeEntered(code: String?) {
                    verifyCode = code
                    validateToken = null
                    // The entered digits go in the image-code argument, and the captcha argument
                    // is null.
                    mPresenter?.sendVerifyCode(null, code)
                }

            })
            addDialogFragmentToContent(dialog, "code")
        }
    }

    /**
     * Despite its name, this is called on successful validation. It posts the code still in
     * etCode, shows a toast and closes the view.
     */
    override fun hideLoading2() {
        val validateSuccessEvent = ValidateSuccessEvent()
        validateSuccessEvent.setValidateResult(UiUtils.getTrimmedEditText(binding!!.etCode))
        RxBus.get().post(validateSuccessEvent)
        ToastUtils.showCustomToast(getString(R.string.phone_verify_success))
        finishView()
    }

    override fun generateCaptchaListener(): CaptchaListener? {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String?, validate: String?, msg: String?, captchaType: String?, errorValidate: String?) {
                super.onValidate(result, validate, msg, captchaType, errorValidate)
                // Returns if the fragment is detached or the captcha produced no validate value,
                // so neither field changes.
                if (activity == null || TextUtils.isEmpty(validate)) return
                verifyCode = null
                validateToken = validate
                // The request runs on the UI thread, not on the thread of the captcha callback.
                activity?.runOnUiThread { mPresenter!!.sendVerifyCode(validate, null) }
            }
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VerifyForNewDeviceFragmentBinding? {
        return VerifyForNewDeviceFragmentBinding.inflate(inflater, parent, false)
    }

    /**
     * Confirm is enabled only while etCode has text; the state changes only on edits, not when the
     * watcher is attached.
     */
    fun bindInputWatcher() {
        if (binding != null && binding!!.etCode != null) {
            binding!!.etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding!!.btnConfirm.isEnabled = UiUtils.allEditTextsNotEmpty(binding!!.etCode)
                }
            })
        }
    }
}
