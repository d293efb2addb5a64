/*
 * Shows split payout amounts as numbered rows, one plain amount string per row. The ListAdapter
 * diffs each submitted list using DiffCallback. onCreateViewHolder inflates one
 * ItemSplitPaymentBinding per row. onBindViewHolder passes the string and its adapter position to
 * the holder, which writes the row label and the amount.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mt.jxf.databinding.ItemSplitPaymentBinding
import java.util.Locale

@StabilityInferred(parameters = 1)
class SplitPaymentAdapter : ListAdapter<String, SplitPaymentAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSplitPaymentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The index is passed along because the row label comes from the position, not from the
        // item.
        holder.bindAmount(getItem(position), position)
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(val binding: ItemSplitPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindAmount(amount: String, position: Int) {
            // Position is zero-based, so position 0 is labelled 第1笔 and position 2 is labelled
            // 第3笔.
            binding.tvItem.text = String.format(Locale.getDefault(), "第%d笔", position + 1)
            // The amount is shown as received, with no parsing, behind a ¥ prefix; "100.00"
            // renders as ¥100.00.
            binding.tvAmount.text = "¥$amount"
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Items are bare strings with no id, so both checks are plain equality, and two rows with
         * the same amount count as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
