/*
 * Binds each row of a combo bet's nested child list. Wager rows get a binding that is created once
 * and cached on the holder, receive the item and the fragment's viewModel, and have their result
 * text coloured by orderStatus. Footer rows get a click listener that calls toggleExpand.
 * toggleExpand flips the footer item's expand state and replaces the nested adapter's models with
 * either the short or the full wager list, found through the fragment's unSettledRecords.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemBettingSlipComboContentChildBinding
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem
import java.lang.reflect.InvocationTargetException

/**
 * Child item callback: bind data, update result text colour, handle footer expand/collapse.
 */
internal class ChildItemOnBind(
    private val fragment: UnSettledFragment,
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The view type comes from ChildLayoutResolver, so only these two layouts occur here; any
        // other type is ignored.
        when (holder.itemViewType) {
            R.layout.item_betting_slip_combo_content_child -> {
                val item = holder._data as WagerItem
                var binding: ItemBettingSlipComboContentChildBinding? = null
                // The binding is created through the generated static bind(View) only on the first
                // bind of a holder and then reused from holder.viewBinding. If that call throws
                // InvocationTargetException, the data variables are skipped, but the result text
                // is still set below.
                if (holder.viewBinding == null) {
                    try {
                        binding = ItemBettingSlipComboContentChildBinding::class.java
                            .getMethod("bind", View::class.java)
                            .invoke(null, holder.itemView) as? ItemBettingSlipComboContentChildBinding
                        holder.viewBinding = binding
                    } catch (e: InvocationTargetException) {
                        // binding stays null when the reflective bind fails
                    }
                } else {
                    binding = holder.viewBinding as? ItemBettingSlipComboContentChildBinding
                }
                binding?.apply {
                    setVariable(BR.m, item)
                    setVariable(BR.viewModel, fragment.viewModel)
                    // Applies the new variables at once, so a recycled row does not briefly show
                    // the previous item's values.
                    executePendingBindings()
                }

                val tvResult = holder.findView<TextView>(R.id.tv_bet_result)
                // Exact string match: three of the listed statuses use color_49AA51 and one uses
                // color_367EF2. Any other status falls back to jxf_colorAccent.
                when (item.orderStatus) {
                    "输" -> tvResult.setTextColor(fragment.getColorFromRes(R.color.color_49AA51))
                    "走水" -> tvResult.setTextColor(fragment.getColorFromRes(R.color.color_367EF2))
                    "输半" -> tvResult.setTextColor(fragment.getColorFromRes(R.color.color_49AA51))
                    "确认中" -> tvResult.setTextColor(
                        fragment.getColorFromRes(
                            R.color.color_49AA51
                        )
                    )

                    else -> tvResult.setTextColor(
                        fragment.getColorFromRes(R.color.jxf_colorAccent)
                    )
                }
                tvResult.text = item.orderStatus
            }

            R.layout.item_betting_slip_footer -> {
                val item = holder._data as WagerItem
                // The listener is set again on every bind so that it captures the item and holder
                // currently shown.
                holder.findView<FrameLayout>(R.id.fl_footer)
                    .setOnClickListener { toggleExpand(item, fragment, holder, it) }
            }
        }
    }

    companion object {
        /**
         * Finds the parent by the footer item's wagerId across all records, then flips
         * expandedStatus and the arrow rotation (0 or 180). Collapsing shows the parent's
         * wagerItemList with this footer appended, and expanding shows wagerItemListWithFooter. If
         * no parent matches, the list becomes empty.
         */
        fun toggleExpand(
            item: WagerItem,
            fragment: UnSettledFragment,
            holder: BindingAdapter.BindingViewHolder,
            view: android.view.View,
        ) {
            val allItems = fragment.unSettledRecords.flatMap { it.itemList }
            val parent = allItems.find { it.wagerId == item.wagerId }
            val newList = mutableListOf<WagerItem>()

            // Any status other than text_expanded counts as collapsed, so the first tap expands.
            if (item.expandedStatus.get() == fragment.getString(R.string.text_expanded)) {
                item.expandedStatus.set(fragment.getString(R.string.text_collapsed))
                item.expandedRotationStatus.set(0f)
                parent?.let {
                    newList.addAll(it.wagerItemList)
                    newList.add(item)
                }
            } else {
                item.expandedStatus.set(fragment.getString(R.string.text_expanded))
                item.expandedRotationStatus.set(180f)
                parent?.let {
                    newList.addAll(it.wagerItemListWithFooter ?: mutableListOf())
                }
            }

            // This replaces the whole model list of this nested adapter only; the outer list is
            // untouched.
            holder.adapter.models = newList
        }
    }
}
