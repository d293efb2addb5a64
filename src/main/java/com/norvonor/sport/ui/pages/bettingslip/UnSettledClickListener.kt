/*
 * Routes clicks on a row's child views, chosen by view id, to fragment actions. Both cash-out
 * buttons store the tapped item as the fragment's selected item, then open the confirmation dialog
 * with callbacks that reopen the item, mark polling as fetching and resume polling. Other ids copy
 * the wager id, jump to a date header's position or open market details; unmatched ids do nothing.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentUnsettledBinding
import com.norvonor.runtime.utils.UiUtils
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

class UnSettledClickListener(
    private val fragment: UnSettledFragment,
    private val binding: FragmentUnsettledBinding
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        when (viewId) {
            R.id.action_submit_cash_out, R.id.fl_retry_submit_cash_out -> {
                fragment.apply {
                    val record = holder.getModel<BettingSlipUiModel.Record.Item>()
                    selectedItem = record
                }
                CashOutConfirmDialog.newInstance(
                    holder.getModel<BettingSlipUiModel.Record.Item>(),
                    CashOutRetryAction(fragment, holder.getModel()),
                    MarkCashOutPollingAction(fragment),
                    ResumeCashOutPollingAction(fragment)
                ).show(fragment.childFragmentManager, "CashOutConfirmDialog")
            }

            R.id.btn_copy -> UiUtils.copyText(
                fragment.requireActivity(),
                holder.getModel<BettingSlipUiModel.Record.Item>().wagerId
            )

            R.id.cl_date_container -> {
                // Date headers carry a Record model rather than an Item, so the list scrolls to
                // the position that record stores.
                val record = holder.getModel<BettingSlipUiModel.Record>()
                binding.list.scrollToPosition(record.itemPosition)
            }

            R.id.container -> {
                val record = holder.getModel<BettingSlipUiModel.Record.Item>()
                // The non-null assertion throws if the item has no first wager item.
                fragment.openMarketDetail(record.firstWagerItem!!)
            }
        }
    }

}
