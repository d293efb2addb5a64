/*
 * City name with its district names; both default to empty.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import com.mt.jxf.core.net.base.BaseEntity

data class CityBean(
    var name: String = "",
    var districts: List<String> = emptyList()
) : BaseEntity
