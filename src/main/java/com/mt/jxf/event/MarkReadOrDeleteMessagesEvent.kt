package com.mt.jxf.event

/**
 * Both flags default to false, so a default instance requests neither marking read nor deleting.
 */
data class MarkReadOrDeleteMessagesEvent(
    var subType: Int = 0,
    var isMarkRead: Boolean = false, // mark this type message to 'read'
    var isDelete: Boolean = false // delete this type of message
)
