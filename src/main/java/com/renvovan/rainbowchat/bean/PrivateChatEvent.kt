/*
 * Carries one message with sender uid, nickname and avatarUrl; isOfflineMsg defaults to false when
 * omitted.
 */
package com.renvovan.rainbowchat.bean

data class PrivateChatEvent(
    val customerServiceUid: String,
    val nickname: String,
    val avatarUrl: String,
    val message: String,
    val isOfflineMsg: Boolean = false
)
