/*
 * Stores the auth token in key-value storage and passes it to RepositoryManager; hasToken and
 * isTokenAvailable both mean the stored token is non-empty.
 */
package com.mt.jxf.manager

import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.mt.jxf.core.net.RepositoryManager

object TokenManager {

    val token: String?
        get() = KeyValueUtils.getCurrent().getString("token", null)

    fun saveToken(token: String) {
        KeyValueUtils.getCurrent().putString("token", token)
        RepositoryManager.getInstance().setToken(token)
    }

    fun clearToken() { RepositoryManager.getInstance().clearToken() }
    fun hasToken(): Boolean = !token.isNullOrEmpty()

    val isTokenAvailable: Boolean get() = hasToken()
}
