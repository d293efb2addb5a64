/*
 * Holds one recommended exchange entry with its names, image paths, link and modal value, every
 * field nullable and null by default.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import com.mt.jxf.core.net.base.BaseEntity

data class RecommendExchangeBean(
    val ename: String? = null,
    val images: String? = null,
    val mobileImg: String? = null,
    val cname: String? = null,
    val url: String? = null,
    val modal: String? = null
) : BaseEntity
