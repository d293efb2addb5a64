/*
 * Builds the combined API on top of an InMemoryRepository. Each of the three endpoints passes its
 * arguments and callbacks straight to the repository method of the same name and returns that Flow
 * untouched. The built object reports isAdmin as true, so QYAdminRestrictedApi returns it directly
 * instead of wrapping it.
 */
package com.norvonor.runtime.components.network.api

import com.norvonor.runtime.components.network.data.IHomePageRequest
import com.norvonor.runtime.components.network.data.repo.InMemoryRepository
import com.norvonor.runtime.components.network.data.repo.UserInfoRepository
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.runtime.components.network.data.uimodel.MatchInfoUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.Flow

// 工厂类用于构建服务
class QYDefaultApiFactory constructor(
    val userInfoRepository: UserInfoRepository,
    private val inMemoryRepository: InMemoryRepository,
) : QYApiFactory {
    /**
     * Each call builds a new anonymous object, but all of them share the one inMemoryRepository
     * given to the constructor.
     */
    override fun createApi(): QYCombinedApi = object : QYCombinedApi {
        // This is a constant and is not derived from either repository.
        override fun isAdmin() = true

        override fun fetchHomePageApis(
            request: IHomePageRequest,
            onStart: () -> Unit,
            onComplete: () -> Unit,
            onError: (SdkException) -> Unit
        ): Flow<HomePageUiModel?> = inMemoryRepository.fetchHomePageApis(
            request,
            onStart,
            onComplete,
            onError
        )

        // Arguments are passed by name, so reordering the repository's parameters cannot silently
        // swap the callbacks.
        override fun fetchMatchInfoWithNamiId(
            nmMatchId: String,
            onStart: () -> Unit,
            onComplete: () -> Unit,
            onError: (SdkException) -> Unit
        ): Flow<MatchInfoUiModel?> {
            return inMemoryRepository.fetchMatchInfoWithNamiId(
                nmMatchId = nmMatchId,
                onStart = onStart,
                onComplete = onComplete,
                onError = onError
            )
        }

        override fun validateToken(
            onStart: () -> Unit,
            onComplete: () -> Unit,
            onError: (SdkException) -> Unit
        ): Flow<Unit> {
            return inMemoryRepository.validateToken(
                onStart = onStart,
                onComplete = onComplete,
                onError = onError
            )
        }
    }
}
