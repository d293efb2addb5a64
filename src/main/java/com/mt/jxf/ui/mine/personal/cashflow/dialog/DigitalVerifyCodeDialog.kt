/*
 * Dialog that shows a server-issued code drawn as an image, beside a field where the user types it
 * back. onViewReady wires the listeners, builds the Captcha renderer and asks the presenter for a
 * code, and the presenter then calls showValidateCode to draw it. Tapping the image fetches a
 * fresh code. Once four characters are typed, the text goes to the CallBack set through
 * setCallBack and the dialog closes.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.welvarix.commonlibrary.utils.DensityUtil
import com.mt.jxf.databinding.DialogDigitalCodeBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeContract.DigitalVerifyCodePresenter
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeContract.DigitalVerifyCodeView
import com.mt.jxf.ui.utils.Captcha

@Route(path = "/app/digitalCodeDialogFragment")
class DigitalVerifyCodeDialog :
    BaseDialogFragment<DigitalVerifyCodePresenter, DialogDigitalCodeBinding>(), DigitalVerifyCodeView {

    /**
     * This is an injected route extra, and the value "3" turns on the second createBitmap flag.
     */
    @JvmField
    @Autowired(name = "type")
    var verifyType: String? = null

    private var captcha: Captcha? = null
    private var callBack: CallBack? = null
    override fun showValidateCode(validateCode: String?) {
        // captcha is null until onViewReady builds it, so a code that arrives before then gives a
        // null bitmap and an empty image.
        val bitmap: Bitmap? = captcha?.createBitmap(validateCode, verifyType == "3")
        binding?.codeImage?.setImageBitmap(bitmap)
    }

    override fun generatePresenter(): DigitalVerifyCodePresenter {
        return DigitalVerifyCodePresenterImp()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDigitalCodeBinding {
        return DialogDigitalCodeBinding.inflate(inflater, container, false)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // Without an attached activity nothing is wired and no code is requested, because the
        // pixel conversions below need a Context.
        if (activity != null) {
            binding?.cancelTv?.debounceClick {
                this@DigitalVerifyCodeDialog.dismissAllowingStateLoss()
            }

            binding?.codeImage?.debounceClick {
                presenter?.requestValidateCode()
            }

            binding?.codeEdit?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // This fires when the length is exactly four, matching setCodeLength(4), and
                    // dismissing right after stops any further input.
                    if (s != null && s.length == 4) {
                        callBack?.onCodeEntered(s.toString())
                        this@DigitalVerifyCodeDialog.dismissAllowingStateLoss()
                    }
                }
            })

            // Sizes are converted from dp and sp to pixels so the 70x30 dp image keeps its size
            // across screen densities, and -0x1 is the ARGB value 0xFFFFFFFF, opaque white.
            captcha =
                Captcha.getInstance().setSize(DensityUtil.dp2px(activity, 70f), DensityUtil.dp2px(activity, 30f)).setBackgroundColor(-0x1).setCodeLength(4)
                    .setLineNumber(5)
                    .setFontSize(DensityUtil.sp2px(activity, 20f))
                    .setPadding(
                        DensityUtil.dp2px(activity, 5f),
                        DensityUtil.dp2px(activity, 5f),
                        DensityUtil.dp2px(activity, 20f),
                        DensityUtil.dp2px(activity, 10f)
                    )
            // The first fetch comes only after captcha exists, so the reply can be drawn.
            presenter?.requestValidateCode()
        }
    }


    /**
     * Passing null detaches the listener, and entered codes are then ignored.
     */
    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }


    interface CallBack {
        fun onCodeEntered(code: String?)
    }
}
