/*
 * Response entity holding a nullable, mutable list of sponsor entries, null by default.
 */
package com.mt.jxf.data.model.accountcenter.home.entity

import com.mt.jxf.core.net.base.BaseEntity

//冠名活动配置信息
data class SponsoredEventResponse(
    var sponsor: MutableList<Sponsor>? = null
): BaseEntity {
    /**
     * Priority index is held as a nullable string, not a number.
     */
    data class Sponsor(
         var backgroundIcon:String? = null,//活动背景图
         var index:String? = null,//设置活动优先级
         var sponsorTitle:String? = null,//活动标题
         var gameIcon:String? = null,//活动关联游戏图标
         var sponsorContent:String? = null,//活动详情
         var url:String? = null//活动跳转地址
    )
}
