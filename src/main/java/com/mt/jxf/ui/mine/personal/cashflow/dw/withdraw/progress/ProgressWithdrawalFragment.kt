/*
 * Shows the progress of one withdrawal record. The record either arrives as a route argument or,
 * if absent, is requested through the presenter, which hands it back via showUnDoneRecord.
 * initView then chooses the Alipay or bank pane, computes the time remaining, sets buttons and
 * texts by the record's flag, shows the split-amount list when applicable and fills the detail
 * fields. The countdown ending closes the screen. The confirm button asks the presenter to mark
 * the order done, and onWithdrawalDone closes the screen once it succeeds.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.progress

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.DateUtils
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.data.model.capital.entity.WithdrawalUnDoneRecordResponse
import com.mt.jxf.databinding.WithdrawalProgressFragmentBinding
import com.mt.jxf.ui.base.BaseTitleFragment
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.progress.adapter.ProgressAmountAdapter
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.ui.widget.CountTimerView
import java.text.ParseException

@Route(path = "/withdrawal/progressFragment")
@SuppressLint("SetTextI18n")
class ProgressWithdrawalFragment : BaseTitleFragment<ProgressWithdrawalContract.ProgressWithdrawalPresenter, WithdrawalProgressFragmentBinding>(), ProgressWithdrawalContract.ProgressWithdrawalView {
    /**
     * Marked for ARouter injection under the key withdrawal_progress; showUnDoneRecord also
     * assigns it after a fetch.
     */
    @Autowired(name = "withdrawal_progress")
    @JvmField
    var withdrawalProgress: WithdrawalUnDoneRecordResponse? = null

    override fun getRightFunctionIcon(): Int {
        return R.mipmap.icon_7_24_service
    }

    override fun onRightClick(v: View?) {
        super.onRightClick(v)
        navigateToPath("/customerService/customerServiceCenter")
    }

    override fun getTitleText(): Int = R.string.withdrawal_detail

    override fun generatePresenter(): ProgressWithdrawalContract.ProgressWithdrawalPresenter = ProgressWithdrawalPresenterImpl()

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): WithdrawalProgressFragmentBinding = WithdrawalProgressFragmentBinding.inflate(inflater, container, false)

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)

        // initView dereferences the record with !!, so it runs here only when a record already
        // exists; otherwise it runs later from showUnDoneRecord.
        if (withdrawalProgress != null) {
            initView()
        } else {
            mPresenter?.loadUnDoneRecord()
        }
    }

    /**
     * Requires withdrawalProgress to be non-null and the binding to be inflated.
     */
    private fun initView() {
        // Alipay withdrawals show the Alipay details, everything else the bank card details
        val type = withdrawalProgress!!.type
        if (type != null && !TextUtils.isEmpty(type) && type.contains("支付宝")) {
            binding?.llAlipayDetail?.visibility = View.VISIBLE
            binding?.llBankDetail?.visibility = View.GONE
        } else {
            binding?.llAlipayDetail?.visibility = View.GONE
            binding?.llBankDetail?.visibility = View.VISIBLE
        }

        val timeEnd = withdrawalProgress!!.expirationTime
        var timeS: Long = 0
        // Remaining time is the expiration minus the current time, both parsed with the same
        // pattern. It stays 0 with no expiration, and it goes negative once the expiration has
        // passed.
        if (!TextUtils.isEmpty(timeEnd)) {
            try {
                timeS = DateUtils.stringToLong(timeEnd, "yyyy-MM-dd HH:mm:ss") - DateUtils.stringToLong(DateUtils.getDateTime(), "yyyy-MM-dd HH:mm:ss")
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }
        }

        // Flag 0 shows only the wait button. Flag 1 shows confirm and online service and starts
        // the countdown. Any other value, null included, also replaces the header and middle-title
        // texts and hides the ensure description.
        when (withdrawalProgress?.flag) {
            0 -> {
                binding!!.btnWait.visibility = View.VISIBLE
                binding!!.btnConfirm.visibility = View.GONE
                binding!!.btnServiceOnline.visibility = View.GONE
            }

            1 -> {
                binding!!.btnWait.visibility = View.GONE
                binding!!.btnConfirm.visibility = View.VISIBLE
                binding!!.btnServiceOnline.visibility = View.VISIBLE
                // 开启倒计时
                binding!!.countTimerView.start(timeS)
            }

            else -> {
                binding?.tvHeadStatus?.text = "系统已自动确认"

                binding!!.tvMidTitle.text = "到账金额"

                binding?.tvHeadDes?.text = UiUtils.getStringById(R.string.withdrawal_progress_des_complete)
                binding?.tvHeadDes?.setTextColor(UiUtils.getColor2(R.color.color_b83a3f))

                binding!!.btnWait.visibility = View.GONE
                binding!!.btnConfirm.visibility = View.VISIBLE
                binding!!.btnServiceOnline.visibility = View.VISIBLE

                binding!!.tvHeadDesEnsure.visibility = View.GONE
                // 开启倒计时
                binding!!.countTimerView.start(timeS)
            }
        }

        // Only status 1 shows the split panel, listing paymentDetail through ProgressAmountAdapter
        // in a vertical list.
        when (withdrawalProgress?.paymentDetailStatus) {
            1 -> {
                binding!!.llDuoPi.visibility = View.VISIBLE
                binding!!.tvAmount.text = "¥${withdrawalProgress!!.amount}"
                val adapter = ProgressAmountAdapter(withdrawalProgress!!.paymentDetail)
                binding!!.rlFenBi.layoutManager = LinearLayoutManager(context)
                binding!!.rlFenBi.adapter = adapter
            }

            else -> {
                binding!!.llDuoPi.visibility = View.GONE
            }
        }

        binding!!.tvCreateTime.text = withdrawalProgress!!.createTime
        binding!!.tvCreateId.text = withdrawalProgress!!.merchantOrderId
        binding!!.tvMoney.text = "¥${withdrawalProgress!!.amount}"
        // 银行卡
        binding!!.tvBankcardName.text = withdrawalProgress!!.accountName
        // Both panes get the same account name, since initView shows only one of them.
        binding!!.tvAlipayName.text = withdrawalProgress!!.accountName

        binding!!.tvBankcardNo.text = withdrawalProgress!!.accountNo
        binding!!.tvBankName.text = withdrawalProgress!!.bankName

        binding?.sdvQRCode?.setImageURI(withdrawalProgress!!.imgUrl)

        // The listener closes the screen whenever the countdown finishes, in both branches that
        // start it.
        binding!!.countTimerView.setCountDownTimerListener(object : CountTimerView.CountDownTimerListener {
            override fun onStartCount() {
            }

            override fun onFinishCount() {
                finish()
            }
        })

        binding?.apply {
            btnConfirm.debounceClick {
                // The presenter answers through onWithdrawalDone.
                withdrawalProgress?.run {
                    mPresenter?.markWithdrawalDone(merchantOrderId)
                }
            }

            // Copies the order id as currently displayed.
            tvCopy.debounceClick {
                UiUtils.copyToClipboard(it.context, tvCreateId.text.toString())
            }

            // Copies the displayed amount text, including the ¥ prefix added above.
            tvMidCopy.debounceClick {
                UiUtils.copyToClipboard(it.context, tvMoney.text.toString())
            }
        }
    }

    /**
     * Presenter callback for loadUnDoneRecord; initView expects the response to be non-null.
     */
    override fun showUnDoneRecord(withdrawalProgressResponse: WithdrawalUnDoneRecordResponse?) {
        withdrawalProgress = withdrawalProgressResponse
        initView()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onWithdrawalDone() {
        finish()
    }
}
