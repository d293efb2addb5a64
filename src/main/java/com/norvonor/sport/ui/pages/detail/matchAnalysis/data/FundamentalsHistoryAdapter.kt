/*
 * Shows a match's historical-battles list in a RecyclerView, with four row kinds: a title row of
 * filter buttons, a subtitle, content rows and a no-more-data row. The adapter keeps the
 * RecyclerView it is attached to, and title rows read the full, unfiltered list from a tag on that
 * view to decide which buttons can be used. Button taps call RecyclerView extension functions that
 * change the list shown. The chosen button is kept in the adapter so a rebound title row shows it
 * again. Content rows colour the result text and show a popup with the full name when a name, away
 * name or league is tapped.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.components.bindables.binding
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.utils.getDp
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemEventDataHistoryContentBinding
import com.norvonor.sport.databinding.ItemEventDataHistorySubtitleBinding
import com.norvonor.sport.databinding.ItemEventDataHistoryTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

@StabilityInferred(parameters = 0)
class FundamentalsHistoryAdapter :
    BindingListAdapter<DataAnalysis.Fundamentals.HistoricalBattles, FundamentalsHistoryAdapter.ViewHolder>(diffUtil) {

    /**
     * Set on attach and cleared on detach. Title rows use it to read the original-data tag and
     * pass it to their click handlers; while it is null, taps change only the buttons.
     */
    private var recyclerView: RecyclerView? = null

    /** Button last chosen in the title row, restored whenever the title row is bound. */
    private var selectedLimit = 5
    
    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        recyclerView = rv
    }
    
    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        recyclerView = null
    }
    
    /**
     * Only content rows hold a popup and click listeners, so only they need clearing before the
     * view is reused.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder.ContentViewHolder) {
            holder.onViewRecycled()
        }
    }

    /**
     * The view type is a layout resource id and is passed to binding with the matching binding
     * class. Any value other than the three named types gets the content layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            SUB_TITLE_BAR -> parent.binding<ItemEventDataHistorySubtitleBinding>(viewType)
                .let { binding -> ViewHolder.SubtitleViewHolder(binding) }
            TITLE_BAR -> parent.binding<ItemEventDataHistoryTitleBinding>(viewType)
                .let { binding -> ViewHolder.TitleViewHolder(binding) }
            NO_MORE_DATA -> parent.binding<ItemMatchDataAnalysisNoMoreBinding>(viewType)
                .let { binding -> ViewHolder.NoMoreDataViewHolder(binding) }
            else -> parent.binding<ItemEventDataHistoryContentBinding>(viewType)
                .let { binding -> ViewHolder.ContentViewHolder(binding) }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Any identifier other than title, subtitle or no-more-data maps to CONTENT_BAR, so unknown
     * kinds show as content rows.
     */
    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        return when (model.uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> TITLE_BAR
            UIComponentIdentifier.SUB_TITLE_BAR -> SUB_TITLE_BAR
            UIComponentIdentifier.NO_MORE_DATA -> NO_MORE_DATA
            else -> CONTENT_BAR
        }
    }

    companion object {
        private val diffUtil = object :
            DiffUtil.ItemCallback<DataAnalysis.Fundamentals.HistoricalBattles>() {
            // Identity depends only on uiComponentIdentifier, so two rows with the same identifier
            // count as the same item and are told apart only by areContentsTheSame.
            override fun areItemsTheSame(
                oldItem: DataAnalysis.Fundamentals.HistoricalBattles,
                newItem: DataAnalysis.Fundamentals.HistoricalBattles
            ): Boolean = oldItem.uiComponentIdentifier == newItem.uiComponentIdentifier

            // Uses the model's equals, so any changed field causes a rebind.
            override fun areContentsTheSame(
                oldItem: DataAnalysis.Fundamentals.HistoricalBattles,
                newItem: DataAnalysis.Fundamentals.HistoricalBattles
            ): Boolean = oldItem == newItem
        }

        /**
         * Layout ids are distinct resources, so they serve as unique view-type values and are
         * handed straight to binding.
         */
        private const val SUB_TITLE_BAR = R.layout.item_event_data_history_subtitle
        private const val TITLE_BAR = R.layout.item_event_data_history_title
        private const val CONTENT_BAR = R.layout.item_event_data_history_content
        private const val NO_MORE_DATA = R.layout.item_match_data_analysis_no_more
    }

    /**
     * Sealed so onCreateViewHolder and onViewRecycled can switch on the concrete row kind. Every
     * subclass must implement bind, even if it does nothing.
     */
    sealed class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(model: DataAnalysis.Fundamentals.HistoricalBattles)

        /**
         * Holds the five filter buttons. Their enabled state comes from the content count, and
         * their selected state comes from the adapter's selectedLimit.
         */
        class TitleViewHolder(private val binding: ItemEventDataHistoryTitleBinding) :
            ViewHolder(binding) {

            // Example: 7 content rows enable the 5 and 10 buttons and disable 15; 0 rows disable
            // all. Bind then restores the button last chosen, the 5-match button by default.
            private fun setupButtonStates(contentCount: Int) {
                // Selecting 5 here is only the default; bind calls updateSelection afterwards when
                // there is content, and that replaces it.
                binding.actionLast5Matches.apply {
                    isEnabled = contentCount > 0
                    isSelected = contentCount > 0
                }

                binding.actionLast10Matches.apply {
                    // 如果內容數量大於5筆，才允許點選
                    isEnabled = contentCount > 5
                    isSelected = false
                }
                binding.actionLast15Matches.apply {
                    // 如果內容數量大於10筆，才允許點選
                    isEnabled = contentCount > 10
                    isSelected = false
                }
                // 主客隊與賽事模式：當內容數量>0時允許點選
                binding.actionFilterByHomeAway.apply {
                    // The home/away and league modes need just one content row, unlike the 10 and
                    // 15 buttons.
                    isEnabled = contentCount > 0
                    isSelected = false
                }
                binding.actionFilterByLeague.apply {
                    isEnabled = contentCount > 0
                    isSelected = false
                }
            }

            // Runs on every bind and so replaces earlier listeners. Each handler uses the
            // RecyclerView captured at bind time.
            private fun setupClickListeners(recyclerView: RecyclerView?) {
                // Tapping the button that is already selected does nothing, so the display limit
                // is reset only when the choice changes.
                binding.actionLast5Matches.debounceClick {
                    if (!binding.actionLast5Matches.isSelected) {
                        updateSelection(5)
                        recyclerView?.let { rv ->
                            rv.updateDisplayLimit(5)
                        }
                    }
                }

                binding.actionLast10Matches.debounceClick {
                    // This handler also checks isEnabled, so a disabled 10 button never changes
                    // the limit.
                    if (!binding.actionLast10Matches.isSelected && binding.actionLast10Matches.isEnabled) {
                        updateSelection(10)
                        recyclerView?.let { rv ->
                            rv.updateDisplayLimit(10)
                        }
                    }
                }

                binding.actionLast15Matches.debounceClick {
                    if (!binding.actionLast15Matches.isSelected && binding.actionLast15Matches.isEnabled) {
                        updateSelection(15)
                        recyclerView?.let { rv ->
                            rv.updateDisplayLimit(15)
                        }
                    }
                }

                // 99 marks league mode in selectedLimit, since no count button uses it. The 15
                // passed to the filter is a separate count argument.
                binding.actionFilterByLeague.debounceClick {
                    updateSelection(99) // 使用特殊值表示賽事模式
                    // 每次點擊都更新資料，即使選擇相同
                    recyclerView?.let { rv ->
                        rv.filterByCurrentLeagueAndStats(15)
                    }
                }

                binding.actionFilterByHomeAway.debounceClick {
                    // Int.MAX_VALUE marks home/away mode and cannot clash with 5, 10, 15 or 99.
                    updateSelection(Int.MAX_VALUE) // 使用特殊值表示主客隊模式
                    // 每次點擊都更新資料，即使選擇相同
                    recyclerView?.let { rv ->
                        rv.filterByCurrentTeamsAndStats(15)
                    }
                }
            }

            // Saves the value in the adapter first, so the next bind of a title row restores it.
            // It then marks exactly the matching button as selected. For example, 10 selects only
            // the 10 button, and a value matching none deselects all five.
            fun updateSelection(selectedLimit: Int) {
                (bindingAdapter as? FundamentalsHistoryAdapter)?.selectedLimit = selectedLimit
                // 更新 UI 狀態：選中的按鈕
                binding.actionLast5Matches.isSelected = (selectedLimit == 5)
                binding.actionLast10Matches.isSelected = (selectedLimit == 10)
                binding.actionLast15Matches.isSelected = (selectedLimit == 15)
                binding.actionFilterByLeague.isSelected = (selectedLimit == 99)
                binding.actionFilterByHomeAway.isSelected = (selectedLimit == Int.MAX_VALUE)
            }

            // Order matters: the model is bound first, then the original list is read from the
            // RecyclerView tag and counted. The button states are set next, then the saved choice
            // is restored, and the listeners are set last. With no RecyclerView, or a tag that is
            // not a List, the count is taken from an empty list.
            override fun bind(model: DataAnalysis.Fundamentals.HistoricalBattles) {
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()

                // 獲取 RecyclerView 和原始數據來設置按鈕狀態
                val recyclerView =
                    (bindingAdapter as? FundamentalsHistoryAdapter)?.let { adapter ->
                        adapter.recyclerView
                    }

                // 從 RecyclerView tag 中獲取原始數據
                val originalData = recyclerView?.getTag(R.id.adapter_original_data) as? List<*> ?: emptyList<Any>()
                
                // 計算內容數量
                val contentCount = FundamentalsBindingAdapters.calculateContentCount(originalData)

                // Setup button states based on content count
                setupButtonStates(contentCount)
                // Skipped at zero content, so while every button is disabled none of them is shown
                // as selected.
                if (contentCount > 0) {
                    (bindingAdapter as? FundamentalsHistoryAdapter)?.let { updateSelection(it.selectedLimit) }
                }

                // Setup click listeners
                setupClickListeners(recyclerView)
            }
        }

        /**
         * Binds one past match. It owns at most one popup at a time, which is dismissed on rebind
         * and on recycle.
         */
        class ContentViewHolder(private val binding: ItemEventDataHistoryContentBinding) :
            ViewHolder(binding) {

            /**
             * Holds the popup currently open for this row, or null. The toggle checks it to decide
             * whether to close or open.
             */
            private var popupWindow: PopupWindow? = null

            // 依勝、平、負為賽果文字設置不同顏色
            private fun getSpannableStringOfRecentMatchesResults(text: String): SpannableString {
                // Splits on single spaces and tracks each word's start offset. For example, "胜 负"
                // gives "胜" the span [0,1), moves startIndex to 2, then gives "负" the span [2,3).
                // Words with no colour are skipped but still move the offset forward.
                val spannable = SpannableString(text)
                val context = binding.root.context

                var startIndex = 0
                text.split(" ").forEach { word ->
                    val endIndex = startIndex + word.length
                    val color = when (word) {
                        "胜" -> context.getColorFromRes(R.color.jxf_colorAccent)
                        "平" -> Color.parseColor("#4C8AE8")
                        "负" -> Color.parseColor("#09B71A")
                        else -> null
                    }
                    color?.let {
                        spannable.setSpan(
                            ForegroundColorSpan(it),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // The +1 steps over the separating space. An empty word from two spaces in a
                    // row still adds 1, so later offsets stay aligned.
                    startIndex = endIndex + 1
                }

                return spannable
            }

            override fun bind(model: DataAnalysis.Fundamentals.HistoricalBattles) {
                // Closes a popup left from the item this view showed before, so it cannot show
                // another item's name.
                dismissPopup()
                
                // The spanned results are assigned after executePendingBindings, so a pending
                // data-binding update cannot overwrite them.
                binding.setVariable(BR.m, model)
                binding.executePendingBindings()

                // 設置 SpannableString 到 TextView
                binding.tvResults.text = getSpannableStringOfRecentMatchesResults(model.result)
                
                // 為 TextView 設置點擊彈出 tip 的功能
                setupFullTeamNameTooltip(binding.tvHomeName, model.homeTeamName)
                // Each of the three views toggles the same popupWindow field, so opening one popup
                // replaces any other popup from this row.
                setupFullTeamNameTooltip(binding.tvAwayName, model.awayTeamName)
                setupFullTeamNameTooltip(binding.tvLeague, model.leagueName)
            }
            
            /**
             * 清理資源
             */
            fun onViewRecycled() {
                // The listeners are cleared as well as the popup, so a tap on a reused view cannot
                // open text from the old item.
                dismissPopup()
                // 清理點擊監聽器
                binding.tvHomeName.setOnClickListener(null)
                binding.tvAwayName.setOnClickListener(null)
                binding.tvLeague.setOnClickListener(null)
            }
            
            /**
             * 顯示或關閉文字內容彈窗
             */
            private fun setupFullTeamNameTooltip(textView: TextView, fullText: String) {
                // 移除之前可能存在的監聽器（避免重複設置）
                textView.setOnClickListener(null)
                
                // 使用 post 確保佈局已完成
                textView.post {
                    // Set inside post, so it attaches after pending layout work. The listener is
                    // cleared just before the post, so no listener from an earlier item remains
                    // until then.
                    textView.setOnClickListener {
                        // 如果彈窗已經顯示，則關閉
                        if (popupWindow?.isShowing == true) {
                            dismissPopup()
                        } else {
                            // 顯示彈窗
                            showPopup(textView, fullText)
                        }
                    }
                }
            }
            
            /**
             * 顯示長方形tip
             */
            @SuppressLint("InflateParams")
            private fun showPopup(anchorView: TextView, fullText: String) {
                // 先關閉之前的彈窗
                dismissPopup()
                
                val context = anchorView.context
                val inflater = LayoutInflater.from(context)
                // Inflated with no parent, which the SuppressLint allows. It is then measured with
                // UNSPECIFIED specs, so measuredWidth and measuredHeight give its natural size
                // before it is shown.
                val popupView = inflater.inflate(R.layout.view_toolip_popup, null)
                
                // Throws if view_toolip_popup has no tvTooltip view.
                val tvTooltip = popupView.findViewById<TextView>(R.id.tvTooltip)!!
                tvTooltip.text = fullText
                
                // 測量 popupView 的尺寸
                popupView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val popupWidth = popupView.measuredWidth
                val popupHeight = popupView.measuredHeight
                
                // 創建 PopupWindow
                val window = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                ).apply {
                    // With the window focusable, as set by the true argument above, a touch
                    // outside it dismisses it.
                    isOutsideTouchable = true
                    setBackgroundDrawable(null)
                }
                
                // 獲取 anchorView 的位置
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                
                val yOffsetDp = 10 // 在 TextView 正上方稍微偏移 10dp
                // showAsDropDown offsets from the anchor's bottom-left. Example: anchor 200px
                // wide, popup 120px gives x = 40, centred. y = -popupHeight - anchor height - 10dp
                // puts the popup's bottom edge 10dp above the anchor's top edge.
                window.showAsDropDown(anchorView,
                    // 居中對齊在 TextView 上方
                    anchorView.width / 2 - popupWidth / 2,
                    // 在 TextView 正上方顯示，稍微靠近
                    -popupHeight - anchorView.height - getDp(yOffsetDp)
                )
                
                // 點擊彈窗關閉
                popupView.setOnClickListener { dismissPopup() }
                // Stored so that a later tap, a rebind or a recycle can find and close it.
                popupWindow = window
            }
            
            /**
             * 關閉彈窗
             */
            private fun dismissPopup() {
                // Does nothing when no popup is open. Setting the field to null makes the next
                // toggle tap open a new popup.
                popupWindow?.dismiss()
                popupWindow = null
            }
        }

        /**
         * Its layout needs no data from the model.
         */
        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) :
            ViewHolder(binding) {

            override fun bind(model: DataAnalysis.Fundamentals.HistoricalBattles) {
                // 不需要綁定數據，直接顯示 NoMoreData賽事
            }
        }

        class SubtitleViewHolder(binding: ItemEventDataHistorySubtitleBinding) :
            ViewHolder(binding) {

            /**
             * The model is never applied, so this row looks the same for every item.
             */
            override fun bind(model: DataAnalysis.Fundamentals.HistoricalBattles) {
            }
        }
    }
}
