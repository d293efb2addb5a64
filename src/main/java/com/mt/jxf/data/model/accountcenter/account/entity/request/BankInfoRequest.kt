/*
 * Pairs a required bank number with a required withdraw type.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

data class BankInfoRequest(
    val bankno: String,
    val withdrawType: Int
) : BaseEntity
