/*
 * Daily check-in screen that shows the month's check-in record, lets the user check in, refreshes
 * the check-in balance, and transfers that balance to a chosen platform. The presenter answers
 * requests by calling the show methods back. showBalanceInfo caches the transfer data, and the
 * transfer dialog can only open after that. The dialog that started a transfer is kept so
 * showTransferResult can close it. Refresh spins its icon with one shared animator, and a delayed
 * handler post stops the spin; onDestroyView clears both.
 */
package com.mt.jxf.ui.discovery.promocenter.checkin.main

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.DebounceClickListener
import com.norvonor.sport.ui.ThemeManager
import com.blankj.utilcode.util.SpanUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInTransferInitResponse
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse
import com.mt.jxf.databinding.FragmentDailyCheckInBinding
import com.mt.jxf.ui.base.BaseTitleFragment
import com.mt.jxf.ui.common.dialog.CheckInSuccessDialog
import com.mt.jxf.ui.common.dialog.CoinExchangeSuccessDialog
import com.mt.jxf.ui.common.dialog.CommonTipDialog
import com.mt.jxf.ui.discovery.promocenter.checkin.dialog.CheckInCoinTransformChoosePlatformDialog
import com.mt.jxf.ui.mine.coupons.mapper.DepositGiftMapper
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.widget.checkin.model.MonthSignData
import kotlin.jvm.JvmField

/**
 * @desc:每日签到
 */
@Route(path = "/promoCenter/dailyCheckInFragment")
class DailyCheckInFragment :
    BaseTitleFragment<DailyCheckInContract.DailyCheckInPresenter, FragmentDailyCheckInBinding>(),
    DailyCheckInContract.DailyCheckInView,
    CheckInCoinTransformChoosePlatformDialog.OnItemSelectListener {

    /**
     * 来自签到红利的跳转
     */
    @Autowired(name = "fromSignInBonus")
    @JvmField
    var fromSignInBonus = false

    /**
     * Holds only the delayed stop of the refresh spin, so clearing all its callbacks on view
     * destruction stops that callback from touching a destroyed view.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starts at 0 and keeps its last value whenever the server balance is not numeric.
     */
    private var checkInBalanceAmount = 0f
    /**
     * Stays null until the first balance response, and tapping the transfer button does nothing
     * while it is null.
     */
    private var checkInTransferInitInfo: CheckInTransferInitResponse? = null

    /**
     * Set by onItemSelected and dismissed by showTransferResult once the transfer succeeds.
     */
    private var transferDialog: DialogFragment? = null

    override fun onDestroyView() {
        // 暂停动画并移除回调
        handler.removeCallbacksAndMessages(null)
        // The animator is bound to the view it was created with, so nulling it makes the next view
        // build a fresh one.
        rotateAnimator?.cancel()
        rotateAnimator = null
        super.onDestroyView()
    }


    @SuppressLint("SetTextI18n")
    override fun showMonthSignData(data: MonthSignData) {
        // Sign-in is allowed only with user info present, a level code other than "0" and no
        // check-in today. For example, level "3" not yet signed is enabled, while level "0" or no
        // user info is disabled.
        val signedToday = data.isTodayCheckedIn
        val userInfo = GlobalCache.getInstance().userInfo
        // VIP 等级不为 0 且今天未签到时才可签到
        val canSignIn = userInfo != null && !TextUtils.equals(userInfo.levelCode, "0") && !signedToday
        binding?.btnCheckIn?.isEnabled = canSignIn
        // The month value is shown plus one, so a month of 4 displays as 5月. The count is the
        // number of signed dates and is drawn in the accent color.
        binding?.tvCheckInCount?.text =
            SpanUtils().append(  "${data.month+1}月已签到 ").append(data.signDates.size.toString()).setForegroundColor(
                    requireContext().getColor(
                        R.color.jxf_colorAccent
                    )
                ).append(" 天").create()
        binding?.tvCheckInTotalCoin?.text = "本月累计签到${data.signDates.size}次，领取${data.amount}签到金"
        binding?.dailyCheckInCalendar?.setSignDatas(data)
    }

    override fun showSignAmount(amount: String?) {
        addDialogFragmentToContent(CheckInSuccessDialog.Builder().setTitle("恭喜您获得${amount}签到金").build(), null)
    }

    override fun showError(msg: String) {
        // The hex literal is too large for Int, so it is a Long and needs toInt to become an ARGB
        // color int.
        val checkInFailureDialog = CommonTipDialog.Builder().setMsgTextColor(0xff5c6a8f.toInt()).setMsg(msg)
        // The branches are tested in order, so a message containing both "维护" and "存款" gets the
        // first dialog. Any other message gets an untitled dialog with a contact-service button.
        if(msg.contains("维护")){
            checkInFailureDialog.setTitle(getString(R.string.check_in_system_wh)).setImageResId(R.mipmap.icon_common_tip_failure).setBottomOneButton(getString(R.string.i_got_it))
        }else if(msg.contains("存款")){
            checkInFailureDialog
                .setTitle(getString(R.string.receive_failure))
                .setImageResId(R.mipmap.icon_common_tip_failure)
                .setLeftBtnText(getString(R.string.cancel))
                .setRightBtnText(getString(R.string.check_in_deposit_now))
                .withRightListener(::onDepositGiftClick)
        }else{
            checkInFailureDialog
                .setTitle("")
                .setImageResId(R.mipmap.icon_common_tip_failure)
                .setLeftBtnText(getString(R.string.cancel))
                .setRightBtnText(getString(R.string.contact_customer_service))
                .withRightListener(::onContactServiceClick)
        }
        addDialogFragmentToContent(checkInFailureDialog.build(), null)
    }

    private fun onDepositGiftClick(view: View){

    }

    private fun onContactServiceClick(view: View){

    }

    override fun showTransferResult(response: ReceiveResultResponse, amount: String?) {
        // Allowing state loss keeps the dismiss from failing if the fragment's state has already
        // been saved.
        transferDialog?.dismissAllowingStateLoss()
        addDialogFragmentToContent(
            CoinExchangeSuccessDialog.Builder()
                .withTitle("转入成功")
                .withAccountTitle("账户")
                .withAccount(response.gameName)
                .withAmountTitle("到账彩金")
                .withAmount(getString(R.string.rmb_symbol) + amount)
                .withConfirmListener(::onTransferDoneClick)
                .build(),
            null
        )
    }

    override fun getTitleText(): Int {
        return R.string.daily_check_in_title
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentDailyCheckInBinding? {
        return FragmentDailyCheckInBinding.inflate(inflater, parent, false)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        ThemeManager.updateStatusBar(requireActivity())
        binding?.let {
            //签到按钮点击防抖
            val clickListener = object : DebounceClickListener(block = {
                onCheckInPanelClick(it)
            }) {}
            it.btnCheckIn.setOnClickListener(clickListener)
            //刷新按钮点击防抖
            it.ivRefreshBalance.setOnClickListener(clickListener)
            //去转入按钮点击防抖
            it.tvGoToTransform.setOnClickListener(clickListener)
        }
    }

    private fun onTransferDoneClick(view: View) {
    }

    /**
     * 点击事件处理（利用防抖动点击）
     */
    private fun onCheckInPanelClick(view: View) {
        // Ids that match no branch are ignored.
        when (view.id) {
            //签到
            R.id.check_in_btn -> {
                val loginResponseEntity = GlobalCache.getInstance().userInfo!!
                // checkIn is requested only when the level code, read as a number, is above zero.
                if(loginResponseEntity.levelCode.toInt()>0){
                    mPresenter!!.checkIn()
                }
            }
            //刷新
            R.id.iv_refresh_balance -> {
                // Both queries are sent on every accepted tap, even while an earlier spin is still
                // running.
                startRotateAnimation(view,3000)
                mPresenter!!.queryCheckIn()
                mPresenter!!.getCheckInBalanceAndPlatforms()
            }

            //转入
            R.id.tv_go_to_transform -> {
                checkInTransferInitInfo?.let {
                    showTransformDialog()
                }
            }
        }
    }

    private fun showTransformDialog() {
        val dialog = CheckInCoinTransformChoosePlatformDialog()
        val bundle = Bundle()
        bundle.putString("title", getString(R.string.transform_daily_check_in_amount))
        // An empty balance becomes "0" and an unparseable one becomes 0f, so "12.5" passes 12.5f
        // and "abc" passes 0f.
        val transferPlatInfos = DepositGiftMapper.toTransferPlatInfos(checkInTransferInitInfo!!.gamePlatform)
        bundle.putSerializable("transferPlatInfos", transferPlatInfos)
        val amountS = if(TextUtils.isEmpty(checkInTransferInitInfo!!.checkInBalance)) "0" else   checkInTransferInitInfo!!.checkInBalance!!
        bundle.putFloat("amount", amountS.toFloatOrNull() ?: 0f)
        dialog.setArguments(bundle)
        // This fragment receives the chosen platform in onItemSelected.
        dialog.setOnItemSelectListener(this)
        addDialogFragmentToContent(dialog, null)
    }

    @SuppressLint("SetTextI18n")
    override fun showBalanceInfo(response: CheckInTransferInitResponse, levelCode: Int) {
        checkInTransferInitInfo = response
        val balance = response.checkInBalance
        if (UiUtils.isNumeric(balance)) {
            checkInBalanceAmount = balance!!.toFloat()
        }
        // Formats checkInBalanceAmount, so a non-numeric balance shows the previous value.
        binding!!.tvAmount.text = String.format(getString(R.string.money_format), checkInBalanceAmount)
        if (levelCode == 0) {
            binding?.tvCheckInTips?.text = "VIP等级不符"
        } else {
            if(TextUtils.isEmpty(response.remark)){
               binding?.tvCheckInTips?.text = "当日投注100元以上可签到哦～"
           }else{
               binding?.tvCheckInTips?.text = response.remark
           }
        }
    }

    override fun onItemSelected(
        dialogFragment: DialogFragment?,
        bean: PlatformBean?,
        amount: Float
    ) {
        // Kept so it can be dismissed after success. The amount is sent as Float.toString, so 50f
        // becomes "50.0", and a null bean sends a null code.
        transferDialog = dialogFragment
        mPresenter?.transferCheckIn(
            bean?.code,
            amount.toString()
        )
    }

    override fun generatePresenter(): DailyCheckInContract.DailyCheckInPresenter {
        return DailyCheckInPresenterImpl()
    }


    /**
     * Created lazily against the first view passed to startRotateAnimation and reused until the
     * view is destroyed.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * 开始旋转动画
     */
    private fun startRotateAnimation(view: View, durationMillis: Long) {
        // Skips the animation when the view is detached or the binding is gone.
        val safeBinding = view.parent ?: return // 如果 parent 为 null，直接跳过动画

        val safeSelf = binding ?: return // 如果 binding 为 null，直接跳过动画

        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
                // Each turn takes 800 ms and repeats without end, so only the handler post ends
                // the spin.
                duration = 800
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE // 重复次数（无限循环）
                repeatMode = ObjectAnimator.RESTART // 重复模式（重新开始或反向播放）
            }
        }

        // While the spin runs, further taps neither restart it nor post another stop, so only one
        // stop is pending at a time.
        if (!rotateAnimator!!.isRunning) {
            rotateAnimator!!.start()
            // The button stays disabled until resetRotation re-enables it.
            view.isEnabled = false

            view.rotation = 0f
            // 动画时长到后停止
            handler.postDelayed({
                restoreRefreshButton()
            }, durationMillis)
        }

    }


    /**
     * 恢复刷新按钮
     */
    private fun restoreRefreshButton() {
        resetRotation()
    }

    /** 重置旋转*/
    private fun resetRotation() {
        // 安全检查 binding 是否为 null
        val view = binding?.ivRefreshBalance
        // If the view is gone, the animator is only cancelled. Otherwise the view is also reset
        // and re-enabled.
        if (view == null || view.parent == null) {
            rotateAnimator?.let {
                if (it.isRunning) {
                    it.cancel()
                }
            }
            return
        }
        rotateAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        // Cancelling leaves the icon at whatever angle it reached, so the rotation is set back to
        // 0.
        view.rotation = 0f
        view.isEnabled = true
    }
}
