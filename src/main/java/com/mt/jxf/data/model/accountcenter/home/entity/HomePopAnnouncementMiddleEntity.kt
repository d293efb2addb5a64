package com.mt.jxf.data.model.accountcenter.home.entity

import android.os.Parcelable
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

/**
 * 首页弹窗公告中间部分
 */
@Parcelize
data class HomePopAnnouncementMiddleEntity(
    var title: String? = null,
    var details: String? = null,
    var serialNum: Int = 0,
    var expanded: Boolean = false, // 是否展示完整内容
    var imgUrl: String? = null,
    var jumpUrl: String? = null
) : BaseEntity, Parcelable
