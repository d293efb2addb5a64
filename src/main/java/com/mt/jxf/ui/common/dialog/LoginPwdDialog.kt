/*
 * Shows a bottom-sheet password prompt that stays fully expanded and ignores outside touches. The
 * Next button is enabled only while the password field holds text, and tapping it hands the latest
 * text to an optional callback and then dismisses. The binding exists only between onCreateView
 * and onDestroyView, and getBinding throws outside that window. Callers build it with newInstance
 * and then setCallback, which returns the dialog for chaining. The forgot-password link opens the
 * customer service route.
 */
package com.mt.jxf.ui.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mt.jxf.databinding.DialogLoginPwdBinding

class LoginPwdDialog : BottomSheetDialogFragment() {
    @JvmField
    var binding: DialogLoginPwdBinding? = null
    private var password: String? = null
    /**
     * Receives the password that the text watcher last stored when Next is tapped.
     */
    private var callback: ((String?) -> Unit)? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // The sheet setup runs in the show listener, so it is applied each time the dialog is
        // shown.
        bottomSheetDialog.setOnShowListener {
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            if (bottomSheet != null) {
                // Clears the sheet container's background so that only the inflated layout draws
                // one.
                bottomSheet.setBackgroundResource(android.R.color.transparent)
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = -1
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With hiding disabled, the sheet cannot be swiped away.
                behavior.isHideable = false
                // Keep the sheet fully expanded whenever the user starts dragging it
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            // Resetting the state to expanded as soon as dragging starts snaps the
                            // sheet back, so it never partially collapses.
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
        val window = bottomSheetDialog.window
        // ADJUST_RESIZE shrinks the window above the soft keyboard, so the password field and
        // buttons stay visible while typing.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return bottomSheetDialog
    }
    fun getBinding(): DialogLoginPwdBinding {
        // This throws a NullPointerException if called before onCreateView or after onDestroyView.
        return binding!!
    }
    fun setCallback(callback: (String?) -> Unit): LoginPwdDialog {
        this.callback = callback
        return this
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogLoginPwdBinding.inflate(inflater, container, false)
        return getBinding().root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views of a destroyed hierarchy.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The password variation masks the typed characters.
        getBinding().etLoginPwd.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        getBinding().etLoginPwd.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit recomputes the enabled state and overwrites password. Clearing the
                // field disables Next again.
                getBinding().btnNext.isEnabled = !(s == null || s.isEmpty())
                password = s.toString()
            }
        })
        getBinding().tvForgotPwd.debounceClick {
            ARouter.getInstance()
                .build("/customerService/customerServiceCenter")
                .navigation()
        }
        getBinding().tvCancel.debounceClick { dismiss() }
        getBinding().btnNext.debounceClick {
            // The callback is optional, and the dialog is dismissed after it runs either way.
            if (callback != null) callback!!.invoke(password)
            dismiss()
        }
    }
    companion object {
        /**
         * The dialog takes no arguments, and all configuration goes through setCallback.
         */
        fun newInstance(): LoginPwdDialog {
            return LoginPwdDialog()
        }
    }
}
