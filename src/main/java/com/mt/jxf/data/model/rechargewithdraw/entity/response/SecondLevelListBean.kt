/*
 * Holds one deposit option's amount limits, recommended amount, success rate, special config and
 * selection state, parcelable and typed for multi-item lists.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecondLevelListBean(
    val min: Int? = null,
    val max: Int? = null,
    val recommendAmount: String? = null,
    val successRate: Int? = null,
    val paySpecialConfigResDTO: PaySpecialConfigResBean? = null,
    var isSelect: Boolean = false,
    var labelTitle: String? = null,
    override var itemType: Int = DEPOSIT_CARD
) : BaseEntity, MultiItemEntity, Parcelable {
    /**
     * The two itemType values a multi-item list adapter can tell apart; an instance is
     * DEPOSIT_CARD unless another value is passed or assigned.
     */
    companion object {
        const val DEPOSIT_CARD = 0
        const val DEPOSIT_TITLE_CARD = 1
    }
}
