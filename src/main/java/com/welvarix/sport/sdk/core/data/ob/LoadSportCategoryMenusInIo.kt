/*
 * Runs loadSportCategoryMenus on the io dispatcher from dispatcherProvider, with the same request,
 * cuid and result holders. It suspends until both menu results have been written, so callers can
 * read the holders once it returns.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.SportMenu
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun OBApiRepository.loadSportCategoryMenusInIo(
    request: SportCategoryRequest.Request,
    regularMenuResult: Ref.ObjectRef<Response<OBHttpResult<List<SportCategoryResponse>>>?>,
    vrMenuResult: Ref.ObjectRef<Response<OBHttpResult<List<SportMenu>>>?>,
    cuid: String,
) {
    // withContext only moves the work onto the io dispatcher and returns when the block has
    // finished.
    withContext(dispatcherProvider.io) {
        loadSportCategoryMenus(
            request = request,
            regularMenuResult = regularMenuResult,
            vrMenuResult = vrMenuResult,
            cuid = cuid
        )
    }
}
