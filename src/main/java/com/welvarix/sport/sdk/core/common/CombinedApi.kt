package com.welvarix.sport.sdk.core.common

/**
 * 聚合 [Apis] 和 [InternalApis] 的合并接口，提供对 SDK 主要功能及内部功能的访问。
 */
interface CombinedApi : Apis, InternalApis {
    /**
     * @return `true` 若为管理员，否则为 `false`
     */
    fun isAdmin(): Boolean
}
