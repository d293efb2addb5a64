/*
 * Shows recommended bet handicaps as selectable rows, with at most one selected at a time, tracked
 * by its handicapId. A tap on a row toggles the selection, rebinds the old and new rows, and
 * reports the result through onItemSelected along with the ob of the row's recommended odd.
 * submitList first checks the incoming list, dropping the selection when that handicap is missing
 * or has a locked option, and then hands the list to the base adapter.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.test

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.binding
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.norvonor.sport.databinding.ItemRedListPushBetOptionsContentBinding
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption

class RedListPushBetOptionsAdapter(
    private val recyclerView: RecyclerView,
    private val onItemSelected: (selected: Boolean, ob: Market.Odd.Platform.OB?) -> Unit
) :
    BindingListAdapter<RecommendedBetOption.Handicap, RedListPushBetOptionsAdapter.ViewHolder>(
        diffUtil
    ) {

    /**
     * Set only by submitList, true when the list is null or empty, and it applies to every
     * position at once.
     */
    private var showNoMore = false
    /**
     * Rows are compared against this at bind time, so changing it has no visible effect until the
     * affected rows are notified.
     */
    private var selectedHandicapId: String? = null

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<RecommendedBetOption.Handicap>() {
            override fun areItemsTheSame(
                oldItem: RecommendedBetOption.Handicap,
                newItem: RecommendedBetOption.Handicap
            ): Boolean {
                // The title is part of identity, so a handicap that keeps its id but gets a new
                // title counts as a different item rather than a changed one.
                return oldItem.handicapId == newItem.handicapId
                        && oldItem.handicapTitle == newItem.handicapTitle
            }

            override fun areContentsTheSame(
                oldItem: RecommendedBetOption.Handicap,
                newItem: RecommendedBetOption.Handicap
            ): Boolean {
                // Relies on the equality of Handicap, so any differing field triggers a rebind.
                return oldItem == newItem
            }

        }
    }


    override fun getItemViewType(position: Int): Int {
        return if (showNoMore) R.layout.item_match_data_analysis_no_more else R.layout.item_red_list_push_bet_options_content
    }

    /**
     * The private constructor leaves the two nested holders as the only subclasses, which matches
     * the two view types created below.
     */
    abstract class ViewHolder private constructor(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        abstract fun bind(model: RecommendedBetOption.Handicap, isSelected: Boolean)

        class NoMoreDataViewHolder(
            binding: ItemMatchDataAnalysisNoMoreBinding
        ) : ViewHolder(binding) {
            // The no-more row has no model data to show.
            override fun bind(model: RecommendedBetOption.Handicap, isSelected: Boolean) {}
        }

        class ContentViewHolder(
            private val binding: ItemRedListPushBetOptionsContentBinding
        ) : ViewHolder(binding) {


            override fun bind(model: RecommendedBetOption.Handicap, isSelected: Boolean) {

                binding.setVariable(BR.m, model)

                // A handicap with any locked option can never be shown as selected
                if (model.betOptions.any { it.isLocked }) {
                    (binding.root as BetOptionViewGroup).setSelectedGroup(false)
                } else {
                    (binding.root as BetOptionViewGroup).setSelectedGroup(isSelected)
                }

                // Forces the new variable into the views now, so the row is correct within this
                // bind rather than on a later frame.
                binding.executePendingBindings()
            }
        }

    }

    /**
     * Always calls onItemSelected(false, null), even when nothing was selected, and the row
     * refresh is posted to the RecyclerView rather than run inline.
     */
    fun clearSelectedHandicap() {
        val current = selectedHandicapId
        selectedHandicapId = null

        current?.let {
            currentList.indexOfFirst { it.handicapId == current }.takeIf { it != -1 }?.let {
                recyclerView.post { notifyItemChanged(it) }
            }
        }
        onItemSelected.invoke(false, null)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return when (viewType) {
            R.layout.item_red_list_push_bet_options_content -> ViewHolder.ContentViewHolder(
                parent.binding(viewType) as ItemRedListPushBetOptionsContentBinding
            )

            R.layout.item_match_data_analysis_no_more -> ViewHolder.NoMoreDataViewHolder(
                parent.binding(viewType) as ItemMatchDataAnalysisNoMoreBinding
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // For example, with "A" selected, only the row whose handicapId is "A" binds as selected.
        val isSelected = item.handicapId == selectedHandicapId

        holder.bind(item, isSelected)

        // The listener captures this bind's item, so it acts on the model that was shown when the
        // row was bound.
        holder.itemView.debounceClick {

            // A handicap with any locked option cannot be selected.
            if (item.betOptions.any { it.isLocked }) return@debounceClick

            val previous = selectedHandicapId

            // Tapping "A" while "A" is selected clears it; tapping "B" selects "B", and the block
            // below rebinds "A".
            selectedHandicapId =
                if (selectedHandicapId == item.handicapId) null else item.handicapId

            previous?.let { prev ->
                currentList.indexOfFirst { it.handicapId == prev }.takeIf { it != -1 }
                    ?.let { index ->
                        notifyItemChanged(index)
                    }
            }

            // Uses the holder's current position instead of the bind-time position, since the row
            // may have moved since it was bound.
            notifyItemChanged(holder.bindingAdapterPosition)
            // The ob comes from the option flagged isRecommendedOdds and is null when no option
            // has that flag.
            onItemSelected.invoke(
                selectedHandicapId != null,
                if (selectedHandicapId != null) item.betOptions.find { it.isRecommendedOdds }?.platform?.ob else null
            )
        }
    }

    override fun submitList(list: List<RecommendedBetOption.Handicap>?) {

        val shouldShowNoMore = list.isNullOrEmpty()
        // This runs before the flag changes, so listeners hear of the deselection before the list
        // is swapped.
        if (shouldShowNoMore) clearSelectedHandicap()

        showNoMore = shouldShowNoMore

        // Drop the selection when the selected handicap is gone or has a locked option
        if (selectedHandicapId != null) {
            val newHandicap = list?.find { it.handicapId == selectedHandicapId }
            if (newHandicap == null) {
                clearSelectedHandicap()
            } else if (newHandicap.betOptions.any { it.isLocked }) {
                clearSelectedHandicap()
            }
        }

        // The selection is settled before the diff runs, so the rows it rebinds already read the
        // final selectedHandicapId.
        super.submitList(list)
    }

}
