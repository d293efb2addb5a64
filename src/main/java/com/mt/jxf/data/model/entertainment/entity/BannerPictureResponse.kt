package com.mt.jxf.data.model.entertainment.entity

/**
 * banner响应对象
 */
data class  BannerPictureResponse(
    var actionUrl: String = "",
    var openType: String = "",
    var pictureUrl: String = "",
    var url: String = "",
    var title: String = "",
    var pictureUrlDay: String = ""
)
