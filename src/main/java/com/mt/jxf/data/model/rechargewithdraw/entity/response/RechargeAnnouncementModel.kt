/*
 * Carries one recharge announcement; every field is nullable with a null default, and @Parcelize
 * generates the Parcelable code so it can travel in a Bundle.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import android.os.Parcelable
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargeAnnouncementModel(
    val content: String? = null,   //内容
    val createDate: String? = null,
    val createtime: Long? = null,
    val flag: String? = null,
    val id: Int? = null,
    val title: String? = null,  //标题
    val topicIndex: Int? = null,
    val type: String? = null
) : BaseEntity, Parcelable
