/*
 * Pairs a non-null uId with a nickname; data-class equality compares both fields.
 */
package com.renvovan.rainbowchat.bean

data class User(
    val uId: String,
    val nickname: String
)
