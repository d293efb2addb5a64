/*
 * Wraps a single non-null userId string, compared by value as a data class.
 */
package com.renvovan.rainbowchat.bean

data class PrivateChatUid(
    val userId: String
)
