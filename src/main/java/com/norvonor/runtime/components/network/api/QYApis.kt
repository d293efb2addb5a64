/*
 * Declares the three endpoints callers see as QYApis, each returning a Flow and taking optional
 * lifecycle callbacks.
 */
package com.norvonor.runtime.components.network.api

import com.norvonor.runtime.components.network.data.IHomePageRequest
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.runtime.components.network.data.uimodel.MatchInfoUiModel
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.Flow

// 受访问控制的暴露端点
interface QYApis : IKeepInProguard {
    /**
     * onStart, onComplete and onError default to no-ops, so callers may pass only the request, and
     * the implementations here forward them unchanged.
     */
    fun fetchHomePageApis(
        request: IHomePageRequest,
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {},
        onError: (SdkException) -> Unit = {},
    ): Flow<HomePageUiModel?>


    fun fetchMatchInfoWithNamiId(
        nmMatchId: String,
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {},
        onError: (SdkException) -> Unit = {},
    ): Flow<MatchInfoUiModel?>

    /**
     * This flow emits Unit rather than a model, so a caller learns the result only from completion
     * or from an SdkException through onError.
     */
    fun validateToken(
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {},
        onError: (SdkException) -> Unit = {},
    ): Flow<Unit>
}
