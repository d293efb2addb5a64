/*
 * Shows a bottom sheet that asks the signed-in user for an SMS code sent to their cached phone
 * number. The host creates it through newInstance with an UnBindBankCardViewModel and registers
 * callbacks with the chainable setters; the sheet makes no request itself. Tapping the get-code
 * control hands the phone to the get-code callback, and when the view model later emits
 * VerifyCodeDownTime the dialog starts the countdown on that control. Confirm passes the phone and
 * typed code to the confirm callback and then closes the sheet.
 */
package com.mt.jxf.ui.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.databinding.DialogPhoneVerifyBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.ui.utils.UiUtils
import kotlinx.coroutines.launch

class PhoneVerifyDialog : BottomSheetDialogFragment() {
    /**
     * Set only by newInstance; while it is null the event collector in onViewCreated does nothing,
     * so no countdown starts.
     */
    private var viewModel: UnBindBankCardViewModel? = null

    private var _binding: DialogPhoneVerifyBinding? = null

    private var title: String = ""
    /**
     * Filled in onViewCreated from the cached user; it is empty when there is no user or no phone,
     * and that empty value is still passed to both callbacks.
     */
    private var phone: String = ""
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var onGetCodeListener: ((phone: String) -> Unit)? = null
    private var onVerifyConfirmListener: ((phone: String, code: String) -> Unit)? = null


    companion object {
        fun newInstance(viewModel: UnBindBankCardViewModel) = PhoneVerifyDialog().apply {
            this.viewModel=viewModel
        }
    }

    /**
     * Returns this dialog so the setters can be chained after newInstance; a later call replaces
     * the earlier callback.
     */
    fun setOnGetCodeListener(callback: (phone: String) -> Unit) = apply {
        onGetCodeListener = callback
    }

    fun setOnVerifyConfirmListener(callback: (phone: String, code: String) -> Unit) =
        apply {
            onVerifyConfirmListener = callback
        }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sheet layout is adjusted on show, when the bottom-sheet container view exists.
        dialog.setOnShowListener { setupBottomSheet(dialog, it) }
        dialog.window?.run {
            // Resizing the window for the keyboard keeps the code field and buttons above it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogPhoneVerifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not held while the fragment itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = GlobalCache.getInstance().userInfo
        phone = user?.phone ?: ""
        binding.tvPhone.text = UiUtils.maskPhoneNumber(phone)
        // 验证码输入框
        binding.llVerifyCode.run {
            leftText.setTextColor(getColorFromRes(com.mt.jxf.R.color.color_text_primary))
            showSmsViewNoIcon(3)
            llTopContainer.setBackgroundResource(com.mt.jxf.R.drawable.shape_common_text_bg)
            etCenter.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Confirm is enabled by any non-empty input, for example a single digit, and
                    // clearing the field disables it again; the code's length is not checked here.
                    val enabled = s?.isNotEmpty() == true
                    binding.btnNext.isEnabled = enabled
                }
            })


            setRightClick { onGetCodeClick(it) }

        }

        binding.tvForgotPwd.debounceClick { openCustomerService(it) }
        binding.tvCancel.debounceClick { onCancelClick(it) }
        binding.btnNext.debounceClick { onConfirmClick(it) }

        lifecycleScope.launch {
            // Collection runs while the fragment is at least STARTED, is cancelled when it stops
            // and starts again on each return to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel?.uiEvent?.collect {
                        // Other event types are ignored; this one starts the countdown on the
                        // get-code control and also hands the forgot-password text and this dialog
                        // to TimingUtil.
                        if (it is UiEvent.VerifyCodeDownTime) {
                            // countdown
                            TimingUtil.startReacquireCountdownWithHint(
                                60,
                                binding.llVerifyCode.tvGetCode,
                                binding.tvForgotPwd,
                                this@PhoneVerifyDialog
                            )
                        }
                    }
                }
            }
        }
    }

    private fun openCustomerService(view: View) {
        ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
    }

    private fun setupBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        val bottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.run {
            setBackgroundResource(android.R.color.transparent)
            // Outside taps do not cancel, so the sheet is closed through its own buttons.
            dialog.setCanceledOnTouchOutside(false)
            val behavior = BottomSheetBehavior.from<View>(this)
            behavior.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Expanded and non-hideable means the sheet cannot be swiped away.
            behavior.isHideable = false

            // 拖动时保持展开状态
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Any drag is snapped back to expanded, so the sheet stays fully open.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    private fun onGetCodeClick(view: View) {
        onGetCodeListener?.invoke(phone)
    }

    private fun onConfirmClick(view: View) {

        val etCenter = binding.llVerifyCode.etCenter
        // The code is sent exactly as typed, untrimmed, and the dialog closes right after the
        // callback returns; with no callback registered it just closes.
        onVerifyConfirmListener?.invoke(phone, etCenter.text.toString())
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
