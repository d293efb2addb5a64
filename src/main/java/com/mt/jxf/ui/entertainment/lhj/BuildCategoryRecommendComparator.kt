/*
 * Sorts GameBean items by recommendIndex, highest first, because compareValues receives o2 before
 * o1.
 */
package com.mt.jxf.ui.entertainment.lhj

import com.mt.jxf.data.model.entertainment.entity.GameBean

class BuildCategoryRecommendComparator<T> : Comparator<GameBean> {
    /**
     * 推荐
     */
    override fun compare(o1: GameBean, o2: GameBean) = compareValues(o2.recommendIndex, o1.recommendIndex)
}
