/*
 * Repository for user session state, built on BaseRepository. isLoggedIn reads App.get() on every
 * access, so it is never cached here.
 */
package com.norvonor.runtime.components.network.data.repo

import android.content.Context
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource

/**
 * @property tokenDataSource 存取token
 */
class UserInfoRepository(
    context: Context,
    private val tokenDataSource: LocalAuthorizationCodeDataSource
) : BaseRepository(), UserInfoDataSource {

    val isLoggedIn: Boolean
        get() = App.get().isLoggedIn

    @Synchronized
    fun logout() {
    }

}
