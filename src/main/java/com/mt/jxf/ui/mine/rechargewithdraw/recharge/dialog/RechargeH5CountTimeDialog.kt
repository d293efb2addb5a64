/*
 * Counts down before a recharge jump and then hands control to the caller through OnGoListener.
 * onInit starts the CountDownView with this dialog as its listener. Either the Go tap or the end
 * of the countdown calls the listener and then dismisses. onDestroyView cancels the countdown and
 * drops both references.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.databinding.DialogRechargeH5CountBinding
import com.mt.jxf.ui.base.BaseBindingDialogFragment
import com.mt.jxf.ui.widget.CountDownView

/**
 * 充值跳转前的倒计时弹框
 */
@Route(path = "/mine/recharegewithdraw/recharge/h5/progressDialogFragment")
class RechargeH5CountTimeDialog : BaseBindingDialogFragment<DialogRechargeH5CountBinding>(
    R.layout.dialog_recharge_h5_count
), CountDownView.CountDownTimerListener {

    /**
     * Set by the caller via setOnGoListener. As a plain field it is not restored if the dialog is
     * recreated, and it is cleared in onDestroyView.
     */
    private var goListener: OnGoListener? = null

    // 显式结束：释放 CountDownTimer 引用，避免在已销毁时被 tick 回调
    private var countDownView: CountDownView? = null

    override fun onInit() {
        super.onInit()
        countDownView = binding.cdv.apply {
            setCountDownTimerListener(this@RechargeH5CountTimeDialog)
            start()
        }
    }

    override fun onBind() {
        super.onBind()
        binding.tvGo.debounceClick {
            goListener?.onGoListener()
            dismissSafe()
        }
    }

    override fun onStartCount() {
    }

    override fun onTick(millisUntilFinished: Long) {
        // Skips ticks once the fragment is no longer resumed or its dialog is gone.
        if (!isAdded || isDetached || dialog == null || !isResumed) return
        val view = countDownView ?: return
        try {
            // Only two windows change the text: 950 ms left shows "1.0s", 450 ms shows "0.5s", and
            // 700 ms leaves the previous text.
            when (millisUntilFinished) {
                in 900..1000 -> view.setText("1.0s")
                in 400..500 -> view.setText("0.5s")
            }
        } catch (e: IllegalStateException) {
            // 视图状态已失效时忽略
        }
    }

    override fun onFinishCount() {
        goListener?.onGoListener()
        dismissSafe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownView?.cancel()
        countDownView = null
        goListener = null
    }

    fun setOnGoListener(listener: OnGoListener?) {
        this.goListener = listener
    }

    interface OnGoListener {
        fun onGoListener()
    }

}
