/*
 * Shows the detail of one withdrawal record, reached through an ARouter path with the record
 * passed under the key "model". initView hands the record to RecordDetailViewModel, which the
 * layout binding reads. When the record carries a WithdrawalRecordModel, initView also fills the
 * type label and the three step times. initListeners opens the customer service screen and copies
 * the order number.
 */
package com.mt.jxf.ui.mine.recordquery.detail

import android.annotation.SuppressLint
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.utils.UiUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel
import com.mt.jxf.databinding.WithdrawalRecordDetailFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/recordQuery/withdrawalRecordDetailFragment")
@AndroidEntryPoint
class WithdrawalRecordDetailFragment :
    Hilt_WithdrawalRecordDetailFragment<WithdrawalRecordDetailFragmentBinding>(R.layout.withdrawal_record_detail_fragment) {

    /**
     * Being lateinit, reading model before routing has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "model", required = true)
    lateinit var model: BaseRecordModel

    private val withdrawalRecordDetailViewModel: RecordDetailViewModel by viewModels()

    override fun initListeners() {
        super.initListeners()
        binding.apply {
            connectService.debounceClick {
                ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
            }
            // Copies whatever text the order number view holds when tapped.
            tvWithdrawCopy.debounceClick {
                UiUtils.copyText(requireContext(), tvWithdrawOrderNumber.text.toString())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.apply {
            viewModel = withdrawalRecordDetailViewModel
            // setModel runs before the type check, so the view model gets the record even when the
            // early return below skips the withdrawal fields.
            withdrawalRecordDetailViewModel.setModel(model)
            val parcelable = model.parcelable
            if (parcelable !is WithdrawalRecordModel) {
                return
            }
            withdrawalRecordDetailViewModel.withdrawalRecordModel(parcelable)
            // Joins the title and bank with a hyphen, so title "Withdraw" and bank "ABC" show
            // "Withdraw-ABC".
            tvWithdrawalType.text = "${model.title}-${parcelable.bank}"
            // All three steps show the same withdrawDate.
            step1TimeTv.text = parcelable.withdrawDate
            step2TimeTv.text = parcelable.withdrawDate
            step3TimeTv.text = parcelable.withdrawDate
        }
    }
}
