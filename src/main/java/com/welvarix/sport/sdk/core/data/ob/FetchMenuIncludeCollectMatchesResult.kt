/*
 * Fetches the full sport menu and the collected-matches menu in parallel within the caller's scope
 * and merges them into one map keyed "ALL" and "COLLECTION". Each request goes through the
 * repository's shared fetchOBHttpResult wrapper with empty start and complete hooks, while
 * failures go to the caller's onError.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.singleOrNull

internal suspend fun CoroutineScope.fetchMenuIncludeCollectMatchesResult(
    repository: OBApiRepository,
    allMenu: String,
    collectMatchesMenu: String,
    onError: (SdkException) -> Unit
): Map<String, List<SportCategoryResponse>> {
    // Both menus are requested concurrently before either result is awaited
    val allMenuDeferred = async {
        repository.fetchOBHttpResult(
            fetchFunction = {
                fetchAllMenu(repository, allMenu)
            },
            onStart = {

            },
            onComplete = {

            },
            onError = onError
        ).singleOrNull()
    }
    val collectMatchesDeferred = async {
        repository.fetchOBHttpResult(
            fetchFunction = {
                repository.apiGsonConverterService.fetchCollectMenu(
                    url = collectMatchesMenu,
                    tag = RequestTag("OB", name = "fetchCollectMenu")
                )
            },
            onStart = {

            },
            onComplete = {

            },
            onError = onError
        ).singleOrNull()
    }
    // singleOrNull gives null when a flow emits nothing or more than one value, and orEmpty turns
    // that into an empty list, so the returned map always holds both keys. Awaiting "ALL" first
    // doesn't delay the collection request, which is already running.
    return mapOf(
        "ALL" to allMenuDeferred.await().orEmpty(),
        "COLLECTION" to collectMatchesDeferred.await().orEmpty()
    )
}
