package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Emits one list: the isV categories from the first request, with the categories from the caller's
 * request attached as the subList of the menuTypeAsInt 900 entry.
 */
internal suspend fun OBApiRepository.fetchSportCategoryMenu(
    request: SportCategoryRequest.Request
): Flow<List<SportCategoryResponse>> = flow {
    val result = arrayListOf<SportCategoryResponse>()
    val vrCategoryList = arrayListOf<SportCategoryResponse>()
    var response1: Response<OBHttpResult<List<SportCategoryResponse>>>? = null
    var response2: Response<OBHttpResult<List<SportCategoryResponse>>>? = null
    // Set once a response has been handed to isSuccessful; the finally block only closes unhandled ones
    var needCloseResponse1 = false
    var needCloseResponse2 = false
    // Read once so both concurrent requests send the same cuid.
    val cuid = App.storageManager.userStorage().getString("ob_cuid")
    try {
        // Both requests run at the same time. If either throws, the scope cancels the other and
        // rethrows, and the outer finally closes whatever response was already assigned.
        coroutineScope {
            val response1Deferred = async {
                fetchSportCategoryMenuItems(
                    apiService = this@fetchSportCategoryMenu,
                    cuid = cuid,
                    request = SportCategoryRequest.Request(isV = true),
                )
            }
            val response2Deferred = async {
                fetchSportCategoryMenuItems(
                    apiService = this@fetchSportCategoryMenu,
                    cuid = cuid,
                    request = request,
                )
            }
            response1 = response1Deferred.await()
            response2 = response2Deferred.await()
        }
        response1?.let { response ->
            val errorBody = response.errorBody()
            try {
                needCloseResponse1 = true
                isSuccessful(response) { data ->
                    result += data

                    result.find { itemTemp -> itemTemp.menuTypeAsInt == 900 }
                            ?.apply { subList = vrCategoryList }
                }
            } finally {
                // Failures while closing are swallowed so cleanup never hides the outcome of
                // isSuccessful.
                try {
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    errorBody?.close()
                } catch (e: Exception) {
                }
            }
        }
        response2?.let { response ->
            val errorBody = response.errorBody()
            try {
                needCloseResponse2 = true
                isSuccessful(response) { data ->
                    vrCategoryList += data

                    // This runs after response1 is handled, so the check sees the isV categories.
                    // If there are none, a createVR entry stands alone.
                    if (result.isEmpty()) {
                        result += SportCategoryResponse.createVR(vrCategoryList)
                    }
                    else {
                        result.find { itemTemp -> itemTemp.menuTypeAsInt == 900 }
                                ?.apply { subList = vrCategoryList }
                    }
                }
            } finally {
                try {
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    errorBody?.close()
                } catch (e: Exception) {
                }
            }
        }
    } finally {
        if (!needCloseResponse1){
            response1?.let { response ->
                val errorBody = response.errorBody()
                try {
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    errorBody?.close()
                } catch (e: Exception) {
                }
            }
        }
        if (!needCloseResponse2){
            response2?.let { response ->
                val errorBody = response.errorBody()
                try {
                    response.raw().body?.close()
                } catch (e: Exception) {
                }
                try {
                    errorBody?.close()
                } catch (e: Exception) {
                }
            }
        }
    }
    // This is reached only without an exception. If neither isSuccessful callback added data, the
    // emitted list is empty.
    emit(result)
}
