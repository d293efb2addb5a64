/*
 * Mutable user record holding only a head string value.
 */
package com.live.shuoqiudi.entity

data class UserInfo(
    var head: String
)
