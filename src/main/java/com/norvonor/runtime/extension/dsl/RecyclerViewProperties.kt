package com.norvonor.runtime.extension.dsl

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.hasFixedSize as a property. */
var RecyclerView.hasFixedSize: Boolean
    get() = hasFixedSize()
    set(value) = setHasFixedSize(value)
