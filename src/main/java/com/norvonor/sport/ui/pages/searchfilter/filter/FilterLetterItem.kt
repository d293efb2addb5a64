/*
 * A letter header that groups filter league items. The leagues become its expandable sublist, and
 * it starts expanded and hovering, with the letter as its key.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter

import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover
import com.drake.brv.item.ItemPosition

import java.io.Serializable

data class FilterLetterItem(
    val letter: String,
    val leauges: List<FilterLeagueItem>,
    override var itemPosition: Int
) : Serializable, ItemExpand, ItemPosition, ItemHover {

    override var itemSublist: List<Any?>? = null

    override var isLiveGroup: Boolean = false

    /**
     * Copied from itemPosition only at construction, so later changes to itemPosition leave it
     * unchanged.
     */
    override var itemGroupPosition: Int = itemPosition

    override var key: String = letter

    override var itemHover: Boolean = true

    override var itemExpand: Boolean = true

    init {
        itemSublist = leauges
    }
}
