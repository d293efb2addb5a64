/*
 * Request entity carrying one required, non-null model string for splash ad lookup.
 */
package com.mt.jxf.data.model.app.entity

import com.mt.jxf.core.net.base.BaseEntity

data class SplashAdImgUrlRequest(
    val model: String,
) : BaseEntity
