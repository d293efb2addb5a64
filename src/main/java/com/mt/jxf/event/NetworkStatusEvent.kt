/*
 * Event payload pairing a connection flag with an HTTP-error flag, both required.
 */
package com.mt.jxf.event

data class NetworkStatusEvent(
    val isNetConnected: Boolean,
    val isHttpNetError: Boolean
)
