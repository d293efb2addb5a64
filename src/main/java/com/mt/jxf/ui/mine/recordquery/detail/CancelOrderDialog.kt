/*
 * Shows a confirmation dialog for cancelling a deposit order, opened through an ARouter route that
 * injects the channel, amount and date strings. onInit copies those three values into the text
 * views, and onBind wires the two buttons. The caller registers a confirm action with
 * setConfirmCallback before the user taps; confirm runs that action and then dismisses, while
 * cancel only dismisses.
 */
package com.mt.jxf.ui.mine.recordquery.detail

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mt.jxf.R
import com.mt.jxf.databinding.DialogDepositCancelOrderBinding
import com.mt.jxf.ui.base.BaseBindingDialogFragment

/**
 * 存款订单取消弹窗
 */
@Route(path = "/recordQuery/depositRecordDetail/cancelOrderDialogFragment")
class CancelOrderDialog :
    BaseBindingDialogFragment<DialogDepositCancelOrderBinding>(R.layout.dialog_deposit_cancel_order) {

    @Autowired(name = "channel", required = true)
    lateinit var channel: String

    @Autowired(name = "amount", required = true)
    lateinit var amount: String

    @Autowired(name = "date", required = true)
    lateinit var date: String

    //取消确认回调
    private var confirmCallback: (() -> Unit)? = null

    fun setConfirmCallback(callBack: () -> Unit) {
        this.confirmCallback = callBack
    }

    /**
     * 取消
     */
    private fun onCancelClick(v: View) {
        dismissSafe()
    }

    /**
     * 确认
     */
    private fun onConfirmClick(v: View) {
        // The callback runs before the dialog closes; if no callback was set, confirm behaves
        // exactly like cancel.
        confirmCallback?.invoke()
        dismissSafe()
    }

    override fun onBind() {
        super.onBind()
        binding.cancelTv.setOnClickListener { onCancelClick(it) }
        binding.confirmTv.setOnClickListener { onConfirmClick(it) }
    }

    override fun onInit() {
        super.onInit()
        binding.channelTv.text = channel
        binding.amountTv.text = amount
        binding.dateTv.text = date
    }
}
