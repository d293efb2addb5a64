/*
 * Shows the detail page of a concessionary record that arrives as the route argument "model".
 * initView binds RecordDetailViewModel to the layout, gives it the base record, and fills the type
 * and amount text when the record carries a ConcessionaryRecordModel. initListeners adds debounced
 * taps that open the customer service center and copy the order number to the clipboard.
 */
package com.mt.jxf.ui.mine.recordquery.detail

import android.annotation.SuppressLint

import androidx.fragment.app.viewModels

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.UiUtils
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.ConcessionaryRecordModel
import com.mt.jxf.databinding.ConcessionaryRecordDetailFragmentBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/recordQuery/concessionaryRecordDetailFragment")
class ConcessionaryRecordDetailFragment :
    Hilt_ConcessionaryRecordDetailFragment<ConcessionaryRecordDetailFragmentBinding>(R.layout.concessionary_record_detail_fragment) {

    @Autowired(name = "model", required = true)
    lateinit var model: BaseRecordModel

    private val concessionaryModel by viewModels<RecordDetailViewModel>()

    override fun initListeners() {
        super.initListeners()
        with(binding) {
            connectService.debounceClick {
                // 在线客服
                ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
            }
            tvWithdrawCopy.debounceClick {
                // 复制订单号
                UiUtils.copyText(requireContext(), tvWithdrawOrderNumber.text.toString())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.viewModel = concessionaryModel
        concessionaryModel.setModel(model)
        (model.parcelable as ConcessionaryRecordModel?)?.let {
            concessionaryModel.setConcessionaryModel(it)
            // The type line joins the record title and the concessionary type with a hyphen, so
            // title "A" and type "B" show as "A-B".
            binding.tvWithdrawalType.text = "${model.title}-${it.concessionaryType}"
            // Only these two coupon descriptions show the received amount with a plus sign, so a
            // receiveAmount of 10 shows "+10". Every other description falls back to the base
            // record's amountStr.
            if ("存送优惠券" == it.description || "红包优惠券" == it.description) {
                binding.tvWithdrawalTitle.text = "+${it.receiveAmount}"
            } else {
                binding.tvWithdrawalTitle.text = model.amountStr
            }
        }
    }

}
