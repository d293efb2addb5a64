/*
 * Declares the SDK's internal account, authorization and upload operations. Apart from reLogin and
 * the synchronous authorization call, each one is a suspend function that returns a Flow, which
 * the caller collects for its result. Call order and shared state are left to implementations.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.network.entities.response.LoginWrongTimeResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationBeforeLoginResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationMethodResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.io.File
import kotlinx.coroutines.flow.Flow

interface InternalApis {

    /**
     * productIdentifier defaults to App.productIdentifier, which is read at each call that omits
     * it; validateCode stays null unless one is supplied.
     */
    suspend fun login(
        productIdentifier: ProductIdentifier = App.productIdentifier,
        account: String = "demo_user",
        password: String = "YOUR_PASSWORD",
        loginType: Int = 1,
        validateCode: String? = null
    ): Flow<LoggedInUser>

    suspend fun logout(productIdentifier: ProductIdentifier): Flow<Any>

    fun reLogin(code: Int, message: String?)

    suspend fun fetchAuthenticationMethod(): Flow<VerificationMethodResponse>

    suspend fun checkVerificationBeforeLogin(
        useDefaultCaptchaId: Boolean = false,
        forcedSliderVerification: Boolean = false
    ): Flow<VerificationBeforeLoginResponse>

    suspend fun getLoginWrongTime(loginName: String): Flow<LoginWrongTimeResponse>

    suspend fun fetchThirdPartyAuthorizationCodeFromAppService(
        platformIdentifier: PlatformIdentifier,
        isAnonymous: Boolean = false,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<Any>

    @Throws(SdkException::class)
    fun fetchThirdPartyAuthorizationCodeFromAppServiceSync(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType = TokenType.DEFAULT
    ): String

    /**
     * Flow<*> leaves the emitted type open, so collectors must cast what they receive.
     */
    suspend fun fetchHeadersConfig(platformIdentifier: PlatformIdentifier): Flow<*>

    suspend fun updateFile(file: File): Flow<Any>
}
