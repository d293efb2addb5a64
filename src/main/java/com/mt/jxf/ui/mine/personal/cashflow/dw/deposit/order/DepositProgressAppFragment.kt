/*
 * Shows a created deposit order while it awaits payment and guides the user through paying,
 * uploading proof, cancelling or expiry. Route arguments injected into the fields at the bottom
 * choose the layout: type picks which groups of views are visible, and typeOrder 0 overrides that
 * with an external cashier view. initView fills the views from the order model, starts a countdown
 * to the order's expiration time and then wires the click handlers. When the countdown reports
 * expiry, expiredView puts the fragment into an expired state that changes the texts and what the
 * cancel button does. The presenter supplies the exchange rate and performs cancellation, and
 * answers through renderRate and cancelOrder.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.DateUtils
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.utils.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.king.zxing.util.CodeUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.capital.entity.CreateDepositOrderModel
import com.mt.jxf.databinding.DepositProgressAppFragmentBinding
import com.mt.jxf.ui.common.dialog.CommonTipDialog
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog.VoucherDepositCardDialog
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.ImageDialogFragment
import com.mt.jxf.ui.utils.CountdownUtils
import com.mt.jxf.ui.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import kotlin.jvm.JvmField

@AndroidEntryPoint
@Route(path = "/deposit/progress/APPFragment")
class DepositProgressAppFragment : Hilt_DepositProgressAppFragment<DepositOrderAppContract.DepositOrderAppPresenter, DepositProgressAppFragmentBinding>(), DepositOrderAppContract.DepositOrderAppView {
    /**
     * Created in initView and cancelled in onDestroyView.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Only the branch for types other than 1 and 2 sets this, from the order's toAddress. It stays
     * null otherwise, and it is what the QR save button writes.
     */
    private var qrCodeDigitalBitmap: Bitmap? = null
    /**
     * Enlarged-image dialog, built on the first tap of aliSdv and reused for later taps.
     */
    private var dialogFragment: ImageDialogFragment? = null

    /**
     * Only expiredView sets this, and nothing clears it. Once true, the cancel button opens
     * customer service instead of cancelling.
     */
    private var isExpired = false // 标识当前是否到期状态

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Type 1 shows lyDepositProgress and shows the rebate row only when the maintain argument
        // is true.
        if (type == 1) {
            binding!!.lyName.visibility = View.VISIBLE
            binding!!.lyReceipt.visibility = View.GONE

            binding!!.lyDepositProgress.visibility = View.VISIBLE
            binding!!.lyOtherDepositProgress.visibility = View.GONE
            binding!!.lyPay.visibility = View.GONE
            binding!!.lyBank.visibility = View.GONE
            binding!!.lyUsdt.visibility = View.GONE

            if (isMaintain) {
                binding!!.lyRebate.visibility = View.VISIBLE
            } else {
                binding!!.lyRebate.visibility = View.GONE
            }

        } else if (type == 2) {
            binding!!.lyName.visibility = View.VISIBLE
            binding!!.lyReceipt.visibility = View.GONE

            binding!!.lyDepositProgress.visibility = View.GONE
            binding!!.lyOtherDepositProgress.visibility = View.VISIBLE
            binding!!.lyPay.visibility = View.GONE
            binding!!.lyBank.visibility = View.GONE
            binding!!.lyUsdt.visibility = View.VISIBLE

        } else {
            binding!!.lyName.visibility = View.GONE
            binding!!.lyReceipt.visibility = View.VISIBLE

            binding!!.lyDepositProgress.visibility = View.GONE
            binding!!.lyOtherDepositProgress.visibility = View.GONE
            binding!!.lyPay.visibility = View.VISIBLE
            binding!!.lyBank.visibility = View.GONE
            binding!!.lyUsdt.visibility = View.GONE
        }

        // Types 1 and 2 fill the same fields. Both the tvOrderNumber and tvOrderNumber2 sets are
        // written whichever group is visible.
        if (type == 1 || type == 2) {

            binding!!.tvRealAmount.text = "¥" + model!!.data.payAmount
            binding!!.tvAccountName.text = model!!.data.accountName
            binding!!.tvReceipt.text = model!!.data.bankOwner
            binding!!.tvNumber.text = model!!.data.bankNum
            binding!!.tvBankName.text = model!!.data.bankCodeName
            binding!!.tvOrderNumber.text = model!!.data.merchantOrderId

            binding!!.btnConfirm.text = "已付款并上传凭证"

            binding!!.tvOrderNumber2.text = model!!.data.merchantOrderId
            binding!!.tvReceipt2.text = model!!.data.bankOwner
            binding!!.aliSdv.setImageURI(model!!.data.imgUrl)

        } else {
            binding!!.tvRealAmount2.text = model!!.data.usdtAmount
            binding!!.tvExchangeRate.text = "实际到账:" + model!!.data.rmbAmount + "CNY"

            binding!!.tvOrderNumber3.text = model!!.data.merchantOrderId
            binding!!.tvAddress.text = model!!.data.toAddress
            binding!!.tvNetWork.text = model!!.data.protocol
            qrCodeDigitalBitmap = CodeUtils.createQRCode(model!!.data.toAddress, SizeUtils.dp2px(110f), null)
            binding!!.qrImage.setImageBitmap(qrCodeDigitalBitmap)

            binding!!.btnConfirm.text = "我已完成付款"
            binding!!.btnServiceCancel.text = "遇到问题 请重新支付"

            binding!!.tvExpiredTips.setTextColor(UiUtils.getColor2(R.color.color_b83a3f))
            binding!!.tvExpiredTips.text = "此二维码支持所有交易钱包转币；使用优币钱包]转币享有矿工费"

            // The result comes back through renderRate into tvExchangeRate1.
            mPresenter!!.renderRate("60")
        }

        // 倒计时
        val expireTime = model!!.data.expirationTime
        // Stays 0 when the expiration time is empty or cannot be parsed.
        var remainingTimeMillis: Long = 0

        if (!TextUtils.isEmpty(expireTime)) {
            try {
                val startTime = DateUtils.stringToLong(expireTime, "yyyy-MM-dd HH:mm:ss")
                val endTime = DateUtils.stringToLong(DateUtils.getDateTime(), "yyyy-MM-dd HH:mm:ss")
                // Expiry minus current time. An expiry 10 minutes after now gives 600000 ms; an
                // expiry already past gives a negative value that is passed on to CountdownUtils
                // unchanged.
                remainingTimeMillis = startTime - endTime // 剩余时间
            } catch (e: ParseException) {
                remainingTimeMillis = 0
            }
        }

        // 开始倒计时 第一个参数是Textview 第二个是毫秒值
        countDownTimer = CountdownUtils.startCountdownTimer(binding!!.tvCountTime, remainingTimeMillis) {
            // The callback receives a Boolean, and false switches to the expired view. The lambda
            // itself returns null.
            if (!it!!) {
                expiredView()
            }
            null
        }

        // Runs after the type branches, so typeOrder 0 overrides their visibility settings. Any
        // other value only hides lyBank, which every type branch already hides.
        when (typeOrder) {
            // 外接支付跳转
            0 -> {
                // 有本地页面或者第三方支付直接跳转页面
                model?.let { orderModel ->
                    renderWebUrl(orderModel.openType, orderModel.url)
                }

                binding!!.lyName.visibility = View.VISIBLE
                binding!!.lyReceipt.visibility = View.GONE
                binding!!.lyDepositProgress.visibility = View.GONE
                binding!!.lyOtherDepositProgress.visibility = View.GONE
                binding!!.lyPay.visibility = View.GONE
                binding!!.lyBank.visibility = View.GONE
                binding!!.lyPayInfo.visibility = View.GONE

                binding!!.tvBTips.text = "*请前往三方收银台完成支付"
            } else -> {
                binding!!.lyBank.visibility = View.GONE
            }
        }
        // Handlers are wired last, after the views hold the order's values they copy.
        initClicks()
    }

    /**
     * Changes only the flag, visibility and texts. Each click handler reads isExpired at click
     * time, so the new behaviour takes effect on the next click.
     */
    private fun expiredView() {
        isExpired = true
        binding!!.tvCountTime.visibility = View.GONE
        binding!!.lyExpired.visibility = View.VISIBLE

        binding!!.tvTips.text = "尊贵的会员 ，您的订单已取消"
        binding!!.tvTips.setTextColor(UiUtils.getColor2(R.color.color_b83a3f))

        binding!!.tvExpiredTips.text = "订单已超时，请重新获取存款信息"
        binding!!.tvExpiredTips.setTextColor(UiUtils.getColor2(R.color.color_b83a3f))

        binding!!.btnConfirm.text = "继续存款"

        binding!!.btnServiceCancel.text = "未到账？联系客服"
    }

    @SuppressLint("NonConstantResourceId")
    private fun initClicks() {

        // Closes the page without cancelling the order.
        binding!!.btnBack.debounceClick {
            finish()
        }

        // Types 1 and 2 must upload a payment voucher first. Other types go straight to the
        // success page.
        binding!!.btnConfirm.debounceClick {
            if (type == 1 || type == 2) {
                initVoucherDialog()
            } else {
                toSuccessfulDeposit()
            }
        }

        // Each copy handler copies the current text of its paired TextView, so it copies whatever
        // initView wrote there, including the "¥" prefix on tvRealAmount.
        binding!!.tvMidCopyDigital.debounceClick {
            UiUtils.copyToClipboard(this.context, binding!!.tvRealAmount2.text.toString())
        }
        binding!!.tvMidCopy.debounceClick {
            UiUtils.copyToClipboard(this.context, binding!!.tvRealAmount.text.toString())
        }
        binding!!.tvUrlOrderCopy.debounceClick {
            UiUtils.copyToClipboard(this.context, binding!!.tvUrlOrder.text.toString())
        }
        binding!!.withdrawalDetailCustomerServiceIb.debounceClick {
            navigateToPath("/customerService/customerServiceCenter")
        }
        binding!!.tvCopy.debounceClick {
            UiUtils.copyToClipboard(this.context, binding!!.tvOrderNumber.text.toString())
        }
        binding!!.tvAliCopy.debounceClick {
            UiUtils.copyToClipboard(this.context, binding!!.tvOrderNumber2.text.toString())
        }
        binding!!.tvDigitalCopy.debounceClick {
            UiUtils.copyToClipboard(this.context, binding!!.tvOrderNumber3.text.toString())
        }
        binding!!.tvBankCopy.debounceClick {
            UiUtils.copyToClipboard(this.context, binding!!.tvNumber.text.toString())
        }
        binding!!.tvDigitalAddressCopy.debounceClick {
            UiUtils.copyToClipboard(this.context, binding!!.tvAddress.text.toString())
        }

        // 取消
        binding!!.btnServiceCancel.debounceClick {
            if (!isExpired) {
                if (type == 3) {
                    finish()
                } else {
                    val cancelDialogFragment = CommonTipDialog.Builder()
                        .setTitle(getString(R.string.kind_tips))
                        .setMsg("一天只有3次无责任取消订单，超过三次\n系统将关闭您的【快捷存款功能】")
                        .setRightBtnTextColor(UiUtils.getColor2(R.color.color_e1e9ff))
                        .setRightBtnText(getString(R.string.confirm))
                        .setLeftBtnTextColor(UiUtils.getColor2(R.color.color_8F97A7))
                        .setLeftBtnText(getString(R.string.cancel))
                        .withRightListener {
                            // Cancels by merchant order id. The view's cancelOrder callback then
                            // closes the page.
                            mPresenter?.cancelDepositOrder(model!!.data.merchantOrderId)
                        }
                        .build()
                    addDialogFragmentToContent(cancelDialogFragment, null)
                }
            } else {
                navigateToPath("/customerService/customerServiceCenter")
            }
        }

        // 保存二维码
        binding!!.digitalImgSave.debounceClick {
            // A null result from the save call returns early, so the success toast shows only when
            // saving produced a result.
            UiUtils.saveBitmapWithTimestamp(this.context, qrCodeDigitalBitmap) ?: return@debounceClick
            ToastUtils.showCustomToast(getString(R.string.save_success))
        }
        binding!!.aliImgSave.debounceClick {
            // Saves the pictured image by capturing the aliSdv view rather than downloading
            // imgUrl.
            UiUtils.captureViewScreenshot(binding!!.aliSdv, "") ?: return@debounceClick
            ToastUtils.showCustomToast(getString(R.string.save_success))
        }

        // 图标点击放大
        binding!!.aliSdv.debounceClick {
            // Built once with the order's imgUrl. Later taps show the same instance.
            if (dialogFragment == null) {
                dialogFragment = getPostcard("/mine/alipayBigPictureDialogFragment")
                    .withString("url", model!!.data.imgUrl)
                    .navigation() as ImageDialogFragment
            }
            dialogFragment!!.show(childFragmentManager, "imageDialog")
        }
    }

    /**
     * Starts the voucher flow with an explanatory tip dialog. Its right button opens the upload
     * dialog, whose listener either restarts this flow or finishes the deposit.
     */
    fun initVoucherDialog() {
        val cancelDialogFragment = CommonTipDialog.Builder()
            .setTitle(getString(R.string.kind_tips))
            .setMsg("上传凭证后即可完成确认付款\n如果上传图片不符合要求会延迟存款到账")
            .setRightBtnTextColor(UiUtils.getColor2(R.color.color_e1e9ff))
            .setRightBtnText("上传凭证")
            .setLeftBtnTextColor(UiUtils.getColor2(R.color.color_8F97A7))
            .setLeftBtnText(getString(R.string.cancel))
            .withRightListener {
                val voucherDialog =
                    getPostcard("/deposit/voucherDepositDialogFragment")
                        .withString("merchantOrderId", model!!.data.merchantOrderId)
                        .withBoolean("isBank", type == 1)
                        .navigation() as VoucherDepositCardDialog
                voucherDialog.setOnItemSelectListener(object : VoucherDepositCardDialog.OnItemSelectListener {
                    // After an upload is cancelled, a check-image dialog offers re-upload or an
                    // example template.
                    override fun onCancel() {
                        fun reopenVoucherDialog(fragment: DepositProgressAppFragment, view: View) {
                            // Re-upload calls initVoucherDialog again, so the flow restarts from
                            // the first tip dialog, not from the upload dialog.
                            fragment.initVoucherDialog()
                        }
                        fun openDepositExample(fragment: DepositProgressAppFragment, view: View) {
                            // Opens the example page through the global router, with isReceipt
                            // always true.
                            ARouter.getInstance().build("/deposit/deposit_example")
                                .withBoolean("isBank", fragment.type == 1)
                                .withBoolean("isReceipt", true)
                                .navigation()
                        }
                        val exampleDialogFragment = CommonTipDialog.Builder()
                            .setTitle("检查图片")
                            .setMsg("未上传支付宝‘转账明细’或图片不清晰")
                            .setRightBtnTextColor(UiUtils.getColor2(R.color.color_e1e9ff))
                            .setRightBtnText("重新上传")
                            .setLeftBtnTextColor(UiUtils.getColor2(R.color.color_8F97A7))
                            .setLeftBtnText("示例模板")
                            .withRightListener { view ->
                                reopenVoucherDialog(
                                    this@DepositProgressAppFragment,
                                    view
                                )
                            }
                            .withLeftListener { view ->
                                openDepositExample(
                                    this@DepositProgressAppFragment,
                                    view
                                )
                            }
                            .build()
                        addDialogFragmentToContent(exampleDialogFragment, "depositExampleDialog")
                    }

                    // A successful upload leads to the same success page that other types reach
                    // from the confirm button.
                    override fun onSuccess() {
                        toSuccessfulDeposit()
                    }
                })
                // The upload dialog is added only after its listener is set, so its callbacks
                // reach this fragment.
                addDialogFragmentToContent(voucherDialog, "voucherDeposit")
            }
            .build()
        // The tip dialog is shown with no tag.
        addDialogFragmentToContent(cancelDialogFragment, null)
    }

    /**
     * Forwards the order and the route arguments unchanged to the success fragment. points goes
     * out under the same "point" key it arrived with.
     */
    fun toSuccessfulDeposit() {
        addFragmentToContent(
            (getPostcard("/deposit/deposit/successfulFragment")
                .withParcelable("order", model)
                .withString("amount", amount)
                .withString("actualAmount", actualAmount)
                .withString("name", name)
                .withInt("point", points)
                .navigation()) as Fragment, "SuccessfulDeposit")
    }

    /**
     * Presenter callback after a successful cancellation.
     */
    override fun cancelOrder() {
        finish()
    }

    /**
     * Stops the timer so its ticks and expiry callback, which write through binding, do not run
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
    }

    /**
     * Each call creates a new presenter instance.
     */
    override fun generatePresenter(): DepositOrderAppContract.DepositOrderAppPresenter? {
        return DepositOrderAppPresenterImpl()
    }

    /**
     * initView reads model, type and typeOrder, so these fields must already hold their route
     * arguments when this runs.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        initView()
    }

    /**
     * attachToParent is false, leaving it to the fragment to attach the root view.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DepositProgressAppFragmentBinding? {
        return DepositProgressAppFragmentBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun renderRate(rate: String?) {
        // A rate of "7.2" shows as "（参考汇率: 1USDT=7.2CNY）". A null rate shows as the text "null".
        binding!!.tvExchangeRate1.text = "（参考汇率: 1USDT=$rate" + "CNY）"
    }

    /**
     * Order returned by deposit creation. initView dereferences it with !!, so the route must
     * supply it.
     */
    @Autowired(name = "order")
    @JvmField var model: CreateDepositOrderModel? = null

    /**
     * Selects the layout: 1, 2 or any other value. The value 3 also makes cancel close the page
     * without confirmation.
     */
    @Autowired(name = "type")
    @JvmField var type: Int = 0

    /**
     * Only 0 has its own behaviour, the external cashier view.
     */
    @Autowired(name = "typeOrder")
    @JvmField var typeOrder: Int = 0

    @Autowired(name = "amount")
    @JvmField var amount: String? = null

    @Autowired(name = "actualAmount")
    @JvmField var actualAmount: String? = null

    @Autowired(name = "name")
    @JvmField var name: String? = null

    /**
     * Filled from the "point" key and forwarded to the success page.
     */
    @Autowired(name = "point")
    @JvmField var points: Int = 0

    /**
     * Only type 1 reads this, to show the rebate row.
     */
    @Autowired(name = "maintain")
    @JvmField var isMaintain: Boolean = false
}
