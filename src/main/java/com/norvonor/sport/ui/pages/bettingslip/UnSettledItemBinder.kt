/*
 * Binds each unsettled list row according to its layout type. Title rows receive only their model,
 * while both content layouts receive the record item plus the fragment's view model before pending
 * bindings run. Content rows then get text colors and backgrounds chosen by comparing the view
 * model's platform name with "FB". Combo rows also fill their nested RecyclerView with wager
 * items, picking the plain list, the full list plus footer, or the list that already carries the
 * footer. A row whose binding is null skips data binding but is still styled.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemBettingSlipComboContentBinding
import com.norvonor.sport.databinding.ItemBettingSlipContentBinding
import com.norvonor.sport.databinding.ItemSettledTitleBinding
import com.norvonor.sport.ui.widget.ripple.RippleButton
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setModels
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem

class UnSettledItemBinder(private val fragment: UnSettledFragment) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.item_settled_title -> {
                val binding = holder.getBindingOrNull<ItemSettledTitleBinding>()
                binding?.let {
                    it.setVariable(BR.m, holder.getModel())
                    it.executePendingBindings()
                }
            }

            R.layout.item_betting_slip_combo_content -> {
                val record = holder.getModel<BettingSlipUiModel.Record.Item>()
                val binding: ItemBettingSlipComboContentBinding? =
                    holder.getBindingOrNull<ItemBettingSlipComboContentBinding>()
                binding?.let {
                    it.setVariable(BR.m, record)
                    it.setVariable(BR.viewModel, fragment.viewModel)
                    // Applies the new variables immediately instead of on the next frame, so a
                    // recycled row does not briefly show the previous item's data.
                    it.executePendingBindings()
                }
                val tvComboSelectionTitle = holder.findView<TextView>(R.id.tv_combo_selection_title)
                val flRetrySubmitCashOut = holder.findView<FrameLayout>(R.id.fl_retry_submit_cash_out)
                val btnSubmitCashOut = holder.findView<RippleButton>(R.id.action_submit_cash_out)
                // Both branches currently set the same color and backgrounds, so combo rows look
                // alike whatever the platform name is.
                if(fragment.viewModel.platformIdentifierName.get() == "FB") {
                    tvComboSelectionTitle.setTextColor(getColorFromRes(fragment, R.color.color_text_secondary))
                    flRetrySubmitCashOut.setBackgroundResource(R.drawable.shape_theme_primary_border_r10)
                    btnSubmitCashOut.setBackgroundResource(R.drawable.shape_theme_primary_border_r10)
                } else {
                    tvComboSelectionTitle.setTextColor(getColorFromRes(fragment, R.color.color_text_secondary))
                    flRetrySubmitCashOut.setBackgroundResource(R.drawable.shape_theme_primary_border_r10)
                    btnSubmitCashOut.setBackgroundResource(R.drawable.shape_theme_primary_border_r10)
                }

                holder.findView<RecyclerView>(R.id.list).apply {
                    // With more than two selections, show the full list plus footer only while collapsed
                    val list = if (record.wagerItemList.size > 2) {
                        // Holds the rebuilt list; it stays empty unless the footer's status
                        // matches the collapsed text.
                        val tempList = mutableListOf<WagerItem>()
                        // The footer is the last element of wagerItemListWithFooter; if that list
                        // is null or empty, tempList stays empty.
                        record.wagerItemListWithFooter?.lastOrNull()?.let {
                            // The status is compared with the localized collapsed string, so it
                            // must hold that exact display text to match.
                            if (it.expandedStatus.get() != null && it.expandedStatus.get() == fragment.getString(
                                    R.string.text_collapsed
                                )
                            ) {
                                tempList.addAll(record.wagerItemList)
                                tempList.add(it)
                            }
                        }
                        // Example: five wagers with a footer reading the collapsed text give six
                        // models, the five wagers then the footer; any other status uses
                        // wagerItemListWithFooter unchanged.
                        tempList.ifEmpty { record.wagerItemListWithFooter }
                    } else {
                        // One or two wagers never get a footer, so the bare wager list is shown.
                        record.wagerItemList
                    }
                    setModels(list)
                }
            }

            R.layout.item_betting_slip_content -> {
                val record = holder.getModel<BettingSlipUiModel.Record.Item>()
                val binding: ItemBettingSlipContentBinding? =
                    holder.getBindingOrNull<ItemBettingSlipContentBinding>()
                binding?.let {
                    it.setVariable(BR.m, record)
                    it.setVariable(BR.viewModel, fragment.viewModel)
                    it.executePendingBindings()
                }
                val tvBetStatus = holder.findView<TextView>(R.id.tv_bet_status)
                val btnCopy = holder.findView<RippleButton>(R.id.btn_copy)
                val viewTag = holder.findView<View>(R.id.v_tag)
                // As in the combo branch, both branches apply identical colors, so the platform
                // check makes no visible difference here.
                if(fragment.viewModel.platformIdentifierName.get() == "FB") {
                    tvBetStatus.setTextColor(getColorFromRes(fragment, R.color.color_49AA51))
                    btnCopy.setTextColor(getColorFromRes(fragment, R.color.color_367EF2))
                    viewTag.setBackgroundColor(getColorFromRes(fragment, R.color.jxf_colorAccent))
                } else {
                    tvBetStatus.setTextColor(getColorFromRes(fragment, R.color.color_49AA51))
                    btnCopy.setTextColor(getColorFromRes(fragment, R.color.color_367EF2))
                    viewTag.setBackgroundColor(getColorFromRes(fragment, R.color.jxf_colorAccent))
                }
            }
        }
    }

}
