/*
 * Groups top and bottom titles with two lists of HomePopAnnouncementMiddleEntity items, one
 * suffixed Login; all four fields are nullable and null by default.
 */
package com.mt.jxf.data.model.accountcenter.home.entity

import com.mt.jxf.core.net.base.BaseEntity

data class HomePopAnnouncementEntity(
    /*底部标题*/
    var bottomTitle: String? = null,
    /*顶部标题*/
    var topTitle: String? = null,
    var middleList: MutableList<HomePopAnnouncementMiddleEntity>? = null,
    var middleListLogin: MutableList<HomePopAnnouncementMiddleEntity>? = null,
) : BaseEntity
