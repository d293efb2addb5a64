package com.norvonor.runtime.components.bindables

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A ListAdapter for data-binding rows; lists given to submitList are diffed with [callback].
 */
abstract class BindingListAdapter<T, VH : RecyclerView.ViewHolder>(
    callback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, VH>(callback)
