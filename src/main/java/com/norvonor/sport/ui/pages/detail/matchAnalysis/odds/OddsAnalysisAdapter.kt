/*
 * Shows odds-analysis handicap rows in a RecyclerView, picking one of six layouts per row from its
 * UI component identifier and type string. getItemViewType turns each item into a layout resource
 * id, onCreateViewHolder maps that id back to the matching ViewHolder subclass, and
 * onBindViewHolder hands the item to that holder. Only the two content holders push the model into
 * their layouts. The diff callback in the companion decides which rows are kept or rebound when a
 * new list arrives.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.odds

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.binding
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.norvonor.sport.databinding.ItemOddsAnalysisAsiaHandicapTitleBinding
import com.norvonor.sport.databinding.ItemOddsAnalysisEuHandicapContentBinding
import com.norvonor.sport.databinding.ItemOddsAnalysisEuHandicapTitleBinding
import com.norvonor.sport.databinding.ItemOddsAnalysisHandicapContentBinding
import com.norvonor.sport.databinding.ItemOddsAnalysisOverUnderTitleBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis

@StabilityInferred(parameters = 1)
class OddsAnalysisAdapter :
    BindingListAdapter<OddsAnalysis.Handicap, OddsAnalysisAdapter.ViewHolder>(diffUtil) {
    /**
     * Returns a layout resource id, which onCreateViewHolder reuses to pick the holder and create
     * its binding. Title bars split by type: "asia" and "eu" get their own titles, and any other
     * type, such as "ou", falls to the over-under title. Rows that are neither title bars nor
     * no-more markers count as content, so an "asia" content row gets
     * item_odds_analysis_handicap_content and only "eu" gets the EU content layout.
     */
    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        return when (model.uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> {
                when (model.type) {
                    "asia" -> R.layout.item_odds_analysis_asia_handicap_title
                    "eu" -> R.layout.item_odds_analysis_eu_handicap_title
                    else -> R.layout.item_odds_analysis_over_under_title
                }
            }

            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> if (model.type == "eu") R.layout.item_odds_analysis_eu_handicap_content else R.layout.item_odds_analysis_handicap_content
        }
    }

    /**
     * Each branch must match an id from getItemViewType; the else branch covers
     * item_odds_analysis_handicap_content, and any new id without its own branch here would also
     * become a ContentViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.item_odds_analysis_eu_handicap_content -> ViewHolder.EUContentViewHolder(
                parent.binding(viewType)
            )

            R.layout.item_odds_analysis_asia_handicap_title -> ViewHolder.AsiaTitleViewHolder(
                parent.binding(viewType)
            )

            R.layout.item_odds_analysis_eu_handicap_title -> ViewHolder.EuTitleViewHolder(
                parent.binding(viewType)
            )

            R.layout.item_odds_analysis_over_under_title -> ViewHolder.OverUnderTitleViewHolder(
                parent.binding(viewType)
            )

            R.layout.item_match_data_analysis_no_more -> ViewHolder.NoMoreDataViewHolder(
                parent.binding(viewType)
            )

            else -> ViewHolder.ContentViewHolder(parent.binding(viewType))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    @StabilityInferred(parameters = 1)
    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: OddsAnalysis.Handicap)

        @StabilityInferred(parameters = 0)
        class ContentViewHolder(private val binding: ItemOddsAnalysisHandicapContentBinding) :
            ViewHolder(binding) {
            override fun bind(model: OddsAnalysis.Handicap) {
                // The layout reads the row through variable m; executePendingBindings applies it
                // at once so a recycled row does not show the previous item's values until the
                // next frame.
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        @StabilityInferred(parameters = 0)
        class EUContentViewHolder(private val binding: ItemOddsAnalysisEuHandicapContentBinding) :
            ViewHolder(binding) {
            override fun bind(model: OddsAnalysis.Handicap) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        @StabilityInferred(parameters = 1)
        class AsiaTitleViewHolder(binding: ItemOddsAnalysisAsiaHandicapTitleBinding) :
            ViewHolder(binding) {
            /**
             * Title rows take nothing from the model, so the binding is not kept as a field.
             */
            override fun bind(model: OddsAnalysis.Handicap) {

            }
        }

        @StabilityInferred(parameters = 1)
        class OverUnderTitleViewHolder(binding: ItemOddsAnalysisOverUnderTitleBinding) :
            ViewHolder(binding) {
            override fun bind(model: OddsAnalysis.Handicap) {

            }
        }

        @StabilityInferred(parameters = 1)
        class EuTitleViewHolder(binding: ItemOddsAnalysisEuHandicapTitleBinding) :
            ViewHolder(binding) {
            override fun bind(model: OddsAnalysis.Handicap) {

            }
        }

        @StabilityInferred(parameters = 1)
        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) :
            ViewHolder(binding) {
            override fun bind(model: OddsAnalysis.Handicap) {

            }
        }
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<OddsAnalysis.Handicap>() {
            // Rows with the same company count as the same item, so that row keeps its place and
            // is rebound only when its contents differ.
            override fun areItemsTheSame(
                oldItem: OddsAnalysis.Handicap,
                newItem: OddsAnalysis.Handicap
            ): Boolean = oldItem.company == newItem.company

            // Relies on the equals of OddsAnalysis.Handicap; a difference here rebinds the row
            // through onBindViewHolder.
            override fun areContentsTheSame(
                oldItem: OddsAnalysis.Handicap,
                newItem: OddsAnalysis.Handicap
            ): Boolean = oldItem == newItem

        }
    }
}
