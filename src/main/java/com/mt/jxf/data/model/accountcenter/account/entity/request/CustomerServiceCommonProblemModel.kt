/*
 * Describes one customer-service problem category with its labels, sort order and the question
 * entries listed under it.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import androidx.annotation.DrawableRes
import com.mt.jxf.core.net.base.BaseEntity

/**
 * Every property has a default, so the class can be built with no arguments.
 */
data class CustomerServiceCommonProblemModel(
    var typeIcon: String? = null,
    @DrawableRes var typeIconId: Int = 0,
    var type: String? = null,
    var firstProblem: String? = null,
    var secondProblem: String? = null,
    var thirdProblem: String? = null,
    var itemSort: Int = 0,
    var subModels: List<CustomerServiceCommonProblemSubModel> = emptyList()
) : BaseEntity
