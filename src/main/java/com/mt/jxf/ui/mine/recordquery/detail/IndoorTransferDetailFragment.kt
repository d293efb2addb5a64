/*
 * Shows the detail of one indoor transfer record, opened by its ARouter path with a
 * BaseRecordModel passed as "model". initView binds RecordDetailViewModel to the layout and hands
 * it the record. When the record's parcelable is an IndoorTransferRecordModel, initView also
 * passes that model on and fills the type text. initListeners opens the customer service screen
 * and copies the displayed order number.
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
import com.mt.jxf.data.model.accountcenter.account.entity.response.IndoorTransferRecordModel
import com.mt.jxf.databinding.IndoorTransferRecordDetailFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/recordQuery/indoorTransferRecordDetailFragment")
@AndroidEntryPoint
class IndoorTransferDetailFragment :
    Hilt_IndoorTransferDetailFragment<IndoorTransferRecordDetailFragmentBinding>(R.layout.indoor_transfer_record_detail_fragment) {

    @Autowired(name = "model", required = true)
    lateinit var model: BaseRecordModel

    private val indoorViewModel: RecordDetailViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.let {
            it.viewModel = this@IndoorTransferDetailFragment.indoorViewModel
            this@IndoorTransferDetailFragment.indoorViewModel.setModel(model)
            // A null parcelable returns early, leaving the type text unset, while a parcelable of
            // another type throws ClassCastException.
            val indoorTransferModel = model.parcelable as IndoorTransferRecordModel? ?: return
            this@IndoorTransferDetailFragment.indoorViewModel.setIndoorTransferModel(
                indoorTransferModel
            )
            // Example: description "A" and toPlatform "B" display as "A-到B".
            it.tvWithdrawalType.text =
                "${indoorTransferModel.description}-到${indoorTransferModel.toPlatform}"
        }
    }


    override fun initListeners() {
        super.initListeners()
        binding.let {
            it.connectService.debounceClick {
                ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
            }
            it.tvWithdrawCopy.debounceClick {
                // context here is the clicked view's context
                UiUtils.copyText(it.context, binding.tvWithdrawOrderNumber.text.toString())
            }
        }
    }

}
