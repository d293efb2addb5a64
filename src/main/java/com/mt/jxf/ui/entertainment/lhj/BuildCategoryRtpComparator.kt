/*
 * Sorts GameBean items by rtp, highest first, since compareValues receives o2 before o1.
 */
package com.mt.jxf.ui.entertainment.lhj

import com.mt.jxf.data.model.entertainment.entity.GameBean

class BuildCategoryRtpComparator<T> : Comparator<GameBean> {
    /**
     * RTP 最高
     */
    override fun compare(o1: GameBean, o2: GameBean) = compareValues(o2.rtp, o1.rtp)
}
