/*
 * Fetches third-party tokens for the FB and OB platforms in the background, and requests a trial
 * token for a single platform when it has no stored authorization code. Both fetches start on
 * AppScope's IO launcher and return at once, so callers receive no result. Success and failure are
 * only logged. SdkException entries inside a CompositeException are listed one per line as
 * platform description, code and message.
 */
package com.norvonor.sport.ui.pages.home

import android.annotation.SuppressLint
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.logDebug
import io.reactivex.exceptions.CompositeException

object ThirdPartyAuthorizationCodeApiBuilder {

    /**
     * Key for a Long value in user storage, which is read with 0L as the default.
     */
    const val LAST_FETCH_TOKEN_TIME_KEY = "last_fetch_token_time"

    fun hasAuthorizationCode(platformIdentifier: PlatformIdentifier): Boolean {
        val authorizationCode = App.appDataSource.getAuthorizationCode(platformIdentifier)
        // A null code and an empty code both count as absent and give false.
        return authorizationCode?.isNotEmpty() ?: false
    }

    /**
     *  请求 FB、OB 三方token
     * */
    @SuppressLint("SuspiciousIndentation")
    fun fetchRequiredThirdPartyApis() {
        App.storageManager.userStorage().getLong(LAST_FETCH_TOKEN_TIME_KEY, 0L)
        System.currentTimeMillis()
        AppScope.launchIO(name = "fetchThirdPartyTokens") {
            try {
                // FB asks for the NFB token type and OB for the DEFAULT type.
                val thirdPartyPlatformParamsMap = mapOf(
                    PlatformIdentifier.FB to listOf(TokenType.NFB),
                    PlatformIdentifier.OB to listOf(TokenType.DEFAULT)
                )
                val fetchRequiredThirdPartyApis =
                    App.serviceLocator.fetchRequiredThirdPartyApis(thirdPartyPlatformParamsMap)
                logDebug("请求三方token所有成功: $fetchRequiredThirdPartyApis")
            } catch (e: Exception) {
                if (e is CompositeException) {
                    // Only SdkException entries appear in the log line; any other cause shows up
                    // only in the printed stack trace.
                    val toMutableList = e.exceptions.filterIsInstance<SdkException>()
                    val errors = toMutableList.joinToString("\n") {
                        "${it.platformIdentifierDesc}[${it.code}]${it.message}"
                    }
                    logDebug("请求三方token某个遇到异常: $errors")
                }
                e.printStackTrace()
            }
        }
    }

    /**
     *  缺少授权码时请求该平台的试玩token
     * */
    fun fetchTryAuthorizationCode(platformIdentifier: PlatformIdentifier) {
        // The check runs on the caller's thread before anything is launched, so a platform that
        // already has a code triggers no request.
        if (!hasAuthorizationCode(platformIdentifier)) {
            AppScope.launchIO(name = "fetchAuthorizationCode") {
                try {
                    // Unlike the combined FB and OB fetch, this call passes only the platform list
                    // and no token types.
                    val fetchRequiredThirdPartyApis = App.serviceLocator.fetchRequiredThirdPartyApis(
                        listOf(platformIdentifier)
                    )
                    logDebug("请求${platformIdentifier}试玩token成功: $fetchRequiredThirdPartyApis")
                } catch (e: Exception) {
                    if (e is CompositeException) {
                        val toMutableList = e.exceptions.filterIsInstance<SdkException>()
                        val errors = toMutableList.joinToString("\n") {
                            "${it.platformIdentifierDesc}[${it.code}]${it.message}"
                        }
                        logDebug("请求${platformIdentifier}试玩token遇到异常: $errors")
                    }
                    e.printStackTrace()
                }
            }
        }
    }

}
