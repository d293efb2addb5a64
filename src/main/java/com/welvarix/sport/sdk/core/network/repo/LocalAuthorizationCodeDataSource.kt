/*
 * Keeps authorization tokens for each pair of platform and token type in a map held in memory,
 * mirrored to SharedPreferences under keys of the form token_<platform>_<type>. One shared
 * instance comes from getInstance, and its constructor loads every stored non-empty pair. Writes
 * and clears go through setAuthorizationCode, which updates the map and the preferences together.
 * Reads use only the map, so later changes made straight to the preferences are not seen. FB is
 * special-cased in both lookup and the token check.
 */
package com.welvarix.sport.sdk.core.network.repo

import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.core.content.edit
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType

@Keep
class LocalAuthorizationCodeDataSource(
    private val prefs: SharedPreferences
) {
    /**
     * Holds only non-empty tokens, so a missing key means no token.
     */
    private val tokenMap: MutableMap<Pair<PlatformIdentifier, TokenType>, String> = mutableMapOf()

    companion object {
        @Volatile
        private var instance: LocalAuthorizationCodeDataSource? = null

        // Double-checked locking, so only the first call's SharedPreferences is used and later
        // arguments are ignored.
        fun getInstance(sharedPreferences: SharedPreferences): LocalAuthorizationCodeDataSource {
            return instance ?: synchronized(this) {
                instance ?: LocalAuthorizationCodeDataSource(sharedPreferences).also { instance = it }
            }
        }
    }

    init {
        // NONE is skipped, so no token is restored for it even if one was saved.
        PlatformIdentifier.entries.filter {
            it != PlatformIdentifier.NONE }
            .forEach { platform ->
                TokenType.entries.forEach { type ->
                    val prefsKey = getPrefsKey(platform, type)
                    val token = prefs.getString(prefsKey, null)
                    if (token != null && token.isNotEmpty()) {
                        tokenMap[platform to type] = token
                    }
                }
            }
    }

    /**
     * Uses the lowercased enum names, for example FB with DEFAULT gives token_fb_default.
     */
    private fun getPrefsKey(platformIdentifier: PlatformIdentifier, tokenType: TokenType): String {
        val platformName = platformIdentifier.name.lowercase()
        val typeName = tokenType.name.lowercase()
        return "token_${platformName}_${typeName}"
    }

    /**
     * A token made only of whitespace is stored but still counts as absent here. For FB, the
     * logged-in flag decides whether a token or the base URL is checked.
     */
    fun checkIfHasToken(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType = TokenType.DEFAULT
    ): Boolean {
        return if (platformIdentifier == PlatformIdentifier.FB) {
            val isLogin = App.get().isLoggedIn
            if (isLogin) {
                getAuthorizationCode(platformIdentifier, tokenType).isNotBlank()
            } else {
                // Logged out: FB counts as usable only when its base URL differs from the default host
                App.appDataSource.getBaseUrl(PlatformIdentifier.FB) != "https://iapi.example/"
            }
        } else {
            getAuthorizationCode(platformIdentifier, tokenType).isNotBlank()
        }
    }

    /**
     * Goes through every platform, including NONE, then drops the BTI headers.
     */
    fun clearAllAuthorizationCodes() {
        PlatformIdentifier.entries.forEach {
            clearAuthorizationCode(it)
        }
        App.appDataSource.clearHeaders(PlatformIdentifier.BTI)
    }

    /**
     * A null tokenType clears all types for the platform. Clearing BTI also drops its headers.
     */
    fun clearAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType? = null
    ) {
        if (tokenType == null) {
            TokenType.entries.forEach { type ->
                setAuthorizationCode(platformIdentifier, type, null)
            }
        } else {
            setAuthorizationCode(platformIdentifier, tokenType, null)
        }
        if (platformIdentifier == PlatformIdentifier.BTI) {
            App.appDataSource.clearHeaders(PlatformIdentifier.BTI)
        }
    }

    /**
     * Never returns null, and an absent token comes back as an empty string.
     */
    fun getAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType = TokenType.DEFAULT
    ): String {
        return when (platformIdentifier) {
            // FB only distinguishes NFB; every other type maps to the DEFAULT token
            PlatformIdentifier.FB -> when (tokenType) {
                // FB with NFB reads the NFB entry, and any other type falls back to DEFAULT.
                TokenType.NFB -> tokenMap[platformIdentifier to TokenType.NFB].orEmpty()
                else -> tokenMap[platformIdentifier to TokenType.DEFAULT].orEmpty()
            }
            else -> tokenMap[platformIdentifier to tokenType].orEmpty()
        }
    }

    fun setAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType = TokenType.DEFAULT,
        token: String?
    ) {
        val prefsKey = getPrefsKey(platformIdentifier, tokenType)

        // A null or empty token removes the entry, keeping the map rule above. The KTX edit call
        // applies the change asynchronously rather than committing it.
        if (token != null && token.isNotEmpty()) {
            tokenMap[platformIdentifier to tokenType] = token
            prefs.edit { putString(prefsKey, token) }
        } else {
            tokenMap.remove(platformIdentifier to tokenType)
            prefs.edit { remove(prefsKey) }
        }
    }
}
