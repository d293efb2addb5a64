/*
 * Shows the detail of one water record. It binds RecordDetailViewModel to the layout and passes it
 * the routed model, then passes the model's parcelable payload as a WaterRecordModel when one is
 * present. It also wires two taps: one opens the customer service center route and one copies the
 * displayed order number.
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
import com.mt.jxf.data.model.accountcenter.account.entity.response.WaterRecordModel
import com.mt.jxf.databinding.WaterRecordDetailFragmentBinding
import com.mt.jxf.ui.base.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/recordQuery/waterRecordDetailFragment")
class WaterRecordDetailFragment :
    Hilt_WaterRecordDetailFragment<WaterRecordDetailFragmentBinding>(R.layout.water_record_detail_fragment) {

    /**
     * The view model is scoped to this fragment, so it is shared by the binding and the calls in
     * initView.
     */
    private val waterViewModel: RecordDetailViewModel by viewModels()

    @Autowired(name = "model", required = true)
    lateinit var model: BaseRecordModel

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.viewModel = waterViewModel
        // The base model is set before the payload check, so the view model always gets the record
        // even when no water payload follows.
        waterViewModel.setModel(model)
        // A null parcelable returns here, and setWaterModel is never called.
        val waterModel = model.parcelable as WaterRecordModel? ?: return
        waterViewModel.setWaterModel(waterModel)
    }

    override fun initListeners() {
        super.initListeners()
        binding.connectService.debounceClick {
            ARouter.getInstance()
                .build("/customerService/customerServiceCenter")
                .navigation()
        }

        binding.tvWithdrawCopy.debounceClick {
            // This copies whatever text the order number view currently shows, not a value read
            // from the model.
            UiUtils.copyText(requireContext(),
                binding.tvWithdrawOrderNumber.text.toString()
            )
        }
    }
}
