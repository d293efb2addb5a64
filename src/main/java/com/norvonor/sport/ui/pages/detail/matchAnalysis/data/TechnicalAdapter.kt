/*
 * Renders a flat list of DataAnalysis.Technical rows as a sectioned table. Each row's
 * uiComponentIdentifier picks a layout, and that layout id doubles as the RecyclerView view type.
 * onCreateViewHolder maps the id back to a binding class and a ViewHolder subclass. Subtitle and
 * content holders push the model into their layout through the data-binding variable m, while
 * title and no-more holders set nothing from it. DiffUtil matches rows by teamName and redraws
 * them when they are no longer equal.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.binding
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemDataAnalysisTechnicalContentBinding
import com.norvonor.sport.databinding.ItemDataAnalysisTechnicalSubtitleBinding
import com.norvonor.sport.databinding.ItemDataAnalysisTechnicalTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

class TechnicalAdapter : BindingListAdapter<DataAnalysis.Technical, TechnicalAdapter.ViewHolder>(diffUtil) {
    /**
     * The layout resource id is returned as the view type, so onCreateViewHolder can inflate
     * straight from it. Any identifier other than the three listed, including unknown ones, falls
     * to the content layout.
     */
    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        return when (model.uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> R.layout.item_data_analysis_technical_title
            UIComponentIdentifier.SUB_TITLE_BAR -> R.layout.item_data_analysis_technical_subtitle
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> R.layout.item_data_analysis_technical_content
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Each cast must match the layout that getItemViewType chose for the same id, or the as cast
     * throws ClassCastException. The final return covers the content layout and any view type not
     * checked above.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == R.layout.item_data_analysis_technical_title) {
            return ViewHolder.TitleViewHolder(parent.binding(viewType) as ItemDataAnalysisTechnicalTitleBinding)
        } else if (viewType == R.layout.item_data_analysis_technical_subtitle) {
            return ViewHolder.SubtitleViewHolder(parent.binding(viewType) as ItemDataAnalysisTechnicalSubtitleBinding)
        } else if (viewType == R.layout.item_match_data_analysis_no_more) {
            return ViewHolder.NoMoreDataViewHolder(parent.binding(viewType) as ItemMatchDataAnalysisNoMoreBinding)
        }
        return ViewHolder.ContentViewHolder(parent.binding(viewType) as ItemDataAnalysisTechnicalContentBinding)
    }

    /**
     * Each holder hands its binding's root up as the item view, and bind is called from
     * onBindViewHolder with the row at that position.
     */
    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: DataAnalysis.Technical)

        class TitleViewHolder(binding: ItemDataAnalysisTechnicalTitleBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Technical) {
            }
        }

        class SubtitleViewHolder(private val binding: ItemDataAnalysisTechnicalSubtitleBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Technical) {
                // executePendingBindings applies the new model at once instead of on the next
                // frame, so a recycled row does not briefly show the previous row's values.
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        class ContentViewHolder(private val binding: ItemDataAnalysisTechnicalContentBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Technical) {
                // Same binding steps as the subtitle holder, using the content layout's variable
                // m.
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Technical) {
            }
        }
    }

    companion object {
        /**
         * Rows count as the same item when teamName matches, so a title and a content row with
         * equal teamName values are treated as one item that changed, not as a removal plus an
         * insertion. Full equality then decides whether the row is rebound.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<DataAnalysis.Technical>() {
            override fun areItemsTheSame(oldItem: DataAnalysis.Technical, newItem: DataAnalysis.Technical): Boolean =
                oldItem.teamName == newItem.teamName

            override fun areContentsTheSame(oldItem: DataAnalysis.Technical, newItem: DataAnalysis.Technical): Boolean =
                oldItem == newItem
        }
    }
}
