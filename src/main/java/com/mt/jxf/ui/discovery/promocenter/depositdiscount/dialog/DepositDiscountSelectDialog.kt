/*
 * A bottom sheet listing DepositDiscountModel entries, where a single tap both selects and
 * confirms. discountModels from the route feeds a DepositDiscountAdapter in a vertical list with
 * dividers. Tapping a row marks only that model selected, reports it to the listener if one is
 * set, and dismisses. The close button just dismisses without reporting anything.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.databinding.DialogDepositDiscountSelectBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.adapter.DepositDiscountAdapter
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.model.DepositDiscountModel
import com.mt.jxf.ui.utils.UiUtils

@Route(path = "/promoCenter/selfDepositDiscount/depositDiscountSelectDialogFragment")
class DepositDiscountSelectDialog : BaseDialogFragment<IPresenter<*>,
        DialogDepositDiscountSelectBinding>() {

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    @Autowired(name = "discountModels", required = true)
    var discountModels: ArrayList<DepositDiscountModel>? = null

    /**
     * Holds the last tapped model. Nothing resets it, so it survives across taps.
     */
    var selectedModel: DepositDiscountModel? = null

    var listener: OnItemSelectListener? = null

    override fun isBottomSheet(): Boolean {
        return true
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        recyclerView = binding?.discountsRv
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        UiUtils.addHorizontalDividerWithMargins(activity, recyclerView, 1, getColorFromRes(R.color.line_color_e8e8e8), 20, 0)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        val adapter = DepositDiscountAdapter(discountModels)
        // Example with models A, B, C and A flagged: tapping C clears A and refreshes its row,
        // flags C, sets selectedModel to C, passes C to the listener and closes. Tapping the row
        // that is already selected keeps it selected; there is no toggle.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data: List<DepositDiscountModel> = (adapter as DepositDiscountAdapter).data
            data.forEachIndexed { index, depositDiscountModel ->
                if (index == position) {
                    selectedModel = data[position]
                    depositDiscountModel.isSelected = true
                    adapter.notifyItemChanged(index)
                } else {
                    // Only rows whose flag actually changes are refreshed.
                    if (depositDiscountModel.isSelected) {
                        depositDiscountModel.isSelected = false
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            // The listener is optional; without one the selection is still recorded on the model
            // and the dialog still closes.
            listener?.run {
                selectedModel?.let { onDiscountSelected(it) }
            }
            dismissAllowingStateLoss()
        }
        recyclerView?.adapter = adapter

        binding?.closeTv?.debounceClick {
            dismissAllowingStateLoss()
        }
    }


    override fun generatePresenter(): IPresenter<*>? {
        return null
    }


    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener?) {
        this.listener = onItemSelectListener
    }

    /**
     * onDiscountSelected is called only from the item click and always receives a non-null model.
     */
    interface OnItemSelectListener {
        fun onDiscountSelected(model: DepositDiscountModel?)
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogDepositDiscountSelectBinding {
        return DialogDepositDiscountSelectBinding.inflate(inflater, parent, false)
    }
}
