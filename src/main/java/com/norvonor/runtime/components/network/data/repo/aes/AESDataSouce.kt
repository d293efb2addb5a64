/*
 * Declares the home-page network contract: basic info, user info and balance, game launching and
 * balance transfer, notifications, favorites and token checks. Every method takes onStart,
 * onComplete and onError callbacks, with onError receiving an SdkException. Most methods also take
 * a request object from HomePageApis. Each returns a kotlinx Flow whose element is nullable,
 * except the two QYHomePageMultipleResponse methods and validateToken, so collectors of the rest
 * must handle a null emission.
 */
package com.norvonor.runtime.components.network.data.repo.aes

import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.response.QYBasicInfoResponse
import com.norvonor.runtime.components.network.data.response.QYHomePageMultipleResponse
import com.norvonor.runtime.components.network.data.response.QYMessageCenterResponse
import com.norvonor.runtime.components.network.data.response.QYNewUserBenefitsResponse
import com.norvonor.runtime.components.network.data.response.QYPlatformMaintenanceResponse
import com.norvonor.runtime.components.network.data.response.QYUserBalanceResponse
import com.norvonor.runtime.components.network.data.response.QYUserInfoResponse
import com.norvonor.runtime.components.network.data.response.QYWebGameFavoriteResponse
import com.norvonor.runtime.components.network.data.response.QYWebGameLaunchResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException

import kotlinx.coroutines.flow.Flow

interface AESDataSouce {

    /**
     * transform2HomePageUiModel turns the QYBasicInfoResponse emitted here, null included, into a
     * HomePageUiModel; a null emission still yields a model with only fromNetwork set.
     */
    fun fetchBasicInfo(
        request: HomePageApis.BasicInfoRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYBasicInfoResponse?>

    fun fetchHomePageRemind(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYNewUserBenefitsResponse?>

    fun fetchUserInfo(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYUserInfoResponse?>

    fun fetchUserBalance(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYUserBalanceResponse?>

    fun fetchWebGameLaunch(
        request: HomePageApis.WebGameLaunchRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYWebGameLaunchResponse?>

    /**
     * Unlike fetchWebGameLaunch, the result is a bare nullable String rather than a response
     * model, so callers use it directly.
     */
    fun fetchWebMiniGameLaunch(
        request: HomePageApis.WebMiniGameLaunchRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<String?>

    fun fetchStartWebGameUrlAndTransferBalance(
        request: HomePageApis.StartWebGameUrlAndTransferBalanceRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<Unit?>

    /**
     * Shares QYHomePageMultipleResponse with fetchFloatingWindowRequests and declares a non-null
     * element, so collectors need no null check.
     */
    fun fetchHomeConcurrentApis(
        request: HomePageApis.ConcurrentRequests,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit,
    ): Flow<QYHomePageMultipleResponse>

    fun fetchNativeSportSwitch(
        request: HomePageApis.PlatformMaintenanceStateRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit,
    ): Flow<QYPlatformMaintenanceResponse?>

    fun fetchFloatingWindowRequests(
        request: HomePageApis.FloatingWindowRequests,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYHomePageMultipleResponse>

    fun fetchNotifications(
        request: HomePageApis.MessageCenterRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYMessageCenterResponse?>

    fun fetchWebGameFavorite(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<QYWebGameFavoriteResponse?>

    /**
     * Takes a FavoriteAction nested under WebGameFavoriteRequest and emits a nullable String,
     * whereas fetchWebGameFavorite takes no request and emits QYWebGameFavoriteResponse.
     */
    fun fetchWebGameFavoriteAction(
        request: HomePageApis.WebGameFavoriteRequest.FavoriteAction,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<String?>
    fun validateToken(
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<Unit>

}
