/*
 * Holds an API URL and an open URL, plus open-type and list-position values for one list item.
 */
package com.mt.jxf.data.model.app.entity

data class CommonUrlResponse @JvmOverloads constructor(
    val apiUrl: String,

    val openUrl: String,

    //基础服务类型
    var openType: String? = null,

    //充值方式的打开方式
    var depositOpenType: String? = null,

    //是否是列表最后一个
    var isLastItem: Boolean = false,

    //当前列表所在item位置
    var itemPosition: Int = 0,
)
