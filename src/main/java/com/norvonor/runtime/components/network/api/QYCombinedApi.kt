/*
 * Joins QYApis and QYUnencryptedApis into one type and adds an isAdmin check.
 */
package com.norvonor.runtime.components.network.api

// 这个接口供将使用 2 个子类集的代码使用
interface QYCombinedApi: QYApis, QYUnencryptedApis {
    fun isAdmin(): Boolean
}
