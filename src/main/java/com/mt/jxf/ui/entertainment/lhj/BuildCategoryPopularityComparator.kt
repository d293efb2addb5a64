/*
 * Sorts GameBean items by popularityIndex, highest first, because compareValues receives o2 before
 * o1.
 */
package com.mt.jxf.ui.entertainment.lhj

import com.mt.jxf.data.model.entertainment.entity.GameBean

class BuildCategoryPopularityComparator<T> : Comparator<GameBean> {
    /**
     * 热门
     */
    override fun compare(o1: GameBean, o2: GameBean) = compareValues(o2.popularityIndex, o1.popularityIndex)
}
