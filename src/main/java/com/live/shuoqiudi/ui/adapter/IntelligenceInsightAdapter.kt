/*
 * Keeps every submitted insight item and displays only those whose belong matches belongFilter.
 * Changing the filter or calling submitList refilters and redraws, while setItems shows the whole
 * list without filtering.
 */
package com.live.shuoqiudi.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.IntelligenceItem

/**
 * 情报洞察列表，可按 belong 筛选显示的条目。
 */
class IntelligenceInsightAdapter : RecyclerView.Adapter<IntelligenceInsightAdapter.VH>() {

    /**
     * allItems holds everything submitted; visibleItems holds what the rows display, and position
     * indexes only visibleItems.
     */
    private val allItems = mutableListOf<IntelligenceItem>()
    private val visibleItems = mutableListOf<IntelligenceItem>()

    /** 当前筛选的 belong 值（1=主队，2=客队） */
    var belongFilter: Int = 2
        set(value) {
            // Setting the current value again does nothing, so no refilter or redraw happens.
            if (field == value) return
            field = value
            applyFilter()
        }

    fun submitList(list: List<IntelligenceItem>) {
        allItems.clear()
        allItems.addAll(list)
        applyFilter()
    }

    /**
     * With the default filter 2 and items of belong 1, 2, 2, submitList shows 2 rows but setItems
     * shows all 3, until the filter changes or submitList is called.
     */
    fun setItems(list: List<IntelligenceItem>) {
        allItems.clear()
        allItems.addAll(list)
        visibleItems.clear()
        visibleItems.addAll(list)
        notifyDataSetChanged()
    }

    private fun applyFilter() {
        visibleItems.clear()
        // Items with any belong value other than the current filter, including 0, are never shown
        // after filtering.
        visibleItems.addAll(allItems.filter { it.belong == belongFilter })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_intelligence_insight_row, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(visibleItems[position])
    }

    override fun getItemCount(): Int = visibleItems.size

    class VH(view: View) : RecyclerView.ViewHolder(view) {

        private val tagView: TextView = view.findViewById(R.id.tv_insight_tag)!!
        private val contentView: TextView = view.findViewById(R.id.tv_insight_content)!!

        fun bind(item: IntelligenceItem) {
            tagView.text = item.tagName()
            contentView.text = item.content ?: ""
        }
    }
}
