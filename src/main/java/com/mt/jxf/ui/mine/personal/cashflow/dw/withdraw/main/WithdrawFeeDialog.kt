/*
 * Shows a dialog that lists withdrawal fee tiers. newInstance stores the fee list in the fragment
 * arguments under "data". onViewReady reads the list back and binds each entry to a row showing
 * its range and its fee as a percentage. The close control dismisses the dialog. Without
 * arguments, neither the list nor the close handler is set up, so the dialog should be created
 * through newInstance.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvonor.runtime.utils.debounceClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mt.jxf.R
import com.mt.jxf.data.model.capital.entity.WithdrawFeeResponse
import com.mt.jxf.databinding.DialogWithdrawFeeBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter

class WithdrawFeeDialog : BaseDialogFragment<IPresenter<*>, DialogWithdrawFeeBinding>() {
    private var withdrawFees: ArrayList<WithdrawFeeResponse>? = null
    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        if (arguments != null) {
            // The key must match the one written in newInstance. A null list stored there comes
            // back as null.
            withdrawFees = arguments?.getSerializable("data") as ArrayList<WithdrawFeeResponse>?
            binding?.feeList?.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter =
                    object : BaseQuickAdapter<WithdrawFeeResponse, BaseViewHolder>(
                        R.layout.item_widraw_fee,
                        withdrawFees
                    ) {
                        override fun convert(holder: BaseViewHolder, item: WithdrawFeeResponse) {
                            // The fee is multiplied by 100 before the percent sign is added, so
                            // the stored value is read as a fraction.
                            holder.setText(R.id.tv_range, item.minMax)
                                .setText(R.id.tv_fee, "${item.fee * 100}%")
                        }
                    }
            }
            binding?.tvClose?.debounceClick {
                // Dismissing with state loss allowed avoids an exception if the host has already
                // saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWithdrawFeeBinding {
        // Passing false leaves attaching the view to the dialog fragment.
        return DialogWithdrawFeeBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * 实例化WithdrawFeeDialog
         *
         * @param withdrawFees 手续费列表
         */
        @JvmStatic
        fun newInstance(withdrawFees: ArrayList<WithdrawFeeResponse>?): WithdrawFeeDialog {

            val args = Bundle()
            // This is the only input the dialog reads.
            args.putSerializable("data", withdrawFees)
            val fragment = WithdrawFeeDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
