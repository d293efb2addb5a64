/*
 * Two host anchor kinds, each with a string value equal to its name.
 */
package com.mt.jxf.sdk.model

enum class HostAnchorType(val value: String) {
    HOST_HOME("HOST_HOME"),
    HOST_LIVE("HOST_LIVE")
}
