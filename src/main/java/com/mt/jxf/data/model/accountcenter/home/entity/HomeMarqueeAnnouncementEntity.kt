/*
 * Holds one announcement record (ID, type, content, creation time, title); every field has a
 * default, so it can be built with no arguments.
 */
package com.mt.jxf.data.model.accountcenter.home.entity

import com.mt.jxf.core.net.base.BaseEntity

data class HomeMarqueeAnnouncementEntity(
        /*资讯公告ID*/
        var id: Int = 0,
        var type: String? = null,
        /**
         * 内容
         */
        var content: String? = null,
        /**
         * 创建时间
         */
        var createtime: String? = null,
        /**
         * 标题
         */
        var title: String? = null
) : BaseEntity
