/*
 * Ties each base-address slot to its configuration key, the platform it serves and a fallback
 * address. A configured key can be turned back into its entry through the companion's index. The
 * platform field lets callers pick the host that belongs to a given platform.
 */
package com.welvarix.sport.sdk.core.common

/**
 * 定义不同平台或产品模块的基础URL类型及其对应的平台标识符。
 * 该枚举提供了一种结构化的方式来管理API的基础地址。
 *
 * @property key 在配置中对应的键。
 * @property platformIdentifier 与此URL类型关联的平台标识符。
 * @property defaultUrl 默认URL地址。
 */
enum class BaseUrlType(
    val key: String,
    val platformIdentifier: PlatformIdentifier,
    val defaultUrl: String,
) {
    PRODUCT(key = "domain_product_online_api", platformIdentifier = PlatformIdentifier.APP, defaultUrl = "https://www.google.com/"),

    IM(key = "domain_im", platformIdentifier = PlatformIdentifier.IM, defaultUrl = "https://www.google.com/"),

    BTI(key = "domain_bti", platformIdentifier = PlatformIdentifier.BTI, defaultUrl = "https://bti-host.example/api/rogue/"),

    OB(key = "domain_ob", platformIdentifier = PlatformIdentifier.OB, defaultUrl = "https://ob-host.example/"),

    FB(key = "domain_fb", platformIdentifier = PlatformIdentifier.FB, defaultUrl = "https://fb-host.example/");

    companion object {
        /**
         * Built once when the companion initialises. associateBy keeps the last entry for a
         * repeated key, but the five keys here are distinct.
         */
        private val map = entries.associateBy(BaseUrlType::key)
        /**
         * Returns null for an undeclared key: fromKey("domain_ob") gives OB, while
         * fromKey("domain_x") gives null.
         */
        fun fromKey(key: String) = map[key]
    }
}
