/*
 * Shows a check-in success dialog with a close button and an optional description taken from the
 * fragment arguments. Builder puts the text under DESC_KEY in a Bundle, and build() attaches that
 * Bundle to a new instance. onViewReady reads the text back and hides the description view when it
 * is absent. No presenter is created.
 */
package com.mt.jxf.ui.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.databinding.DialogCheckInSuccessBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter

class CheckInSuccessDialog : BaseDialogFragment<IPresenter<*>, DialogCheckInSuccessBinding>() {

    companion object {
        const val DESC_KEY = "desc"
    }


    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        binding?.ivClose?.debounceClick {
            dismissAllowingStateLoss()
        }
        // With no arguments the whole block is skipped, so the description keeps its inflated
        // visibility and outside-touch cancelling is left unchanged.
        arguments?.let {
            // The null default covers both a missing key and setTitle(null), and either case hides
            // the description.
            val title = it.getString(DESC_KEY, null)
            if(title == null){
                binding?.tvDesc?.visibility = View.GONE
            }else{
                binding?.tvDesc?.visibility = View.VISIBLE
                binding?.tvDesc?.text = title
            }
            dialog?.run {
                setCanceledOnTouchOutside(true)
            }
        }
    }

    /**
     * A null presenter means this dialog is driven only by its own view code.
     */
    override fun generatePresenter(): IPresenter<*>? {
        return null
    }



    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogCheckInSuccessBinding {
        return DialogCheckInSuccessBinding.inflate(inflater, parent, false)
    }

    /**
     * Reports false until a Dialog has been created.
     */
    val isDialogShowing: Boolean
        get() {
            var isShowing = false
            if (dialog != null) {
                isShowing = dialog!!.isShowing
            }
            return isShowing
        }

    class Builder {

        private val args: Bundle = Bundle()


        fun setTitle(title: String?): Builder {
            args.putString(DESC_KEY, title)
            return this
        }

        fun build(): CheckInSuccessDialog {
            val fragment = CheckInSuccessDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
