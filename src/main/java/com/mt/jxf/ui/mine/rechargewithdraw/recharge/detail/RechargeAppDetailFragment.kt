/*
 * Shows a pending recharge order for bank card, Alipay or USDT payment, using route arguments
 * injected into the fields below. initView copies those arguments into RechargeDetailViewModel,
 * opens a web page when typeOrder is 0, builds the USDT address QR code and loads the Alipay
 * receipt image. initObservers then starts a countdown to the order's expirationTime and handles
 * toast and finish events from the view model. The confirm and cancel buttons branch on the pay
 * type and on the view model's isExpired flag. Bank and Alipay orders pass through confirmation
 * dialogs and a voucher upload dialog, while USDT goes straight to the success fragment or closes
 * the page.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail

import android.graphics.Bitmap
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.king.zxing.util.CodeUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean
import com.mt.jxf.databinding.FragmentRechargeAppDetailBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.base.BaseFragment
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.ImageDialogFragment
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.VoucherRechargeCardDialog
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.PayType
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel
import com.mt.jxf.ui.utils.CountdownState
import com.mt.jxf.ui.utils.CountdownUtils
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.utils.WebNavigator
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 充值 App 详情页（银行卡/支付宝/USDT）
 */
@Route(path = "/mine/recharegewithdraw/recharge/progress/app/detailFragment")
@AndroidEntryPoint
class RechargeAppDetailFragment
    : Hilt_RechargeAppDetailFragment<FragmentRechargeAppDetailBinding>(R.layout.fragment_recharge_app_detail) {

    // ============================================================
    // ViewModel
    // ============================================================

    private val detailViewModel: RechargeDetailViewModel by viewModels()

    // ============================================================
    // ARouter 参数
    // ============================================================

    @Autowired(name = "detailOrder")
    @JvmField
    var model: RechargeOrderBean? = null

    // Raw pay type value, resolved through PayType.fromValue in getCurrentPayType for every branch
    // on pay type; showUploadFailDialog compares it with 1 directly.
    @Autowired(name = "type")
    @JvmField
    var payType: Int = 0

    // A value of 0 makes handleH5Redirect open the order URL; the value is also copied to the view
    // model's orderType.
    @Autowired(name = "typeOrder")
    @JvmField
    var typeOrder: Int = 0

    // Not shown on this page; passed unchanged to the success fragment together with actualAmount.
    @Autowired(name = "amount")
    @JvmField
    var amount: String? = null

    @Autowired(name = "actualAmount")
    @JvmField
    var actualAmount: String? = null

    // Used for the title, the view model and the success fragment; when it is null, the title and
    // the view model fall back to the order's rechargeMethod.
    @Autowired(name = "name")
    @JvmField
    var chargeTypeName: String? = null

    // Keeps "60" when the route carries no "subType" key; only forwarded to the view model.
    @Autowired(name = "subType")
    @JvmField
    var subType: String = "60"

    // Forwarded to the success fragment under the key "point".
    @Autowired(name = "point")
    @JvmField
    var points: Int = 0

    // Read from the "maintain" key and copied to the view model's isMaintain.
    @Autowired(name = "maintain")
    @JvmField
    var isNeedBank: Boolean = false

    // QR 码缓存
    private var qrCodeDigitalBitmap: Bitmap? = null

    // ============================================================
    // 初始化入口
    // ============================================================

    override fun initView() {
        super.initView()
        setupStatusBar()
        setupBinding()
        // Must run before setupUsdtIfNeeded, because createQRCode reads
        // detailViewModel.detailData, which is filled only here.
        initViewModelData()
        handleH5Redirect()
        // Runs after handleH5Redirect, so the native page is still built even when a web page has
        // been opened.
        setupUsdtIfNeeded()
        renderView()
    }

    override fun initListeners() {
        super.initListeners()
        with(binding) {
            // Back finishes the whole host activity rather than popping this fragment.
            title.backButton.debounceClick {
                requireActivity().finish()
            }
            digitalImgSave.debounceClick {
                saveDigitalQrCode()
            }
            aliImgSave.debounceClick {
                saveAlipayQrCode()
            }
            btnConfirm.debounceClick {
                handleConfirmClick()
            }
            btnServiceCancel.debounceClick {
                handleCancelClick()
            }
            // Tapping the Alipay image opens it in a full-size dialog.
            aliSdv.debounceClick {
                showAlipayBigPicture()
            }
        }
    }

    // ============================================================
    // 订阅
    // ============================================================

    override fun initObservers() {
        super.initObservers()
        observeUiEvents()
        // The remaining time is computed once when collection starts; later updates come only from
        // the view model's flow.
        observeCountdown()
    }

    // ============================================================
    // Setup 拆分
    // ============================================================

    private fun setupStatusBar() {
        val binding = binding
        // Makes the status bar translucent and uses the statusBar view to fill its height.
        StatusBarUtils.setTranslucentForImageView(requireActivity(), 0, binding.statusBar)
        ThemeManager.updateStatusBar(requireActivity())
    }

    private fun setupBinding() {
        with(binding) {
            // Lets layout expressions bound to detailViewModel follow the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            viewModel = detailViewModel
            title.titleText.apply {
                var formatName = chargeTypeName
                if (formatName != null) {
                    // A name without "支付" gets it appended, so "USDT" becomes "USDT支付", while
                    // "支付宝支付" stays unchanged.
                    if (!formatName.contains("支付")) {
                        formatName += "支付"
                    }
                    text = formatName
                } else {
                    // Without a name from the route, the title shows the order's rechargeMethod,
                    // which can itself be null.
                    text = model?.data?.rechargeMethod
                }
            }
        }
    }

    /**
     * 初始化 ViewModel 的业务数据
     */
    private fun initViewModelData() {
        with(detailViewModel) {
            // The qualifier is needed because the view model and the fragment both have payType
            // and chargeTypeName, and inside with() the view model's member would win.
            this.payType = this@RechargeAppDetailFragment.payType
            subType = this@RechargeAppDetailFragment.subType
            orderType = typeOrder
            isMaintain = isNeedBank
            this.chargeTypeName = this@RechargeAppDetailFragment.chargeTypeName ?: model?.data?.rechargeMethod
            // detailData is replaced only when the order has data; otherwise the view model keeps
            // its current value.
            model?.data?.let { detailData = it }
        }
    }

    /**
     * H5 类型：直接打开网页
     */
    private fun handleH5Redirect() {
        // The order's openType and url are passed as they are, even when null.
        if (typeOrder == 0) {
            activity?.let {
                WebNavigator.openUrl(it, model?.openType, model?.url)
            }
        }
    }

    /**
     * USDT 类型：获取汇率与二维码
     */
    private fun setupUsdtIfNeeded() {
        if (getCurrentPayType() == PayType.USDT) {
            detailViewModel.getRate()
            createQRCode()
        }
    }

    /**
     * 支付宝类型：加载收款码图片
     */
    private fun renderView() {
        with(binding) {
            when (getCurrentPayType()) {
                PayType.ALIPAY -> {
                    val imgUrl = model?.data?.imgUrl
                    // A null or blank URL leaves the image view empty.
                    if (!imgUrl.isNullOrBlank()) {
                        aliSdv.setImageURI(imgUrl)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 统一 UI 事件消费：Toast、关闭
     */
    private fun observeUiEvents() {
        launchWhenResumed {
            launch {
                detailViewModel.uiEvent.collect { event ->
                    when (event) {
                        is UiEvent.ShowToast -> activity?.let {
                            // Toasts are attached to the activity and use the long duration.
                            with(ToastUtils) { it.showCustomToast(event.message, duration = android.widget.Toast.LENGTH_LONG) }
                        }
                        is UiEvent.FinishPage -> {
                            requireActivity().finish()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 倒计时订阅：内部先计算剩余时间，再订阅 Flow Tick
     */
    private fun observeCountdown() {
        launchWhenResumed {
            // 计算剩余毫秒数
            val remainingMillis = calculateCountdownMillis()

            // Zero covers a missing, unparsable or past expirationTime: the view model is marked
            // Finished and the layout is switched without starting a flow.
            if (remainingMillis <= 0) {
                detailViewModel.updateCountdownState(CountdownState.Finished)
                handleCountdownFinished()
                return@launchWhenResumed
            }

            // 订阅倒计时 Flow
            launch {
                // Each state is stored in the view model before the UI reacts; collectLatest
                // cancels handling of a state once a newer one arrives.
                detailViewModel.getCountdownFlow(remainingMillis).collectLatest { state ->
                    detailViewModel.updateCountdownState(state)
                    when (state) {
                        is CountdownState.Tick -> updateCountdownUI(state.remainingMillis)
                        is CountdownState.Finished -> handleCountdownFinished()
                    }
                }
            }
        }
    }

    /**
     * 倒计时 UI 更新
     */
    private fun updateCountdownUI(remainingMillis: Long) {
        val context = requireContext()
        // Renders the remaining time as a span in the accent color.
        binding.tvCountTime.text = CountdownUtils.createRechargeCountdownSpan(
                remainingMillis = remainingMillis,
                textColor = getColorFromRes(context, R.color.jxf_colorAccent)
        )
    }

    /**
     * 倒计时结束处理
     */
    private fun handleCountdownFinished() {
        // Passing true anchors the status header above tv_tips_expired instead of tv_count_time.
        updateStatusBottomAnchor(true)
    }

    /**
     * 计算倒计时剩余毫秒数
     *
     * @return 剩余毫秒数，0 表示无有效时间戳或已过期
     */
    private fun calculateCountdownMillis(): Long {
        val expirationTime = model?.data?.expirationTime

        // 没有时间戳，返回 0
        if (expirationTime.isNullOrEmpty()) {
            return 0L
        }

        return try {
            // Both times are parsed with the same pattern, so the difference is in milliseconds;
            // an expiry 90 seconds away gives 90000.
            val endTime = TimeUtils.string2Millis(expirationTime, "yyyy-MM-dd HH:mm:ss")
            val startTime = TimeUtils.string2Millis(TimeUtils.getNowString(), "yyyy-MM-dd HH:mm:ss")
            // A past expiry gives a negative difference, which is clamped to 0 and treated as
            // finished.
            maxOf(0L, endTime - startTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            // A parse failure is treated the same as an expired order.
            0L
        }
    }

    /**
     * 生成 USDT 收款地址二维码
     */
    private fun createQRCode() {
        // Without a toAddress, no bitmap is made, so the save button later does nothing.
        detailViewModel.detailData?.toAddress?.let {
            // The code is 110 dp square with no logo; the bitmap is kept so saveDigitalQrCode can
            // reuse it.
            qrCodeDigitalBitmap = CodeUtils.createQRCode(it, SizeUtils.dp2px(110f), null)
            binding.digitalSdv.setImageBitmap(qrCodeDigitalBitmap)
        }
    }

    /**
     * 保存 USDT 二维码到相册
     */
    private fun saveDigitalQrCode() {
        qrCodeDigitalBitmap?.let { bitmap ->
            UiUtils.saveBitmapWithTimestamp(context, bitmap) ?: return
            context?.let {
                with(ToastUtils) { it.showCustomToast("保存成功", yOffsetDp = 200) }
            }
        }
    }

    /**
     * 保存 Alipay 二维码到相册
     */
    private fun saveAlipayQrCode() {
        // Captures the image view as it is currently drawn; a null result skips the toast.
        UiUtils.captureViewScreenshot(binding.aliSdv, "") ?: return
        context?.let {
            with(ToastUtils) { it.showCustomToast("保存成功", yOffsetDp = 200) }
        }
    }

    /**
     * 点击“返回客服”或“取消支付”
     */
    private fun handleCancelClick() {
        // Once expired, this button leads to customer service for every pay type.
        if (detailViewModel.isExpired) {
            // 订单已失效，跳转客服
            navigateToPath("/customerService/customerServiceCenter")
            return
        }
        when (getCurrentPayType()) {
            PayType.BANK_CARD, PayType.ALIPAY -> showCancelOrderConfirmDialog()
            // USDT orders have no cancel dialog; the page simply closes.
            PayType.USDT -> requireActivity().finish()
            else -> return
        }
    }

    /**
     * 展示取消订单确认弹窗
     */
    private fun showCancelOrderConfirmDialog() {
        // Only the left (confirm) button cancels the order, and only when the order has data; the
        // right button just closes the dialog.
        CommonAlertDialogFragment.newInstance(
                title = getString(R.string.kind_tips),
                message = SpanUtils().append("一天只有3次无责任取消订单，超过三次")
                        .appendLine()
                        .append("系统将关闭您的【快捷存款功能】")
                        .create(),
                rightButton = getString(R.string.cancel),
                leftButton = getString(R.string.sure),
                onLeftClick = {
                    model?.data?.let { orderData ->
                        detailViewModel.cancelOrder(orderData.merchantOrderId)
                    }
                },
        ).show(childFragmentManager, "cancelOrderConfirm")
    }

    /**
     * 统一处理确认按钮点击
     */
    private fun handleConfirmClick() {
        // Once expired, confirm only closes the page.
        if (detailViewModel.isExpired) {
            // 订单已失效，返回
            requireActivity().finish()
            return
        }
        when (getCurrentPayType()) {
            PayType.BANK_CARD, PayType.ALIPAY -> showUploadVoucherConfirmDialog()
            // USDT needs no voucher and goes straight to the success page.
            PayType.USDT -> toSuccessfulDeposit()
            else -> return
        }
    }

    /**
     * 统一弹出“上传凭证”提示弹窗
     */
    private fun showUploadVoucherConfirmDialog() {
        // The left button goes on to the upload dialog; the right one only dismisses.
        CommonAlertDialogFragment.newInstance(
                title = getString(R.string.kind_tips),
                message = "上传凭证后即可完成确认付款",
                rightButton = getString(R.string.cancel),
                leftButton = "上传凭证",
                secondMessage = "如果上传图片不符合要求会延迟存款到账",
                onLeftClick = { showUploadVoucherDialog() },
        ).show(childFragmentManager, "uploadVoucherConfirm")
    }

    /**
     * 统一弹出上传凭证弹窗
     */
    private fun showUploadVoucherDialog() {
        // Decides from the resolved PayType whether the voucher dialog works in bank mode.
        val isBank = getCurrentPayType() == PayType.BANK_CARD
        // The route returns a dialog instance, which is cast and shown under a fixed tag.
        getPostcard("/mine/recharegewithdraw/recharge/voucherRechargeDialogFragment")
                .withString("merchantOrderId", model?.data?.merchantOrderId)
                .withBoolean("isBank", isBank)
                .navigation()
                .let { it as VoucherRechargeCardDialog }
                .also { dialog ->
                    dialog.showOnce(childFragmentManager, "VoucherRechargeCardDialog")
                    // The listener is attached after showOnce; its callbacks choose between the
                    // success page and the retry prompt.
                    dialog.setOnItemSelectListener(object : VoucherRechargeCardDialog.OnItemSelectListener {
                        override fun onVoucherUploaded() {
                            // 上传成功，跳转下一步
                            toSuccessfulDeposit()
                        }

                        override fun onVoucherRejected() {
                            // 上传失败，弹重传提示
                            showUploadFailDialog()
                        }
                    })
                }
    }

    // The right button opens the example template page; no action is set on the left button here.
    private fun showUploadFailDialog() {
        CommonAlertDialogFragment.newInstance(
                title = "检查图片",
                message = "未上传支付宝‘转账明细’或图片不清晰",
                rightButton = "示例模板",
                leftButton = "重新上传",
                onRightClick = {
                    ARouter.getInstance().build("/mine/recharegewithdraw/recharge/example")
                            .withBoolean("isBank", payType == 1)
                            .withBoolean("isReceipt", true)
                            .navigation()
                },
        ).show(childFragmentManager, "showUndoneRecord")
    }

    /**
     * 进入成功页并携带参数
     */
    private fun toSuccessfulDeposit() {
        // The success page receives the same order, amounts, name and points that this page got,
        // but not the type fields.
        getPostcard("/mine/recharegewithdraw/recharge/successfulFragment")
                .withParcelable("detailOrder", model)
                .withString("amount", amount)
                .withString("actualAmount", actualAmount)
                .withString("name", chargeTypeName)
                .withInt("point", points)
                .navigation()
                .let {
                    // The resolved route result is cast to Fragment and added to the content under
                    // the tag "SuccessfulDeposit".
                    addFragmentToContent(it as Fragment, "SuccessfulDeposit")
                }
    }

    /**
     * 展示全屏支付宝大图
     */
    private fun showAlipayBigPicture() {
        getPostcard("/mine/alipayBigPictureDialogFragment")
                .withString("url", model?.data?.imgUrl)
                .navigation()
                .also {
                    (it as? ImageDialogFragment)?.apply {
                        // The dialog is shown only when the route resolves to an
                        // ImageDialogFragment; any other result is ignored.
                        showOnce(childFragmentManager, "ImageDialogFragment")
                    }
                }
    }

    /**
     * 布局调整：根据过期状态更新底部约束
     */
    private fun updateStatusBottomAnchor(isExpired: Boolean) {
        with(binding.rootContainer) {
            val set = ConstraintSet()
            // Clones the current constraints so that only the header's bottom link changes.
            set.clone(this)
            // Clearing first removes the previous bottom link before the new one is connected.
            set.clear(R.id.tv_head_status, ConstraintSet.BOTTOM)
            set.connect(
                    R.id.tv_head_status,
                    ConstraintSet.BOTTOM,
                    if (isExpired) R.id.tv_tips_expired else R.id.tv_count_time,
                    ConstraintSet.TOP
            )
            set.applyTo(this)
        }
    }

    // All pay-type branches go through this mapping of the raw payType.
    private fun getCurrentPayType(): PayType = PayType.fromValue(payType)
}
