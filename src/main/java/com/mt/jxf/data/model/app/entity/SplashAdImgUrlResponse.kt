/*
 * Response entity with two non-null image URL strings: iconUrl and iconUrlDay.
 */
package com.mt.jxf.data.model.app.entity

import com.mt.jxf.core.net.base.BaseEntity

data class SplashAdImgUrlResponse(
    val iconUrl: String,
    val iconUrlDay: String,
) : BaseEntity
