package com.welvarix.sport.sdk.core.network.entities.request

import java.io.Serializable

/**
 *
 * @description 保存、获取token等工具类需要的参数
 */
data class DataStoreFileNameParams (var param1: String? = null, var param2:String? = null, var param3:String? = null): Serializable
