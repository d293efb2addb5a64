/*
 * Shows a team's substitutes lineup as a RecyclerView list of LineupAnalysis.Team.Lineup items.
 * Each item's uiComponentIdentifier picks a row kind: title, subtitle, no-more-data footer or
 * content. getItemViewType turns the identifier into a layout id, onCreateViewHolder maps that id
 * back to a ViewHolder subclass, and onBindViewHolder passes the item to that holder. The
 * companion callback diffs list updates by name.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.binding
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemLineupAnalysisPreferredContentBinding
import com.norvonor.sport.databinding.ItemLineupAnalysisPreferredSubtitleBinding
import com.norvonor.sport.databinding.ItemLineupAnalysisPreferredTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis

class PreferredLineupAdapter :
    BindingListAdapter<LineupAnalysis.Team.Lineup, PreferredLineupAdapter.ViewHolder>(diffUtil) {

    // The layout resource id doubles as the view type
    override fun getItemViewType(position: Int): Int = when (getItem(position).uiComponentIdentifier) {
        UIComponentIdentifier.TITLE_BAR -> R.layout.item_lineup_analysis_preferred_title
        UIComponentIdentifier.SUB_TITLE_BAR -> R.layout.item_lineup_analysis_preferred_subtitle
        UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
        else -> R.layout.item_lineup_analysis_preferred_content
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * These branches must test the same layout ids that getItemViewType returns. An id missing
     * here silently gets a ContentViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = if (viewType == R.layout.item_lineup_analysis_preferred_title) {
        ViewHolder.TitleViewHolder(binding = parent.binding(viewType))
    } else if (viewType == R.layout.item_lineup_analysis_preferred_subtitle) {
        ViewHolder.SubtitleViewHolder(binding = parent.binding(viewType))
    } else if (viewType == R.layout.item_match_data_analysis_no_more) {
        ViewHolder.NoMoreDataViewHolder(binding = parent.binding(viewType))
    } else {
        ViewHolder.ContentViewHolder(binding = parent.binding(viewType))
    }

    /**
     * Keeps only the root view, so the adapter can drive all four row kinds through one bind call.
     */
    abstract class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: LineupAnalysis.Team.Lineup)

        class TitleViewHolder(val binding: ItemLineupAnalysisPreferredTitleBinding) : ViewHolder(binding) {
            override fun bind(model: LineupAnalysis.Team.Lineup) {
                binding.setVariable(BR.m, model)
                // Applies the new model at once, so a recycled row is not measured or drawn with
                // the previous item's values.
                binding.executePendingBindings()
            }
        }

        class SubtitleViewHolder(binding: ItemLineupAnalysisPreferredSubtitleBinding) : ViewHolder(binding) {
            /**
             * The model is ignored, so every subtitle row looks the same whichever item it holds.
             */
            override fun bind(model: LineupAnalysis.Team.Lineup) {
            }
        }

        class ContentViewHolder(val binding: ItemLineupAnalysisPreferredContentBinding) : ViewHolder(binding) {
            override fun bind(model: LineupAnalysis.Team.Lineup) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) : ViewHolder(binding) {
            /**
             * Like the subtitle row, the footer takes nothing from its item.
             */
            override fun bind(model: LineupAnalysis.Team.Lineup) {
            }
        }
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<LineupAnalysis.Team.Lineup>() {
            // Items with equal names count as the same row even if their identifiers differ.
            // areContentsTheSame then decides whether that row is rebound.
            override fun areItemsTheSame(oldItem: LineupAnalysis.Team.Lineup, newItem: LineupAnalysis.Team.Lineup): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: LineupAnalysis.Team.Lineup, newItem: LineupAnalysis.Team.Lineup): Boolean {
                // Relies on Lineup's equals. When it returns true, the row keeps its current views
                // and bind is not called again.
                return oldItem == newItem
            }
        }
    }
}
