/*
 * Request body carrying one optional operation type, which defaults to null.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

data class TotalBalanceRequest(
    var operationType:String?=null
):BaseEntity
