/*
 * Mutable record for one bubble style: id, name, level, front color and image URLs.
 */
package com.renvovan.rainbowchat.bean

data class Bubble(
    var id :Int,
    var bobble_name: String,
    var bobble_level:Int,
    var bobble_front_color: String,
    var bobble_specimen_url: String,
    var bobble_background_url: String,
    var bobble_background_android_url: String
)
