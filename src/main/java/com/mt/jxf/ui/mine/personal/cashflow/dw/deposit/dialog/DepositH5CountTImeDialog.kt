/*
 * Shows a countdown view as soon as the view is ready and closes when the user taps the go button
 * or the countdown finishes, calling the registered go listener before either dismissal. The
 * dialog passes itself to the countdown view as its timer listener, so the view's callbacks drive
 * the rest of the flow. The host should call setOnGoListener before the countdown runs out, or the
 * dialog just closes without notifying anyone.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.databinding.DialogDepositH5CountBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter
import com.mt.jxf.ui.widget.CountDownView

@StabilityInferred(parameters = 0)
@Route(path = "/deposit/progressH5DialogFragment")
class DepositH5CountTImeDialog :
    BaseDialogFragment<IPresenter<*>, DialogDepositH5CountBinding>(),
    CountDownView.CountDownTimerListener {

    interface OnGoListener {
        fun onGoListener()
    }

    private var goListener: OnGoListener? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // Blocks taps outside the dialog from closing it, so the countdown can't be cut short that
        // way.
        dialog?.setCanceledOnTouchOutside(false)
        binding?.goTv?.debounceClick {
            goListener?.onGoListener()
            dismissAllowingStateLoss()
        }
        // The listener is registered before start so that every callback from the first tick on
        // reaches this dialog.
        binding?.countDownView?.setCountDownTimerListener(this)
        binding?.countDownView?.start()

    }

    override fun onStartCount() {
    }

    override fun onTick(millisUntilFinished: Long) {
        // Replaces the view's text near one second and half a second left. For example, a tick at
        // 950 ms shows 1.0s and one at 450 ms shows 0.5s, while ticks outside both windows leave
        // the text unchanged.
        if(millisUntilFinished in 900..1000){
            binding?.countDownView?.setText("1.0s")
        } else if(millisUntilFinished in 400..500){
            binding?.countDownView?.setText("0.5s")
        }
    }

    /**
     * Reaching zero has the same effect as tapping go: the listener fires and the dialog closes.
     */
    override fun onFinishCount() {
        goListener?.onGoListener()
        dismissAllowingStateLoss()
    }

    /**
     * Accepts null to clear the listener, in which case both exits only dismiss.
     */
    fun setOnGoListener(listener: OnGoListener?) {
        goListener = listener
    }


    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = DialogDepositH5CountBinding.inflate(inflater, parent, false)
}
