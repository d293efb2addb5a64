/*
 * Holds one home banner's picture, links and open type as nullable strings; it implements
 * BaseEntity but not Parcelable.
 */
package com.mt.jxf.data.model.accountcenter.home.entity

import com.mt.jxf.core.net.base.BaseEntity

data class HomeBannerEntity(
    var pictureUrl: String? = null,
    var url: String? = null,
    var openType: String? = null,
    var actionUrl: String? = null
) : BaseEntity
