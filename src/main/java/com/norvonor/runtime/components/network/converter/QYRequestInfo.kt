/*
 * Mutable, Serializable holder for request metadata plus a data payload; the encrypt converter
 * gets it from QYRequestParamsBuilder and serializes it with Gson.
 */
package com.norvonor.runtime.components.network.converter

import java.io.Serializable

/**
 * Every field has a default, so QYRequestInfo() gives all nulls and pageLayoutType 0.
 */
data class QYRequestInfo(
    var sid: String? = null,
    var plat: String? = null,
    var version: String? = null,
    var product: String? = null,
    var token: String? = null,
    var platVersion: String? = null,
    var manufacturer: String? = null,
    var mobileModel: String? = null,
    var agcode: String? = null,
    var imei: String? = null,
    var imsi: String? = null,
    var macAddress: String? = null,
    var emulator: String? = null,
    var data: Any? = null,
    var pageLayoutType: Int = 0,
) : Serializable
