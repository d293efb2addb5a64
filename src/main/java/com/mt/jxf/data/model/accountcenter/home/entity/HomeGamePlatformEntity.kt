/*
 * Holds one game platform entry for the home page, read by Gson. Only the two group fields use
 * snake_case JSON keys; every other field is matched by its property name.
 */
package com.mt.jxf.data.model.accountcenter.home.entity

import com.google.gson.annotations.SerializedName
import com.mt.jxf.core.net.base.BaseEntity

/**
 * Every parameter has a default, so a field missing from the JSON stays null, and the two inline
 * flags stay false.
 */
data class HomeGamePlatformEntity(
    @SerializedName("group_code")
    var groupCode: String? = null,
    @SerializedName("group_name")
    var groupName: String? = null,
    var app: String? = null,
    var bgImg: String? = null,
    var index: String? = null,
    var gameCode: String? = null,
    var gameName: String? = null,
    var transferCode: String? = null,
    var isChessInline: Boolean = false,
    var isSlotInline: Boolean = false,
    val bgImgOne:String? = null,//电子首页背景图片
    val bgImgTwo:String? = null//电子首页背景图片
) : BaseEntity
