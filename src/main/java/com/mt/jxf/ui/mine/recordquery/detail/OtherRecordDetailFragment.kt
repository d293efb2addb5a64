/*
 * Shows the "other" kind of account record in a detail screen that is reachable by route path.
 * initView hands the injected record, and its OtherRecordModel payload when present, to
 * RecordDetailViewModel, which the layout binding reads. initListeners wires a customer-service
 * navigation button and a copy button for the displayed order number.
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
import com.mt.jxf.data.model.accountcenter.account.entity.response.OtherRecordModel
import com.mt.jxf.databinding.OtherRecordDetailFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 账户流水详情页    > 其它
 * **/
@Route(path = "/recordQuery/otherRecordDetailFragment")
@AndroidEntryPoint
class OtherRecordDetailFragment: Hilt_OtherRecordDetailFragment<OtherRecordDetailFragmentBinding>(R.layout.other_record_detail_fragment) {
    /**
     * Must be assigned before initView runs, since reading an unset lateinit property throws.
     */
    @Autowired(name = "model", required = true)
    lateinit var model: BaseRecordModel
    private val otherViewModel: RecordDetailViewModel by viewModels()

    override fun initListeners() {
        super.initListeners()
        binding.connectService.debounceClick {
            ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
        }

        binding.tvWithdrawCopy.debounceClick {
            // Copies whatever order-number text the view currently shows, not a value taken from
            // the model.
            UiUtils.copyText(requireContext(),
                binding.tvWithdrawOrderNumber.text.toString()
            )
        }
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.viewModel = otherViewModel
        otherViewModel.setModel(model)
        (model.parcelable as OtherRecordModel?)?.let {
            otherViewModel.setOtherModel(it)
        }

    }

}
