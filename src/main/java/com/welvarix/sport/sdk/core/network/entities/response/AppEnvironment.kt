/*
 * Lists the deployment environments; each constant's Gson name equals its value string, and
 * fromValue maps that string back to the constant.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import com.google.gson.annotations.SerializedName

enum class AppEnvironment(val value: String) {
    @SerializedName("DEVELOPMENT")  DEVELOPMENT("DEVELOPMENT"),            // 开发环境
    @SerializedName("TEST")         TEST("TEST"),                          // 测试环境
    @SerializedName("PRODUCTION")   PRODUCTION("PRODUCTION"),              // 生产环境
    @SerializedName("DISASTER_RECOVERY") DISASTER_RECOVERY("DISASTER_RECOVERY"); // 灾备环境

    companion object {
        fun fromValue(value: String): AppEnvironment {
            // The match is exact and case-sensitive, so "test" throws IllegalArgumentException
            // rather than returning TEST or null.
            return entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("未知的环境类型: $value")
        }
    }
}
