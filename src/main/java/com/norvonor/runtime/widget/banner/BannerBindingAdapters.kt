/*
 * Data binding adapters that give a Banner its RecyclerView adapter and list contents from layout
 * expressions.
 */
package com.norvonor.runtime.widget.banner

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.components.bindables.BindingListAdapter

object BannerBindingAdapters {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @BindingAdapter("bannerAdapter")
    fun Banner.setBannerAdapter(adapter: RecyclerView.Adapter<*>) {
        // The cast is unchecked because setAdapter needs an adapter typed on ViewHolder.
        setAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    }


    @JvmStatic
    @BindingAdapter("bannerSubmitList")
    fun Banner.submitBannerList(list: List<Any>?) {
        val adapter = this.adapter
        // If there is no adapter or it is another type, the list is dropped silently, so a
        // BindingListAdapter must already be set.
        if (adapter is BindingListAdapter<*, *>) {
            (adapter as BindingListAdapter<Any, *>).submitList(list)
        }
    }
}
