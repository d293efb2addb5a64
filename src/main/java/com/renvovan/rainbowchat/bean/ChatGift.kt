/*
 * Mutable record for one gift: id, name, level, type, yinlang, and trends and static URLs.
 */
package com.renvovan.rainbowchat.bean

data class ChatGift(
    var gift_level: Int,
    var gift_yinlang: Int,
    var gift_trends_url: String,
    var gift_name: String,
    var gift_type: Int,
    var id:Int,
    var gift_static_url: String
)
