package com.live.shuoqiudi.tv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.TvListBean

@StabilityInferred(parameters = 0)
class HorizontalPickerAdapter(
    private val itemList: List<TvListBean.DataBean>,
    // An interface to notify parent/listener when an item is clicked
    private val itemClickListener: OnItemClickedListener? = null
) : RecyclerView.Adapter<HorizontalPickerAdapter.ItemViewHolder>() {

    /**
     * Index into itemList of the highlighted row. It starts at the first item and is never checked
     * against the list size.
     */
    private var selectedPosition = 0

    override fun getItemCount(): Int = itemList.size

    /**
     * Each position gets its own view type, so a holder is never reused for a different position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.nameView.text = itemList[position].play_source_name
        // The selected item is shown fully opaque, the others dimmed
        if (position == selectedPosition) {
            // Alpha runs from 0 to 255, so 100 leaves unselected rows at about 39% opacity.
            holder.itemView.background.alpha = 255
        } else {
            holder.itemView.background.alpha = 100
        }
        holder.rootView.setOnClickListener {
            // The captured position stays valid because every selection change rebinds all rows.
            selectItem(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tv_thumbnail_view, parent, false)
        return ItemViewHolder(view)
    }

    // A method to update the selected position and trigger a refresh.
    fun setSelectedPosition(newPosition: Int) {
        selectedPosition = newPosition
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Root view of the item; receives the click listener.
        val rootView: View = itemView

        // --- FOR CONTENT ---
        val nameView: TextView = itemView.findViewById<View>(R.id.tv_name) as TextView

    }

    private fun selectItem(position: Int, view: View) {
        // The listener is told before selectedPosition changes and before the rows are redrawn.
        itemClickListener?.onItemClicked(position)
        selectedPosition = position
        this.notifyDataSetChanged()
    }

    // A listener interface to notify the parent fragment/activity of item clicks.
    interface OnItemClickedListener {
        fun onItemClicked(position: Int)
    }
}
