/*
 * Holds one VIP level's name, its demand thresholds stored as strings, and its relegation days.
 */
package com.mt.jxf.data.model.accountcenter.vipcenter.entity

import com.mt.jxf.core.net.base.BaseEntity

class VipInfoBean : BaseEntity {
    var name: String? = null
    var relegationDemand = "0"
    var promotedDemand = "0"
    var relegationDays = 0
}
