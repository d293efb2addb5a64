/*
 * Carries a user's current VIP standing, points toward promotion or relegation, and the list of
 * every level.
 */
package com.mt.jxf.data.model.accountcenter.vipcenter.entity

import com.mt.jxf.core.net.base.BaseEntity

class VipLevelBean : BaseEntity {
    var vipName: String? = null
    var nextVipName: String? = null
    var sumBetAmount: String? = null
    var promotedPoints: String? = null
    var nowPromotedPoints: String? = null
    var relegationPoints: String? = null
    var nowRelegationPoints: String? = null
    var vipInfoList: List<VipInfoBean>? = null
    var vipSeat: String? = null
    var relegationHastenRatio: String? = null
    /**
     * Starts at -1 and, unlike the nullable string fields beside it, is never null.
     */
    var promotedMark = -1
    var levelMark: String? = null
}
