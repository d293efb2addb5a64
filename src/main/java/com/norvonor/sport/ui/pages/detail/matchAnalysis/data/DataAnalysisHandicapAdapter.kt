/*
 * Shows a match's handicap analysis as a RecyclerView list of title, subtitle, content and
 * no-more-data rows built from DataAnalysis.Handicap items. getItemViewType picks a layout
 * resource id from each item's uiComponentIdentifier, and onCreateViewHolder maps that same id
 * back to the ViewHolder subclass with the matching binding. onBindViewHolder passes the item to
 * that holder's bind, which sets the data-binding variable. Content rows also color the
 * recent-results text of the Asian handicap and over/under columns. List updates are diffed with
 * the companion's callback.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.binding
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemDataAnalysisHandicapContentBinding
import com.norvonor.sport.databinding.ItemDataAnalysisHandicapSubtitleBinding
import com.norvonor.sport.databinding.ItemDataAnalysisHandicapTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

class DataAnalysisHandicapAdapter :
    BindingListAdapter<DataAnalysis.Handicap, DataAnalysisHandicapAdapter.ViewHolder>(diffUtil) {

    companion object {
        /**
         * Rows are the same item when teamName matches, and their contents are unchanged only when
         * the whole Handicap equals the old one, so a change to any field rebinds the row.
         */
        private val diffUtil =
            object : DiffUtil.ItemCallback<DataAnalysis.Handicap>() {
                override fun areItemsTheSame(
                    oldItem: DataAnalysis.Handicap,
                    newItem: DataAnalysis.Handicap
                ): Boolean {
                    return oldItem.teamName == newItem.teamName
                }

                override fun areContentsTheSame(
                    oldItem: DataAnalysis.Handicap,
                    newItem: DataAnalysis.Handicap
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun getItemViewType(position: Int): Int {
        // Layout resource ids double as view types, so onCreateViewHolder must branch on exactly
        // these ids. Any identifier not listed here renders as a content row.
        return when (getItem(position).uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> R.layout.item_data_analysis_handicap_title
            UIComponentIdentifier.SUB_TITLE_BAR -> R.layout.item_data_analysis_handicap_subtitle
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> R.layout.item_data_analysis_handicap_content
        }
    }

    /**
     * Each subclass binds one layout. Because the class is sealed, the row kinds are limited to
     * the ones declared inside it.
     */
    sealed class ViewHolder(itemView: ViewBinding) : RecyclerView.ViewHolder(itemView.root) {
        abstract fun bind(model: DataAnalysis.Handicap)

        class ContentViewHolder(private val binding: ItemDataAnalysisHandicapContentBinding) :
            ViewHolder(binding) {
            // Colors each space-separated result token according to its outcome.
            private fun getSpannableStringOfRecentMatchesResults(rmr: String): SpannableString {
                val string = SpannableString(rmr)
                // charPos holds the start offset of the current token in rmr. Each step adds the
                // token's length plus one for the separating space. For "赢 输 走" the spans cover
                // 0–1, 2–3 and 4–5. A doubled space yields an empty token, which still advances
                // the offset by one, so later offsets stay aligned.
                var charPos = 0
                for (char in rmr.split(" ")) {
                    val charSize = char.length
                    // The first and fourth tokens share the accent color resource, and the second
                    // and fifth share one parsed color.
                    val color = when (char) {
                        "大" -> binding.root.context.getColorFromRes(R.color.jxf_colorAccent)
                        "小" -> Color.parseColor("#09B71A")
                        "走" -> Color.parseColor("#4C8AE8")
                        "赢" -> binding.root.context.getColorFromRes(R.color.jxf_colorAccent)
                        "输" -> Color.parseColor("#09B71A")
                        else -> null
                    }
                    // Tokens without a listed color, including empty ones, keep the default text
                    // color.
                    if (color != null) {
                        string.setSpan(
                            ForegroundColorSpan(color),
                            charPos, charPos + charSize,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    charPos += charSize + 1
                }
                return string
            }

            override fun bind(model: DataAnalysis.Handicap) {
                binding.apply {
                    setVariable(BR.m, model)
                    // Pending bindings are flushed before the colored text is set, so that text is
                    // the last write to these views in this bind. When a column's results are
                    // null, its view keeps the text the data binding produced.
                    executePendingBindings()
                    model.asiaHandicap?.recentMatchesResults?.let {
                        dataWinAndLoseIn10L.text = getSpannableStringOfRecentMatchesResults(it)
                    }
                    model.overUnderHandicap?.recentMatchesResults?.let {
                        dataWinAndLoseIn10R.text = getSpannableStringOfRecentMatchesResults(it)
                    }
                }
            }
        }

        class SubtitleViewHolder(private val binding: ItemDataAnalysisHandicapSubtitleBinding) :
            ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Handicap) {
                binding.apply {
                    setVariable(BR.m, model)
                    executePendingBindings()
                }
            }
        }

        class TitleViewHolder(private val binding: ItemDataAnalysisHandicapTitleBinding) :
            ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Handicap) {
                binding.apply {
                    setVariable(BR.m, model)
                    executePendingBindings()
                }
            }
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) :
            ViewHolder(binding) {
            /**
             * The no-more-data row shows only its static layout, so nothing is bound to it.
             */
            override fun bind(model: DataAnalysis.Handicap) {

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return when (viewType) {
            R.layout.item_data_analysis_handicap_title -> ViewHolder.TitleViewHolder(
                parent.binding<ItemDataAnalysisHandicapTitleBinding>(viewType)
            )

            R.layout.item_data_analysis_handicap_subtitle -> ViewHolder.SubtitleViewHolder(
                parent.binding<ItemDataAnalysisHandicapSubtitleBinding>(viewType)
            )

            R.layout.item_match_data_analysis_no_more -> ViewHolder.NoMoreDataViewHolder(
                parent.binding<ItemMatchDataAnalysisNoMoreBinding>(viewType)
            )

            else -> ViewHolder.ContentViewHolder(
                parent.binding<ItemDataAnalysisHandicapContentBinding>(viewType)
            )
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // The view type chosen for this position has already decided the holder's class, so the
        // matching bind runs.
        val model = getItem(position)
        holder.bind(model)
    }
}
