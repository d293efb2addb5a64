/*
 * Shows a RecyclerView list of future-schedule rows whose kind comes from each model's
 * uiComponentIdentifier. getItemViewType turns that identifier into a layout id, and
 * onCreateViewHolder uses the same id to choose one of four holder classes. Subtitle and content
 * rows push the model into their data binding. Content rows also make the home, away and league
 * name views tappable to show the full text in a PopupWindow bubble. Each content holder owns at
 * most one bubble, which is closed on every rebind and when the adapter recycles the holder.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.annotation.SuppressLint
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
import com.norvonor.runtime.utils.dp
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemEventDataFutureScheduleContentBinding
import com.norvonor.sport.databinding.ItemEventDataFutureScheduleSubtitleBinding
import com.norvonor.sport.databinding.ItemEventDataFutureScheduleTitleBinding
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBinding
import com.welvarix.sport.sdk.core.common.UIComponentIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

/**
 * 未来赛程适配器
 */
class FundamentalsFutureScheduleAdapter :
    BindingListAdapter<DataAnalysis.Fundamentals.FutureSchedule, FundamentalsFutureScheduleAdapter.ViewHolder>(
        diffUtil
    ) {
    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can match on the same
     * constants; unknown identifiers fall back to the content layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).uiComponentIdentifier) {
            UIComponentIdentifier.TITLE_BAR -> R.layout.item_event_data_future_schedule_title
            UIComponentIdentifier.SUB_TITLE_BAR -> R.layout.item_event_data_future_schedule_subtitle
            UIComponentIdentifier.CONTENT -> R.layout.item_event_data_future_schedule_content
            UIComponentIdentifier.NO_MORE_DATA -> R.layout.item_match_data_analysis_no_more
            else -> R.layout.item_event_data_future_schedule_content
        }
    }

    /**
     * Dispatches to the holder's own bind, so each row kind decides what, if anything, it binds.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model)
    }

    /**
     * Any view type that is not title, subtitle or no-more goes to ContentViewHolder, which
     * matches the content fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.item_event_data_future_schedule_title -> {
                ViewHolder.TitleViewHolder(
                    parent.binding(
                        viewType
                    )
                )
            }

            R.layout.item_event_data_future_schedule_subtitle -> {
                ViewHolder.SubtitleViewHolder(
                    parent.binding(
                        viewType
                    )
                )
            }

            R.layout.item_match_data_analysis_no_more -> {
                ViewHolder.NoMoreDataViewHolder(
                    parent.binding(
                        viewType
                    )
                )
            }

            else -> {
                ViewHolder.ContentViewHolder(
                    parent.binding(
                        viewType
                    )
                )
            }
        }
    }

    /**
     * 回收时隐藏气泡
     */
    override fun onViewRecycled(holder: ViewHolder) {
        // Only content holders own a bubble and click listeners, so only they need cleanup here.
        super.onViewRecycled(holder)
        if (holder is ViewHolder.ContentViewHolder) {
            holder.onViewRecycled()
        }
    }

    companion object {
        /**
         * Shared by all adapter instances, since it keeps no state of its own.
         */
        private val diffUtil =
            object : DiffUtil.ItemCallback<DataAnalysis.Fundamentals.FutureSchedule>() {
                override fun areItemsTheSame(
                    oldItem: DataAnalysis.Fundamentals.FutureSchedule,
                    newItem: DataAnalysis.Fundamentals.FutureSchedule
                ): Boolean {
                    // Identity is the component identifier alone, so any two rows of the same kind
                    // count as the same item and DiffUtil then decides by areContentsTheSame.
                    return oldItem.uiComponentIdentifier == newItem.uiComponentIdentifier
                }

                override fun areContentsTheSame(
                    oldItem: DataAnalysis.Fundamentals.FutureSchedule,
                    newItem: DataAnalysis.Fundamentals.FutureSchedule
                ): Boolean {
                    // Compares through the model's own equals; a false result makes the row
                    // rebind.
                    return oldItem == newItem
                }
            }
    }

    /**
     * Sealed so that when is limited to these four holders, each receiving its binding's root as
     * the item view.
     */
    sealed class ViewHolder(view: ViewBinding) : RecyclerView.ViewHolder(view.root) {
        abstract fun bind(model: DataAnalysis.Fundamentals.FutureSchedule)

        /**
         * 标题
         */
        class TitleViewHolder(
            binding: ItemEventDataFutureScheduleTitleBinding
        ) : ViewHolder(binding) {
            // Title rows show fixed layout content and take nothing from the model.
            override fun bind(model: DataAnalysis.Fundamentals.FutureSchedule) {
            }
        }

        /**
         * 子标题
         */
        class SubtitleViewHolder(
            private val binding: ItemEventDataFutureScheduleSubtitleBinding
        ) : ViewHolder(binding) {
            override fun bind(model: DataAnalysis.Fundamentals.FutureSchedule) {
                binding.run {
                    // BR.m is the layout variable the subtitle layout reads;
                    // executePendingBindings applies it now rather than on the next frame, so the
                    // row is correct before it is drawn.
                    setVariable(BR.m, model)
                    executePendingBindings()
                }
            }
        }

        /**
         * 内容
         * 队名用 PopupWindow Tooltip 显示全称
         */
        class ContentViewHolder(
            private val binding: ItemEventDataFutureScheduleContentBinding
        ) : ViewHolder(binding) {

            // 当前展示的气泡
            private var popupWindow: PopupWindow? = null

            /**
             * 关闭当前可能存在的气泡
             */
            private fun dismissPopup() {
                popupWindow?.dismiss()
                popupWindow = null
            }

            /**
             * 为文字控件绑定点击显示完整名称 Tooltip
             */
            private fun setupFullTeamNameTooltip(targetView: TextView, fullText: String) {
                // The old listener is cleared at once, and the new one is set only when the posted
                // block runs, so a tap in between does nothing.
                targetView.setOnClickListener(null)
                targetView.post {
                    targetView.setOnClickListener {
                        // The check is isShowing and not null, because a bubble closed by an
                        // outside touch leaves the field set but not showing; the next tap then
                        // opens a fresh one.
                        if (popupWindow?.isShowing == true) {
                            dismissPopup()
                        } else {
                            showPopup(targetView, fullText)
                        }
                    }
                }
            }

            /**
             * 弹出 Tooltip 气泡（居中悬浮在 anchor 上方）
             */
            @SuppressLint("InflateParams")
            private fun showPopup(anchor: TextView, text: String) {
                // Closing first keeps at most one bubble per holder, even when another name view
                // on the same row is tapped.
                dismissPopup()

                val contentView = LayoutInflater.from(anchor.context)
                    .inflate(R.layout.view_toolip_popup, null)
                // The non-null assertion throws if the tooltip layout has no tvTooltip view.
                contentView.findViewById<TextView>(R.id.tvTooltip)!!.text = text

                // Measuring with UNSPECIFIED specs gives the bubble's natural size before it is
                // shown, which the offsets below need.
                contentView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val popupWidth = contentView.measuredWidth
                val popupHeight = contentView.measuredHeight

                // The true argument makes the window focusable; with outside touches enabled, a
                // tap elsewhere closes it.
                popupWindow = PopupWindow(
                    contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                ).apply {
                    isOutsideTouchable = true
                    // No window background, so only the inflated layout's own drawing is visible.
                    setBackgroundDrawable(null)

                    val location = IntArray(2)
                    anchor.getLocationOnScreen(location)
                    // Centres the bubble over the anchor, e.g. anchor 120 px wide and bubble 80 px
                    // gives xOff = 60 - 40 = 20 px.
                    val xOff = anchor.width / 2 - popupWidth / 2
                    // showAsDropDown puts the bubble's top at the anchor's bottom; shifting up by
                    // its height, the anchor's height and 10dp leaves the bubble's bottom 10dp
                    // above the anchor's top edge.
                    val yOff = -popupHeight - anchor.height - 10.dp
                    showAsDropDown(anchor, xOff, yOff)
                }

                // 点击气泡任意位置收起
                contentView.setOnClickListener { dismissPopup() }
            }

            /**
             * Closing any bubble first stops a name from the row this holder showed before from
             * staying on screen after rebinding.
             */
            override fun bind(model: DataAnalysis.Fundamentals.FutureSchedule) {
                // 关闭已有气泡
                dismissPopup()
                binding.run {
                    setVariable(BR.m, model)
                    executePendingBindings()
                }
                // 绑定主队名称（单击显示全称）
                binding.tvHomeName.run {
                    // A missing matchInfo gives an empty string, so the tap still opens a bubble,
                    // just with no text.
                    setupFullTeamNameTooltip(
                        binding.tvHomeName,
                        model.matchInfo?.homeTeamName ?: ""
                    )
                }
                // 绑定客队名称（单击显示全称）
                binding.tvAwayName.run {
                    setupFullTeamNameTooltip(
                        binding.tvAwayName,
                        model.matchInfo?.awayTeamName ?: ""
                    )
                }
                // 绑定联赛名称（单击显示全称）
                binding.tvLeague.run {
                    // The league name goes through the same tooltip helper as the team names.
                    setupFullTeamNameTooltip(
                        binding.tvLeague,
                        model.matchInfo?.leagueName ?: ""
                    )
                }
            }

            /**
             * 清除点击监听并隐藏气泡
             */
            fun onViewRecycled() {
                // Besides closing the bubble, clearing the three listeners stops a recycled view
                // from opening a tooltip with the previous row's text.
                dismissPopup()
                binding.tvHomeName.setOnClickListener(null)
                binding.tvAwayName.setOnClickListener(null)
                binding.tvLeague.setOnClickListener(null)
            }

        }

        /**
         * Shows a fixed end-of-list row and binds nothing from the model.
         */
        class NoMoreDataViewHolder(binding: ItemMatchDataAnalysisNoMoreBinding) : ViewHolder(binding) {
            override fun bind(
                model: DataAnalysis.Fundamentals.FutureSchedule
            ) {
            }
        }

    }

}
