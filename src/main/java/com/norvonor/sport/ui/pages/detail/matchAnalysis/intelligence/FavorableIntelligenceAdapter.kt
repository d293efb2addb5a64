/*
 * Shows favorable-intelligence rows from a list of DataAnalysis.Technical in three layouts. The
 * uiComponentIdentifier of each row selects a layout id, which also serves as the view type.
 * onCreateViewHolder turns that id back into the matching binding and holder. Only content holders
 * push their model into the layout, through the data-binding variable m. The diff callback keys
 * rows on uiComponentIdentifier alone, so rows sharing an identifier share one identity.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.binding
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemDataAnalysisTechnicalSubtitleBinding
import com.norvonor.sport.databinding.ItemIntelligenceAnalysisFavorableContentBinding
import com.norvonor.sport.databinding.ItemIntelligenceAnalysisFavorableTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

class FavorableIntelligenceAdapter : BindingListAdapter<DataAnalysis.Technical, FavorableIntelligenceAdapter.ViewHolder>(
    diffUtil
) {

    /**
     * Title and no-more-data rows get their own layouts. Every other identifier, SUB_TITLE_BAR
     * included, is drawn with the content layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when ((getItem(position)).uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> R.layout.item_intelligence_analysis_favorable_title
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> R.layout.item_intelligence_analysis_favorable_content
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * The branches mirror getItemViewType. A layout id returned there without a branch here would
     * reach else and fail the content-binding cast with ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.item_intelligence_analysis_favorable_title -> {
                ViewHolder.TitleViewHolder(
                    parent.binding(
                        viewType
                    ) as ItemIntelligenceAnalysisFavorableTitleBinding
                )
            }

            R.layout.item_match_data_analysis_no_more -> {
                ViewHolder.NoMoreDataViewHolder(
                    parent.binding(
                        viewType
                    ) as ItemMatchDataAnalysisNoMoreBinding
                )
            }

            else -> {
                ViewHolder.ContentViewHolder(
                    parent.binding(
                        viewType
                    ) as ItemIntelligenceAnalysisFavorableContentBinding
                )
            }
        }
    }

    /**
     * Each holder passes its binding's root up as the item view. Holders that keep the binding as
     * a property can write model data into it from bind.
     */
    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: DataAnalysis.Technical)

        class TitleViewHolder(val binding: ItemIntelligenceAnalysisFavorableTitleBinding) :
            ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Technical) {
            }
        }

        class SubtitleViewHolder(binding: ItemDataAnalysisTechnicalSubtitleBinding) :
            ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Technical) {
            }
        }

        class ContentViewHolder(val binding: ItemIntelligenceAnalysisFavorableContentBinding) :
            ViewHolder(binding) {
            /**
             * Sets the row as variable m and flushes pending bindings immediately, so a recycled
             * view shows the new row's data in the same frame rather than one frame later.
             */
            override fun bind(model: DataAnalysis.Technical) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) : ViewHolder(
            binding
        ) {
            override fun bind(model: DataAnalysis.Technical) {
            }
        }
    }

    companion object {
        /**
         * Identity rests on uiComponentIdentifier only, so two content rows for different teams
         * count as the same item and differ only through areContentsTheSame. A reordered list is
         * therefore reported as rows changing content, and equal rows are not rebound.
         */
        val diffUtil = object : DiffUtil.ItemCallback<DataAnalysis.Technical>() {
            override fun areItemsTheSame(
                oldItem: DataAnalysis.Technical,
                newItem: DataAnalysis.Technical
            ): Boolean = oldItem.uiComponentIdentifier == newItem.uiComponentIdentifier

            override fun areContentsTheSame(
                oldItem: DataAnalysis.Technical,
                newItem: DataAnalysis.Technical
            ): Boolean = oldItem == newItem
        }
    }
}
