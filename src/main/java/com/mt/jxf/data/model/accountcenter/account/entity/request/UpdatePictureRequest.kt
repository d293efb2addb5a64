/*
 * Holds one optional head picture string for a picture update, null by default.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import com.mt.jxf.core.net.base.BaseEntity

data class UpdatePictureRequest(
    val headPicture: String? = null,

) : BaseEntity
