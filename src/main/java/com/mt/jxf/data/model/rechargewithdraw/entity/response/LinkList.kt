/*
 * A link record whose ids default to 0L and whose name and jumpLink default to null.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import android.os.Parcelable
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkList(
    val id: Long = 0L,
    val specialId: Long = 0L,
    val name: String? = null,
    val jumpLink: String? = null
) : BaseEntity, Parcelable
