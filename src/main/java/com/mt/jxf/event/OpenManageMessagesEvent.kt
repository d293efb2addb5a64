/*
 * Event payload with one mutable flag that defaults to false when omitted.
 */
package com.mt.jxf.event

data class OpenManageMessagesEvent(
    var isOpenedEdit: Boolean = false
)
