/*
 * Gathers the home page data: game type tabs, the announcement popup, marquee announcements,
 * banners, version and IP info, and the red envelope switch.
 */
package com.mt.jxf.data.model.accountcenter.home.entity

import com.mt.jxf.core.net.base.BaseEntity
import com.mt.jxf.data.model.app.entity.IpInfo
import com.mt.jxf.data.model.app.entity.VersionInfo

/**
 * A missing key leaves its section null and the red envelope switch off.
 */
data class HomeInfoResponse(
    var mainPageTabs:List<HomePlatformEntity>? = null,//主页游戏类型列表
    var opoMgtMap: HomePopAnnouncementEntity? = null,//首页公告弹窗数据
    var announcementList:List<HomeMarqueeAnnouncementEntity>? = null,//跑马灯公告数据
    var indexSpecialTopicList: List<HomeBannerEntity>? = null,//banner广告数据
    var versionInfo: VersionInfo? = null,
    var redEnvelopeSwitch:Boolean = false,//是否开启红包展示
    var ipInfo: IpInfo? = null,
) : BaseEntity
