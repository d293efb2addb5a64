/*
 * Shows a league-points table as a RecyclerView list of LeaguePoints rows, where each row's
 * uiComponentIdentifier and isFooter pick one of seven layouts. getItemViewType returns the layout
 * resource id itself, so onCreateViewHolder switches on that id to inflate the layout and wrap it
 * in the matching sealed ViewHolder subclass, and onBindViewHolder passes the row to that holder's
 * bind. sportId is fixed at construction and chooses between the soccer and basketball layouts for
 * subtitle and content rows. The footer holder only invokes onExpandedItemClicked when tapped; the
 * adapter itself changes no rows on that click.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.binding
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemDataAnalysisLeaguePointsTitleBinding
import com.norvonor.sport.databinding.ItemDataBasketballAnalysisLeaguePointsContentBinding
import com.norvonor.sport.databinding.ItemDataBasketballAnalysisLeaguePointsSubtitleBinding
import com.norvonor.sport.databinding.ItemDataSoccerAnalysisLeaguePointsContentBinding
import com.norvonor.sport.databinding.ItemDataSoccerAnalysisLeaguePointsSubtitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisFooterBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

/**
 * sportId is read on every getItemViewType call, so one adapter instance never mixes soccer and
 * basketball layouts; onExpandedItemClicked is handed only to footer holders.
 */
class DataAnalysisLeaguePointsAdapter(
    private val sportId: Int,
    private val onExpandedItemClicked: () -> Unit
) : BindingListAdapter<DataAnalysis.Fundamentals.LeaguePoints, DataAnalysisLeaguePointsAdapter.ViewHolder>(
    diffUtil
)
{
    companion object
    {
        // Lives in the companion object, so every adapter instance shares this one callback, which
        // is given to BindingListAdapter to diff each submitted list.
        private val diffUtil = object : DiffUtil.ItemCallback<DataAnalysis.Fundamentals.LeaguePoints>()
        {
            // Rows count as the same item whenever their kind and expandedStatus values match.
            // A row whose status flips is treated as removed and re-inserted
            // rather than changed in place.
            override fun areItemsTheSame(
                oldItem: DataAnalysis.Fundamentals.LeaguePoints,
                newItem: DataAnalysis.Fundamentals.LeaguePoints
            ): Boolean = oldItem.uiComponentIdentifier == newItem.uiComponentIdentifier &&
                oldItem.isFooter == newItem.isFooter &&
                oldItem.expandedStatus.get() == newItem.expandedStatus.get()

            // Relies on LeaguePoints equality; when this returns false for rows that
            // areItemsTheSame matched, the row is rebound in place through onBindViewHolder
            // instead of being moved.
            override fun areContentsTheSame(
                oldItem: DataAnalysis.Fundamentals.LeaguePoints,
                newItem: DataAnalysis.Fundamentals.LeaguePoints
            ): Boolean = oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int
    {
        val item = getItem(position)
        // sportId 1 is soccer, anything else uses the basketball layouts
        return when (item.uiComponentIdentifier) {
            // The title layout is the same for both sports, so sportId is not consulted here.
            UIComponentIdentifier.TITLE_BAR -> R.layout.item_data_analysis_league_points_title
            UIComponentIdentifier.SUB_TITLE_BAR -> if (sportId == 1) R.layout.item_data_soccer_analysis_league_points_subtitle else R.layout.item_data_basketball_analysis_league_points_subtitle
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> if (item.isFooter) R.layout.item_match_data_analysis_footer else if (sportId == 1) R.layout.item_data_soccer_analysis_league_points_content else R.layout.item_data_basketball_analysis_league_points_content
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        // viewType is a layout id from getItemViewType, and parent.binding(viewType) inflates
        // exactly that layout, so each branch must pair a layout with the holder whose binding
        // type matches it.
        return when (viewType) {
            R.layout.item_data_analysis_league_points_title -> ViewHolder.TitleViewHolder(
                parent.binding(viewType)
            )

            R.layout.item_data_soccer_analysis_league_points_subtitle -> ViewHolder.SubtitleViewHolderBySoccer(
                parent.binding(viewType)
            )

            R.layout.item_data_basketball_analysis_league_points_subtitle -> ViewHolder.SubtitleViewHolderByBasketball(
                parent.binding(viewType)
            )

            R.layout.item_match_data_analysis_no_more -> ViewHolder.NoMoreDataViewHolder(
                parent.binding(viewType)
            )

            R.layout.item_match_data_analysis_footer -> ViewHolder.FooterViewHolder(
                parent.binding(viewType),
                onExpandedItemClicked
            )

            R.layout.item_data_basketball_analysis_league_points_content -> ViewHolder.ContentViewHolderByBasketball(
                parent.binding(viewType)
            )

            else -> ViewHolder.ContentViewHolderBySoccer(parent.binding(viewType))
        }
    }

    /**
     * Being sealed with an abstract bind lets onBindViewHolder call bind on any holder without
     * knowing which of the seven subclasses it is.
     */
    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
    {
        /**
         * Only the content and footer holders keep their binding; the title, subtitle and no-more
         * holders pass it to the base class and read nothing from the model.
         */
        class TitleViewHolder(binding: ItemDataAnalysisLeaguePointsTitleBinding) : ViewHolder(binding)
        {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints)
            {
            }
        }

        class SubtitleViewHolderBySoccer(binding: ItemDataSoccerAnalysisLeaguePointsSubtitleBinding) : ViewHolder(binding)
        {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints)
            {
            }
        }

        class SubtitleViewHolderByBasketball(binding: ItemDataBasketballAnalysisLeaguePointsSubtitleBinding) : ViewHolder(binding)
        {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints)
            {
            }
        }

        class ContentViewHolderByBasketball(private val binding: ItemDataBasketballAnalysisLeaguePointsContentBinding) : ViewHolder(binding)
        {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints)
            {
                // executePendingBindings applies the new model immediately, so a recycled row does
                // not show the previous row's values until the next frame.
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        class ContentViewHolderBySoccer(private val binding: ItemDataSoccerAnalysisLeaguePointsContentBinding) : ViewHolder(binding)
        {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints)
            {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) : ViewHolder(binding)
        {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints)
            {
            }
        }

        class FooterViewHolder(
            private val binding: ItemMatchDataAnalysisFooterBinding,
            private val onExpandedItemClicked: () -> Unit
        ) : ViewHolder(binding)
        {
            override fun bind(model: DataAnalysis.Fundamentals.LeaguePoints)
            {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
                // Registered again on every bind; the callback takes no arguments, so the receiver
                // is not told which row was tapped.
                binding.flFooter.debounceClick { onExpandedItemClicked() }
            }
        }

        /**
         * Called once per onBindViewHolder with the row at that adapter position.
         */
        abstract fun bind(model: DataAnalysis.Fundamentals.LeaguePoints)
    }
}
