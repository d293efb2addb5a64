/*
 * Holds one bet record for a multi-item list adapter; its item type is computed from sportDetails
 * on each read rather than stored.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RecordListBean (
    var gameName: String? = null,
    var betOrder: String? = null,
    var betTime: String? = null,
    var status: String? = null,
    var bet: Double = 0.0,
    var profit: Double = 0.0,
    val vaildbet: String? = null,
    var betType: String? = null,
    var oddsType: String? = null,
    var winAmount: Double = 0.0,
    var backAmount: Double = 0.0,
    var sportDetails: List<SportDetail> = emptyList()
) : MultiItemEntity {

    companion object{
        const val ITEM_OTHER = 1//其他
        const val ITEM_SPORT = 2//体育
    }

    override val itemType: Int
        get() {
            // An empty sportDetails list, including the default, gives ITEM_OTHER; any non-empty
            // list, even with one entry, gives ITEM_SPORT.
            return if (sportDetails.isEmpty())
                ITEM_OTHER//其他
            else
                ITEM_SPORT//体育
        }
}
