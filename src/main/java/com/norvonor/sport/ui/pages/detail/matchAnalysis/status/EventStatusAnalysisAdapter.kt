/*
 * Renders a list of EventStatusAnalysis.OtherDataStatistics rows, each inflated from
 * item_event_status_analysis and bound as the layout variable m. The layout id doubles as the view
 * type: getItemViewType returns it, and onCreateViewHolder passes it to parent.binding for
 * inflation. Diffing treats two rows as the same item when both the home and away values match,
 * and rebinds them only when the rows are unequal.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.status

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.binding
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemEventStatusAnalysisBinding
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis

@StabilityInferred(parameters = 1)
class EventStatusAnalysisAdapter :
    BindingListAdapter<EventStatusAnalysis.OtherDataStatistics, EventStatusAnalysisAdapter.ViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<EventStatusAnalysis.OtherDataStatistics>() {
                override fun areItemsTheSame(
                    oldItem: EventStatusAnalysis.OtherDataStatistics,
                    newItem: EventStatusAnalysis.OtherDataStatistics,
                ): Boolean {
                    // Rows have no id, so identity comes from the two values. An old 2 vs 1 row
                    // and a new 2 vs 1 row count as the same item, even if they describe different
                    // statistics.
                    return (oldItem.homeTeamValue == newItem.homeTeamValue && oldItem.awayTeamValue == newItem.awayTeamValue)
                }

                override fun areContentsTheSame(
                    oldItem: EventStatusAnalysis.OtherDataStatistics,
                    newItem: EventStatusAnalysis.OtherDataStatistics,
                ): Boolean {
                    // Relies on the item type's equals to decide whether a matched row needs
                    // rebinding.
                    return oldItem == newItem
                }
            }
    }

    /**
     * Every row uses this single layout id, so onCreateViewHolder receives it as viewType.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_event_status_analysis

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemEventStatusAnalysisBinding = parent.binding(viewType)
        return ViewHolder(binding)
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(private val binding: ItemEventStatusAnalysisBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: EventStatusAnalysis.OtherDataStatistics) {
            binding.setVariable(BR.m, model)
            // Applies the new model immediately rather than on the next frame, so a recycled
            // holder never shows its previous row's values.
            binding.executePendingBindings()
        }
    }
}
