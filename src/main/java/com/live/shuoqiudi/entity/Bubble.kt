/*
 * Mutable bubble record with a name, level, id, front colour and three URL strings, none nullable.
 */
package com.live.shuoqiudi.entity

data class Bubble(
    var bobble_name: String,
    var bobble_level: Int,
    var id: Int,
    var bobble_specimen_url: String,
    var bobble_background_url: String,
    var bobble_front_color: String,
    var bobble_background_android_url: String
)
