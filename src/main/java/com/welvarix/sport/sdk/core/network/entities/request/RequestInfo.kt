/*
 * Holds the common client fields sent with a request, plus the business payload in data; every
 * field is nullable and defaults to null.
 */
package com.welvarix.sport.sdk.core.network.entities.request

import java.io.Serializable

/**
 * Java serialization of an instance fails unless the object held in data is also Serializable.
 */
data class RequestInfo(

    /** session id */
    var sid: String? = null,

    /** 客户端类型 */
    var plat: String? = null,

    /** 版本号 */
    var version: String? = null,

    /** 产品编码 */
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

    /** 请求业务数据*/
    var data: Any? = null,
) : Serializable
