/*
 * Shows a row of date tabs built from FilterDate items and tracks which one is selected. The
 * adapter keeps the item list and the selected index, and the inner ViewHolder reads both when
 * binding and changes the index on click. A click that passes the time check moves the selection,
 * rebinds only the old and new rows, and then calls onItemSelectedListener with the new position.
 * updateItems swaps the whole list without touching the selection, and selectPosition changes the
 * selection from outside without calling the listener.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory

/**
 * 日期过滤适配器
 * 用于显示和选择不同的日期选项
 */
class DateFilterAdapter(
    private val onItemSelectedListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<DateFilterAdapter.ViewHolder>() {

    // 日期列表
    val dateItems = mutableListOf<SportCategory.FilterDate>()
    // 当前选中的位置
    var selectedPosition = 0
    // 防连点时间
    private var lastClickTime = 0L


    /**
     * The row is inflated with attachToRoot set to false so that RecyclerView can attach it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match_list_date_tabs, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dateItems[position]
        // bind decides the selected look from selectedPosition, so any change to that field needs
        // a notify call before rows redraw.
        holder.bind(item)
    }

    override fun getItemCount(): Int = dateItems.size

    /**
     * 更新日期列表
     * @param newDateItems 新的日期列表
     */
    fun updateItems(newDateItems: List<SportCategory.FilterDate>) {
        // The same list object is cleared and refilled because dateItems is a val that callers can
        // read. selectedPosition is kept, so after a shorter list arrives no row may match it
        // until selectPosition is called.
        dateItems.clear()
        dateItems.addAll(newDateItems)
        notifyDataSetChanged()
    }

    /**
     * 选中指定位置
     * @param position 要选中的位置
     */
    fun selectPosition(position: Int) {
        // The listener is not called here, so a selection made in code does not fire the callback.
        // The whole list is rebound because the previous index is not used.
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * The holder is inner so that it can read and write the adapter's selectedPosition and
     * lastClickTime and call its notify methods.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText: TextView = itemView.findViewById<TextView>(R.id.tv_date)!!
        val dayOfWeekText: TextView = itemView.findViewById<TextView>(R.id.tv_day_of_week)!!
        val container = itemView.findViewById<ConstraintLayout>(R.id.cl_date_container)!!

        /**
         * Each font is loaded once per holder, on first use. A null result is passed straight to
         * the TextView typeface.
         */
        private val regularFont: Typeface? by lazy { ResourcesCompat.getFont(itemView.context, R.font.pingfang_regular) }
        private val boldFont: Typeface? by lazy { ResourcesCompat.getFont(itemView.context, R.font.pingfang_semibold) }

        init {
            itemView.debounceClick {
                val currentTime = System.currentTimeMillis()
                // This check runs on top of debounceClick, and lastClickTime is shared by every
                // row. Example: a click at 1000 ms is accepted, a click at 1300 ms shows the
                // warning toast and leaves lastClickTime unchanged, and a click at 1600 ms is
                // accepted because 600 is greater than 500.
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    val position = bindingAdapterPosition
                    // NO_POSITION is skipped for a row that is being removed or is not laid out
                    // yet. Tapping the tab that is already selected does nothing, and the callback
                    // does not fire.
                    if (position != RecyclerView.NO_POSITION && selectedPosition != position) {
                        val previousSelectedPosition = selectedPosition
                        selectedPosition = position
                        // The old row is notified first, then the new one, so only those two rows
                        // rebind.
                        notifyItemChanged(previousSelectedPosition)
                        notifyItemChanged(selectedPosition)
                        onItemSelectedListener?.invoke(position)
                    }
                } else {
                    ToastAlertManager.showWarn("亲，你点击的频率太快了哦~")
                }
            }
        }

        /**
         * 绑定数据到ViewHolder
         * @param dateItem 日期数据项
         */
        fun bind(dateItem: SportCategory.FilterDate) {
            // Selection follows the row index, not the item, so a date that moves to another index
            // loses its highlight.
            val isSelected = bindingAdapterPosition == selectedPosition

            dateText.isSelected = isSelected
            dayOfWeekText.isSelected = isSelected
            container.isSelected = isSelected

            // 设置字体样式：选中时使用粗体，未选中时使用常规字体
            dayOfWeekText.typeface = if (isSelected) boldFont else regularFont
            dateText.typeface = if (isSelected) boldFont else regularFont

            // Each of the two spellings for all and for other maps to one short label, and the tag
            // is given that same label.
            when (dateItem.date) {
                "全部", "所有日期" -> {
                    dateText.text = "全部"
                    dateText.tag = "全部"
                    // The count badge is hidden when the count is zero or less. Otherwise it shows
                    // the count, so a count of 12 shows "12".
                    if (dateItem.count <= 0) {
                        dayOfWeekText.gone()
                    } else {
                        dayOfWeekText.visible()
                    }
                    dayOfWeekText.text = if (dateItem.count <= 0) "" else dateItem.count.toString()
                }

                "今日" -> {
                    dateText.text = "今日"
                    dateText.tag = "今日"
                    if (dateItem.count <= 0) {
                        dayOfWeekText.gone()
                    } else {
                        dayOfWeekText.visible()
                    }
                    dayOfWeekText.text = if (dateItem.count <= 0) "" else dateItem.count.toString()
                }

                "其他", "其他日期" -> {
                    dateText.text = "其他"
                    dateText.tag = "其他"
                    if (dateItem.count <= 0) {
                        dayOfWeekText.gone()
                    } else {
                        dayOfWeekText.visible()
                    }
                    dayOfWeekText.text = if (dateItem.count <= 0) "" else dateItem.count.toString()
                }

                else -> {
                    // Any other string is treated as a date. Its tag keeps the raw string, and the
                    // second line always shows dayOfWeek.
                    dateText.text = formatDate(dateItem.date)
                    dateText.tag = dateItem.date
                    dayOfWeekText.visible()
                    dayOfWeekText.text = if (dateItem.count <= 0) dateItem.dayOfWeek else dateItem.dayOfWeek.toString()
                }
            }
        }


        /**
         * 格式化日期显示
         * @param dateString 原始日期字符串
         * @return 格式化后的日期字符串
         */
        private fun formatDate(dateString: String): String {
            // "03/07" becomes "3-7" because toIntOrNull drops leading zeros. A string such as
            // "1/2/3" or "a/7" is returned unchanged.
            val parts = dateString.split("/")
            return if (parts.size == 2) {
                val month = parts[0].toIntOrNull()
                val day = parts[1].toIntOrNull()

                if (month != null && day != null) {
                    "${month}-${day}"
                } else {
                    dateString
                }
            } else {
                dateString
            }
        }
    }
}
