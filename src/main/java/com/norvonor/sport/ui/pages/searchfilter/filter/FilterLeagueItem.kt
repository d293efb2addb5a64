/*
 * A serializable league entry in the filter list that carries its list position. Its stable id is
 * leagueId parsed as a Long, so reading it throws NumberFormatException when the id is not
 * numeric.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter

import com.drake.brv.item.ItemPosition
import com.drake.brv.item.ItemStableId

import java.io.Serializable

data class FilterLeagueItem(
    val leagueName: String,
    val leagueId: String,
    val leagueLogo: String?,
    val eventCount: Int,
    val sportId: Int,
    val isChecked: Boolean,
    override var itemPosition: Int,
) : Serializable, ItemPosition, ItemStableId {
    override val itemId: Long
        get() = leagueId.toLong()
}
