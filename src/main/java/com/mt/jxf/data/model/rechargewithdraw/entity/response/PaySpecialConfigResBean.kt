package com.mt.jxf.data.model.rechargewithdraw.entity.response

import android.os.Parcelable

import com.mt.jxf.core.net.base.BaseEntity

import kotlinx.parcelize.Parcelize

/**
 * 支付方式---特殊模块配置---返回数据
 */
@Parcelize
data class PaySpecialConfigResBean(
    val id: Int? = null,
    val name: String? = null,
    val title: String = "",
    val selectedImageUrl: String? = null,
    val unselectedImageUrl: String? = null,
    val type: String? = null,
    val giftBonus: Float? = null,
    val parentId: Int? = null,
    val subType: String? = null,
    val itemSort: Int? = null,
    val columnTag: String? = null,
    val flag: String? = null,
    val remark: String? = null,
    var typeMark: String? = null,
    val linkList: MutableList<LinkList>? = null
) : BaseEntity, Parcelable
