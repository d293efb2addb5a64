/*
 * Lists a team's substitutes in a RecyclerView of LineupAnalysis.Team.Lineup items, one row kind
 * per uiComponentIdentifier: title, subtitle, no-more-data footer or content. The view type is the
 * layout id chosen in getItemViewType. onCreateViewHolder uses that id to build the matching
 * holder, and each holder's bind applies the item to its layout. Updates are diffed by the
 * companion callback, which keys rows on name.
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
import com.norvonor.sport.databinding.ItemLineupAnalysisSubstituteContentBinding
import com.norvonor.sport.databinding.ItemLineupAnalysisSubstituteSubtitleBinding
import com.norvonor.sport.databinding.ItemLineupAnalysisSubstituteTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis

class SubstitutesLineupAdapter :
    BindingListAdapter<LineupAnalysis.Team.Lineup, SubstitutesLineupAdapter.ViewHolder>(diffUtil) {

    // The layout resource id doubles as the view type
    override fun getItemViewType(position: Int): Int = when (getItem(position).uiComponentIdentifier) {
        UIComponentIdentifier.TITLE_BAR -> R.layout.item_lineup_analysis_substitute_title
        UIComponentIdentifier.SUB_TITLE_BAR -> R.layout.item_lineup_analysis_substitute_subtitle
        UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
        else -> R.layout.item_lineup_analysis_substitute_content
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Mirrors getItemViewType's mapping. If a returned id has no branch, it falls to
     * ContentViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = if (viewType == R.layout.item_lineup_analysis_substitute_title) {
        ViewHolder.TitleViewHolder(binding = parent.binding(viewType))
    } else if (viewType == R.layout.item_lineup_analysis_substitute_subtitle) {
        ViewHolder.SubtitleViewHolder(binding = parent.binding(viewType))
    } else if (viewType == R.layout.item_match_data_analysis_no_more) {
        ViewHolder.NoMoreDataViewHolder(binding = parent.binding(viewType))
    } else {
        ViewHolder.ContentViewHolder(binding = parent.binding(viewType))
    }

    /**
     * Subclasses keep their binding only when bind has something to set.
     */
    abstract class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: LineupAnalysis.Team.Lineup)

        class TitleViewHolder(val binding: ItemLineupAnalysisSubstituteTitleBinding) : ViewHolder(binding) {
            override fun bind(model: LineupAnalysis.Team.Lineup) {
                binding.setVariable(BR.m, model)
                // Forces the pending data-binding work now, so a reused view shows this item
                // before layout rather than one frame later.
                binding.executePendingBindings()
            }
        }

        class SubtitleViewHolder(binding: ItemLineupAnalysisSubstituteSubtitleBinding) : ViewHolder(binding) {
            /**
             * Nothing from the model reaches this row, so all subtitle rows render alike.
             */
            override fun bind(model: LineupAnalysis.Team.Lineup) {
            }
        }

        class ContentViewHolder(val binding: ItemLineupAnalysisSubstituteContentBinding) : ViewHolder(binding) {
            override fun bind(model: LineupAnalysis.Team.Lineup) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) : ViewHolder(binding) {
            /**
             * Nothing from the model reaches the footer either.
             */
            override fun bind(model: LineupAnalysis.Team.Lineup) {
            }
        }
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<LineupAnalysis.Team.Lineup>() {
            // Identity is the name alone: an old and a new item with the same name are paired as
            // one row, and their contents are compared next.
            override fun areItemsTheSame(oldItem: LineupAnalysis.Team.Lineup, newItem: LineupAnalysis.Team.Lineup): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: LineupAnalysis.Team.Lineup, newItem: LineupAnalysis.Team.Lineup): Boolean {
                // Uses Lineup's equals. Only a false result makes the adapter rebind the row.
                return oldItem == newItem
            }
        }
    }
}
