/*
 * Static wrapper, callable from Java, that sets a RecyclerView's fixed-size flag.
 */
@file:JvmName("RecyclerViewFunctions")

package com.norvonor.runtime.extension.dsl

import androidx.recyclerview.widget.RecyclerView

fun setHasFixedSize(recyclerView: RecyclerView, hasFixedSize: Boolean) {
    recyclerView.setHasFixedSize(hasFixedSize)
}
