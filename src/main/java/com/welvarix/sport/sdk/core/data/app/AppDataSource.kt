/*
 * Declares the local store for per-platform session data: base URLs, headers, image URLs,
 * authorization codes, favourite events, the logged-in user and an optional UmengInUser. Most
 * accessors are keyed by PlatformIdentifier. Token and favourite-event methods also take a
 * TokenType that defaults to TokenType.DEFAULT, so callers can address more than one token per
 * platform. The check methods report whether a value is present without returning it.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.network.UmengInUser
import com.welvarix.sport.sdk.core.network.entities.response.ImageUrl
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.repo.IStorageManager
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource

interface AppDataSource :IKeepInProguard{

    fun storage(): IStorageManager

    val localAuthorizationCodeDataSource: LocalAuthorizationCodeDataSource

    val umengInUser: UmengInUser?

    fun getImageUrl(platformIdentifier: PlatformIdentifier):ImageUrl?

    fun saveImageUrl(platformIdentifier: PlatformIdentifier, imageUrl: ImageUrl)

    /**
     * Unlike the other save methods it returns a Boolean, so callers can learn whether the headers
     * were stored.
     */
    fun saveHeaders(platformIdentifier: PlatformIdentifier,product: ProductUiModel): Boolean

    fun getAuthorizationCode(platformIdentifier: PlatformIdentifier,tokenType:TokenType = TokenType.DEFAULT): String?

    fun clearHeaders(platformIdentifier: PlatformIdentifier)

    fun saveAuthorizationCode(platformIdentifier: PlatformIdentifier,token: String,tokenType:TokenType = TokenType.DEFAULT)

    /**
     * clearAll defaults to false and tokenType to null, so the narrowest call passes only the
     * platform; how the two arguments combine is left to the implementation.
     */
    fun clearAuthorizationCode(platformIdentifier: PlatformIdentifier,clearAll:Boolean = false,tokenType:TokenType? = null)

    fun getBaseUrl(platformIdentifier: PlatformIdentifier): String?

    fun saveBaseUrl(platformIdentifier: PlatformIdentifier,baseUrl: String)

    fun checkIfHasToken(platformIdentifier: PlatformIdentifier,tokenType:TokenType = TokenType.DEFAULT): Boolean

    fun checkIfHasHeaders(platformIdentifier: PlatformIdentifier): Boolean

    /**
     * This overload checks many platforms in one call, each with its own list of token types to
     * look for.
     */
    fun checkIfHasToken(tokenTypeMap: Map<PlatformIdentifier,List<TokenType>>): Boolean

    fun checkIfHasBaseUrl(platformIdentifier: PlatformIdentifier): Boolean

    fun getFavouriteEvent(platformIdentifier: PlatformIdentifier,tokenType:TokenType = TokenType.DEFAULT): FavouriteEventModel?

    fun saveFavouriteEvent(platformIdentifier: PlatformIdentifier,model: FavouriteEventModel?,tokenType:TokenType = TokenType.DEFAULT)

    val isLoggedIn: Boolean

    /**
     * It is nullable, so callers must handle the case where no user has been saved.
     */
    val loggedInUser: LoggedInUser?

    fun saveUser(user: LoggedInUser)

    fun saveUmengInUser(umengInUser: UmengInUser)

    fun logout()

    fun logoutKeepThirdPartyTokens()
}
