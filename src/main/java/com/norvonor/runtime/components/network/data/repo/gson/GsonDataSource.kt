/*
 * Declares a match-information lookup by match id string, with start, complete and error
 * callbacks, returning a Flow of a nullable mutable MatchInfoByNamiResponse list.
 */
package com.norvonor.runtime.components.network.data.repo.gson

import com.norvonor.runtime.components.network.data.response.MatchInfoByNamiResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException

import kotlinx.coroutines.flow.Flow

interface GsonDataSource {


    fun fetchMatchInfoWithNamiId(
            matchId: String,
            onStart: () -> Unit,
            onComplete: () -> Unit,
            onError: (SdkException) -> Unit
        ): Flow<MutableList<MatchInfoByNamiResponse>?>



}
