/*
 * Shows the detail of one points record. The record arrives as a BaseRecordModel under the ARouter
 * key "model". initView binds RecordDetailViewModel to the layout and passes the record in. If the
 * record's parcelable payload is present, initView also stores it as the points model that the
 * layout reads. The listeners open customer service and copy the displayed order number.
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
import com.mt.jxf.data.model.accountcenter.account.entity.response.PointsRecordModel
import com.mt.jxf.databinding.PointsRecordDetailFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/recordQuery/pointsRecordDetailFragment")
class PointsRecordDetailFragment :
    Hilt_PointsRecordDetailFragment<PointsRecordDetailFragmentBinding>(R.layout.points_record_detail_fragment) {

    /**
     * Reading this lateinit in initView throws if the route supplied no "model" value.
     */
    @Autowired(name = "model", required = true)
    lateinit var model: BaseRecordModel

    private val pointsViewModel: RecordDetailViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.viewModel = pointsViewModel
        pointsViewModel.setModel(model)
        // A null parcelable returns here, leaving pointsRecordModel null while the base model is
        // already set, so the layout sees only base fields.
        val pointsRecordModel = model.parcelable as PointsRecordModel? ?: return
        pointsViewModel.setPointsModel(pointsRecordModel)
    }

    override fun initListeners() {
        super.initListeners()
        binding.apply {
            connectService.debounceClick {
                ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
            }

            // Copies the text currently shown in tvWithdrawOrderNumber, so the copied value
            // follows whatever the layout binds there rather than reading the model directly.
            tvWithdrawCopy.debounceClick {
                UiUtils.copyText(requireContext(), tvWithdrawOrderNumber.text.toString())
            }
        }
    }

}
