/*
 * Mutable gift record with level, type, id, name and two URL strings, all non-null.
 */
package com.live.shuoqiudi.entity

data class ChatGift(
    var gift_level: Int,
    var gift_yinlang: Int,
    var gift_trends_url: String,
    var gift_name: String,
    var gift_type: Int,
    var id: Int,
    var gift_static_url: String
)
