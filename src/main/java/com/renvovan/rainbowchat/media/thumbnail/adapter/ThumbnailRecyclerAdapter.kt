/*
 * Shows a list of Photo items as thumbnails in a RecyclerView. Each bind loads the item's url as a
 * bitmap through Glide, stores the loaded bitmap's width-to-height ratio in the carousel layout
 * manager's cache, and sets a click handler that passes the item and its current position to the
 * registered listener. setItems swaps in a whole new list, and removeLastItem drops the last
 * entry.
 */
package com.renvovan.rainbowchat.media.thumbnail.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.github.iielse.imageviewer.core.Photo
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager
import com.renvovan.rainbowchat.R
import com.renvovan.rainbowchat.media.data.MyData

class ThumbnailRecyclerAdapter(
    private var items: ArrayList<Photo>,
) : RecyclerView.Adapter<ThumbnailRecyclerAdapter.ViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: Photo, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun release() {
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.imageView)
            .asBitmap()
            .load((items[position] as MyData).url)
            .into(object : BitmapImageViewTarget(holder.imageView) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    super.onResourceReady(resource, transition)

                    // Remember the aspect ratio of the loaded thumbnail for the carousel layout
                    val width = resource.width.toFloat()
                    val height = resource.height.toFloat()
                    val thumbnailOriginCache = CarouselLayoutManager.thumbnailOriginCache()
                    // The ratio is keyed by the position captured at bind time; for example, a
                    // 400x300 bitmap stores 1.333 under that position.
                    thumbnailOriginCache.put(position, width / height)
                }
            })
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_thumbnail_view, parent, false))
    }

    fun removeLastItem() {
        // The list must not be empty: with no items lastIndex is -1 and subList throws.
        val lastIndex = items.size - 1
        // Copies the first size-1 entries into a new list, so the list passed in earlier is left
        // unchanged; with 5 items, indices 0 to 3 stay and index 4 is reported removed.
        this.items = ArrayList(items.subList(0, lastIndex))
        notifyItemRemoved(lastIndex)
    }

    fun setItems(items: ArrayList<Photo>) {
        // The list is kept by reference, so later outside changes show up only after another
        // notify.
        this.items = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.image)!!

        private fun onItemClicked(adapter: ThumbnailRecyclerAdapter, photo: Photo, holder: ViewHolder, view: View) {
            // adapterPosition is read at click time, not bind time, and can be
            // RecyclerView.NO_POSITION while a layout update is pending.
            adapter.onItemClickListener?.onItemClick(photo, holder.adapterPosition)
        }

        fun bind(item: Photo) {
            itemView.setOnClickListener {
                onItemClicked(this@ThumbnailRecyclerAdapter, item, this@ViewHolder, it)
            }
        }
    }

}
