/*
 * Shows a team's recent results as a RecyclerView list whose rows (a title bar with limit and
 * filter buttons, subtitles, result rows and an end marker) are chosen per row by the model's UI
 * component identifier. getItemViewType maps each identifier to a layout id, and
 * onCreateViewHolder reuses that id to build the matching holder of the sealed ViewHolder family.
 * The adapter keeps the attached RecyclerView and the last chosen button. The title holder reads
 * the original list from that RecyclerView's tag to enable buttons, and its clicks store the
 * choice on the adapter and call limit or filter functions on the RecyclerView. Result rows color
 * the result words and show a full-name tooltip popup, which is dismissed on rebind and on
 * recycling.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.binding
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.utils.dp
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemEventDataResultsContentBinding
import com.norvonor.sport.databinding.ItemEventDataResultsSubtitleBinding
import com.norvonor.sport.databinding.ItemEventDataResultsTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

class FundamentalsResultsAdapter : BindingListAdapter<DataAnalysis.Fundamentals.RecentTeamResults, FundamentalsResultsAdapter.ViewHolder>(diffUtil) {
    /**
     * Set only between onAttachedToRecyclerView and onDetachedFromRecyclerView, so it is null
     * while the adapter is detached. The title holder reads both its tag and its filter functions
     * through it.
     */
    private var recyclerView: RecyclerView? = null

    /** Button last chosen in the title row, restored whenever the title row is bound. */
    private var selectedLimit = 5

    companion object {
        /**
         * Rows count as the same item when their identifiers match, so rows sharing one identifier
         * are paired positionally and then compared with equals to decide whether to rebind.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<DataAnalysis.Fundamentals.RecentTeamResults>() {
            override fun areItemsTheSame(oldItem: DataAnalysis.Fundamentals.RecentTeamResults, newItem: DataAnalysis.Fundamentals.RecentTeamResults): Boolean {
                return oldItem.uiComponentIdentifier == newItem.uiComponentIdentifier
            }
            override fun areContentsTheSame(oldItem: DataAnalysis.Fundamentals.RecentTeamResults, newItem: DataAnalysis.Fundamentals.RecentTeamResults): Boolean {
                return oldItem == newItem
            }
        }
    }
    
    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type, so onCreateViewHolder can pass it straight to
        // binding(). Any identifier other than the three listed falls through to the content
        // layout.
        return when (getItem(position).uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> R.layout.item_event_data_results_title
            UIComponentIdentifier.SUB_TITLE_BAR -> R.layout.item_event_data_results_subtitle
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> R.layout.item_event_data_results_content
        }
    }

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        this.recyclerView = rv
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.item_event_data_results_title -> ViewHolder.TitleViewHolder(parent.binding(viewType))
            R.layout.item_event_data_results_subtitle -> ViewHolder.SubtitleViewHolder(parent.binding(viewType))
            R.layout.item_match_data_analysis_no_more -> ViewHolder.NoMoreDataViewHolder(parent.binding(viewType))
            else -> ViewHolder.ContentViewHolder(parent.binding(viewType))
        }
    }

    /**
     * Only content holders own a popup and click listeners that need clearing, so the other holder
     * types get no extra cleanup.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder.ContentViewHolder) {
            holder.onViewRecycled()
        }
    }

    /**
     * Each subclass binds its own generated binding type, and bind is called with the row's model
     * on every onBindViewHolder.
     */
    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: DataAnalysis.Fundamentals.RecentTeamResults)

        // --- 1. Title ViewHolder ---
        class TitleViewHolder(private val binding: ItemEventDataResultsTitleBinding) : ViewHolder(binding) {

            override fun bind(model: DataAnalysis.Fundamentals.RecentTeamResults) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()

                // 动态设置初始选中状态
                val mAdapter = bindingAdapter as? FundamentalsResultsAdapter
                val mRecyclerView = mAdapter?.recyclerView
                // When the tag is missing or is not a List, an empty list is used. The count then
                // comes out from calculateContentCount, and with zero rows every button is
                // disabled.
                val originalList = mRecyclerView?.getTag(R.id.adapter_original_data) as? List<*> ?: emptyList<Any>()
                val contentCount = FundamentalsBindingAdapters.calculateContentCount(originalList)

                // 重置所有按钮状态
                setupButtonStates(contentCount)
                // The stored choice is restored only when there are content rows. Otherwise every
                // button stays unselected, as setupButtonStates left it.
                if (contentCount > 0) {
                    mAdapter?.let { updateSelection(it.selectedLimit) }
                }

                // 设置点击监听
                setupClickListeners(mRecyclerView)
            }

            // Bind then restores the button last chosen, last 5 by default. With 7 content
            // rows, 5 and 10 are enabled and 15 is not. 10 needs more than 5 rows and 15 needs
            // more than 10.
            private fun setupButtonStates(contentCount: Int) {
                // 默认选中 5 场
                binding.actionLast5Matches.isSelected = contentCount > 0
                binding.actionLast5Matches.isEnabled = contentCount > 0

                binding.actionLast10Matches.isSelected = false
                binding.actionLast10Matches.isEnabled = contentCount > 5

                binding.actionLast15Matches.isSelected = false
                binding.actionLast15Matches.isEnabled = contentCount > 10

                binding.actionFilterByHomeAway.isSelected = false
                binding.actionFilterByHomeAway.isEnabled = contentCount > 0

                binding.actionFilterByLeague.isSelected = false
                binding.actionFilterByLeague.isEnabled = contentCount > 0
            }

            // The limit buttons act only when not already selected, while the league and home/away
            // buttons rerun their filter on every click. Each click passes 15 to the filter
            // functions.
            private fun setupClickListeners(recyclerView: RecyclerView?) {
                binding.actionLast5Matches.debounceClick {
                    if (!binding.actionLast5Matches.isSelected) {
                        updateSelection(5)
                        recyclerView?.updateDisplayLimit(5)
                    }
                }
                binding.actionLast10Matches.debounceClick {
                    if (!binding.actionLast10Matches.isSelected && binding.actionLast10Matches.isEnabled) {
                        updateSelection(10)
                        recyclerView?.updateDisplayLimit(10)
                    }
                }
                binding.actionLast15Matches.debounceClick {
                    if (!binding.actionLast15Matches.isSelected && binding.actionLast15Matches.isEnabled) {
                        updateSelection(15)
                        recyclerView?.updateDisplayLimit(15)
                    }
                }
                binding.actionFilterByLeague.debounceClick {
                    // 选中联赛筛选，与其他按钮互斥
                    updateSelection(99)
                    recyclerView?.filterByCurrentLeagueAndStats(15)
                }
                binding.actionFilterByHomeAway.debounceClick {
                    // 选中主客场筛选，与其他按钮互斥
                    updateSelection(Int.MAX_VALUE)
                    recyclerView?.filterByCurrentTeamsAndStats(15)
                }
            }

            // The five values are distinct, so exactly one button is selected for 5, 10, 15, 99 or
            // Int.MAX_VALUE, and none for any other value. Storing the value on the adapter lets
            // the next bind of the title row restore it.
            fun updateSelection(selectedLimit: Int) {
                (bindingAdapter as? FundamentalsResultsAdapter)?.selectedLimit = selectedLimit
                binding.actionLast5Matches.isSelected = selectedLimit == 5
                binding.actionLast10Matches.isSelected = selectedLimit == 10
                binding.actionLast15Matches.isSelected = selectedLimit == 15
                binding.actionFilterByLeague.isSelected = selectedLimit == 99
                binding.actionFilterByHomeAway.isSelected = selectedLimit == Int.MAX_VALUE
            }
        }

        // --- 2. Subtitle ViewHolder ---
        class SubtitleViewHolder(private val binding: ItemEventDataResultsSubtitleBinding) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Fundamentals.RecentTeamResults) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()
            }
        }

        // --- 3. Content ViewHolder ---
        class ContentViewHolder(private val binding: ItemEventDataResultsContentBinding) : ViewHolder(binding) {

            /**
             * At most one tooltip per holder is kept here, so showing a new one or rebinding can
             * dismiss the previous one.
             */
            private var popupWindow: PopupWindow? = null

            override fun bind(model: DataAnalysis.Fundamentals.RecentTeamResults) {
                // Dismissing first keeps a tooltip opened for the previous model from staying on
                // screen over the new row.
                dismissPopup()

                // 绑定数据到布局
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()

                // 1. 设置战绩结果高亮
                model.matchInfo?.result?.let { resultText ->
                    binding.tvResults.text = getSpannableStringOfRecentMatchesResults(resultText)
                }

                // 2. 设置全名 Tooltip 交互
                setupFullTeamNameTooltip(binding.tvHomeName, model.matchInfo?.homeTeamName ?: "")
                setupFullTeamNameTooltip(binding.tvAwayName, model.matchInfo?.awayTeamName ?: "")
                setupFullTeamNameTooltip(binding.tvLeague, model.matchInfo?.leagueName ?: "")
            }

            private fun dismissPopup() {
                popupWindow?.dismiss()
                popupWindow = null
            }

            /**
             * 匹配胜负平高亮文字
             */
            private fun getSpannableStringOfRecentMatchesResults(text: String): SpannableString {
                val spannableStr = SpannableString(text)
                val context = binding.root.context
                // Span offsets rely on the parts being separated by exactly one space each. For "胜
                // 负 平" the spans cover 0–1, 2–3 and 4–5. A double space yields an empty part that
                // adds only 1, which keeps the later offsets aligned.
                var currentStartIndex = 0

                val parts = text.split(" ")
                for (part in parts) {
                    val partLength = part.length
                    val color = when (part) {
                        "胜" -> context.getColorFromRes(R.color.jxf_colorAccent)
                        "负" -> Color.parseColor("#09B71A")
                        "平" -> Color.parseColor("#4C8AE8")
                        else -> null
                    }

                    // Words not matched in the when get no span and keep the TextView's default
                    // color.
                    color?.let {
                        spannableStr.setSpan(
                            ForegroundColorSpan(it),
                            currentStartIndex,
                            currentStartIndex + partLength,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // 累加位置（部分长度 + 1个空格）
                    currentStartIndex += partLength + 1
                }
                return spannableStr
            }

            private fun setupFullTeamNameTooltip(textView: TextView, fullText: String) {
                // 先清除旧的监听，防止复用时重复触发
                textView.setOnClickListener(null)

                // 延后到下一帧再设置点击监听
                textView.post {
                    // The listener toggles the tooltip: a click while it shows hides it, and
                    // otherwise it opens with this view's text. A null name yields an empty
                    // tooltip.
                    textView.setOnClickListener {
                        // 检查当前显示状态
                        if (popupWindow?.isShowing == true) {
                            dismissPopup()
                        } else {
                            showPopup(textView, fullText)
                        }
                    }
                }
            }

            @SuppressLint("InflateParams")
            private fun showPopup(anchor: TextView, text: String) {
                dismissPopup() // 显示前先清理可能存在的旧实例

                // 1. 使用 LayoutInflater 加载布局文件
                val inflater = LayoutInflater.from(anchor.context)
                // A null parent is passed because the popup, not a view hierarchy, hosts the view.
                val contentView = inflater.inflate(R.layout.view_toolip_popup, null)

                // 2. 设置文本
                contentView.findViewById<TextView>(R.id.tvTooltip)!!.text = text

                // 3. 创建 PopupWindow
                val window = PopupWindow(
                    contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true // focusable
                ).apply {
                    isOutsideTouchable = true
                    // Being focusable and outside-touchable lets a touch outside the popup dismiss
                    // it.
                    setBackgroundDrawable(null)
                }

                // 4. 计算测量
                contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val contentWidth = contentView.measuredWidth
                val contentHeight = contentView.measuredHeight

                // 5. 计算坐标
                val location = IntArray(2)
                anchor.getLocationOnScreen(location)

                // This centers the tooltip horizontally over the anchor: a 200px anchor and a
                // 120px tooltip give 100 − 60 = 40.
                val xOffset = (anchor.width / 2) - (contentWidth / 2)
                // showAsDropDown offsets from the anchor's bottom edge, so the tooltip's bottom
                // ends 10dp above the anchor's top edge.
                val yOffset = -contentHeight - anchor.height - 10.dp

                // 6. 展示
                window.showAsDropDown(anchor, xOffset, yOffset)

                // 点击弹窗内容时关闭
                contentView.setOnClickListener { dismissPopup() }

                // Stored after showing, so later clicks on the anchor and dismissPopup find this
                // window.
                popupWindow = window
            }

            /**
             * Called from the adapter's onViewRecycled so a reused holder carries no open popup or
             * listeners from its earlier row.
             */
            fun onViewRecycled() {
                dismissPopup()
                // 清理监听器引用，释放内存
                binding.tvHomeName.setOnClickListener(null)
                binding.tvAwayName.setOnClickListener(null)
                binding.tvLeague.setOnClickListener(null)
            }
        }

        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) : ViewHolder(binding) {
            /**
             * The end-marker layout needs no model data, so there is nothing to bind.
             */
            override fun bind(model: DataAnalysis.Fundamentals.RecentTeamResults) {}
        }
    }
}
