/*
 * Serves as a read-only property delegate on QYServiceLocator that picks, on every read, which
 * QYApis object the locator exposes. If the wrapped combined API reports isAdmin, that combined
 * object is returned as is. Otherwise a new anonymous QYApis is built whose three endpoints
 * forward unchanged to the same combined API, so callers get the same flows either way.
 */
package com.norvonor.runtime.components.network.api

import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.components.network.data.IHomePageRequest
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.runtime.components.network.data.uimodel.MatchInfoUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow

/**
 * Nothing is cached, so each property access calls isAdmin again and builds a new wrapper if
 * needed.
 */
class QYAdminRestrictedApi(
    private val combinedApi: QYCombinedApi
) : ReadOnlyProperty<QYServiceLocator, QYApis> {
    override fun getValue(thisRef: QYServiceLocator, property: KProperty<*>): QYApis {
        return if (combinedApi.isAdmin()) {
            combinedApi
        } else {
            // The caller only ever sees this object as QYApis, so the QYUnencryptedApis side of
            // the combined API cannot be reached through it.
            object : QYApis {
                private val delegate: QYCombinedApi = combinedApi
                fun fetchUnencryptedApis(): Boolean =
                    throw IllegalStateException("抱歉, 暂无无权限访问.")
                override fun fetchHomePageApis(
                    request: IHomePageRequest,
                    onStart: () -> Unit,
                    onComplete: () -> Unit,
                    onError: (SdkException) -> Unit
                ): Flow<HomePageUiModel?> {
                    return delegate.fetchHomePageApis(request, onStart, onComplete, onError)
                }
                override fun fetchMatchInfoWithNamiId(
                    nmMatchId: String,
                    onStart: () -> Unit,
                    onComplete: () -> Unit,
                    onError: (SdkException) -> Unit
                ): Flow<MatchInfoUiModel?> {
                    return delegate.fetchMatchInfoWithNamiId(nmMatchId, onStart, onComplete, onError)
                }
                override fun validateToken(
                    onStart: () -> Unit,
                    onComplete: () -> Unit,
                    onError: (SdkException) -> Unit
                ): Flow<Unit> {
                    return delegate.validateToken(onStart, onComplete, onError)
                }
            }
        }
    }
}
