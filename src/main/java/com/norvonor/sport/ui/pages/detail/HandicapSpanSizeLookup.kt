package com.norvonor.sport.ui.pages.detail

import androidx.recyclerview.widget.GridLayoutManager
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

/**
 * Span sizes of a handicap row's odd grid, as the handicap's layout style gives them.
 */
class HandicapSpanSizeLookup(private val handicap: Market.Handicap) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = handicap.getSpanSizeLookup(position)
}

/**
 * The three stacked 3-span grids of a three-list handicap show rows 1, 2 and 3 of its
 * oddListNesting. In each, the last odd widens to fill out its row.
 */
private fun nestedRowSpanSize(handicap: Market.Handicap, row: Int, position: Int): Int {
    val size = handicap.oddListNesting?.get(row)?.size ?: 0
    if (position != size - 1) return 1
    return when (size % 3) {
        1 -> 3
        2 -> 2
        else -> 1
    }
}

class ListTopSpanSizeLookup(private val handicap: Market.Handicap) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = nestedRowSpanSize(handicap, 1, position)
}

class ListMidSpanSizeLookup(private val handicap: Market.Handicap) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = nestedRowSpanSize(handicap, 2, position)
}

class ListBottomSpanSizeLookup(private val handicap: Market.Handicap) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = nestedRowSpanSize(handicap, 3, position)
}
