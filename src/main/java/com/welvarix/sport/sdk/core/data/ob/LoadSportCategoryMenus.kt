/*
 * Picks which menu requests a SportCategoryRequest needs, runs them concurrently, and writes each
 * outcome into the caller's Ref holders. Both holders are always assigned, with null for a menu
 * not requested or whose request failed. The caller reads the holders only after this suspend
 * function returns.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.SportMenu
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal suspend fun OBApiRepository.loadSportCategoryMenus(
    request: SportCategoryRequest.Request,
    regularMenuResult: Ref.ObjectRef<Response<OBHttpResult<List<SportCategoryResponse>>>?>,
    vrMenuResult: Ref.ObjectRef<Response<OBHttpResult<List<SportMenu>>>?>,
    cuid: String,
) {
    // supervisorScope keeps one failed fetch from cancelling the other sibling async.
    supervisorScope {
        val regularMenuDeferred: Deferred<Response<OBHttpResult<List<SportCategoryResponse>>>?>?
        val vrMenuDeferred: Deferred<Response<OBHttpResult<List<SportMenu>>>?>?

        when {
            // 情况1：vr、early、today 均为 true → 常规菜单 + VR 菜单
            request.vr && request.early && request.today -> {
                regularMenuDeferred = async { fetchSportCategoryMenuInitPb(cuid) }
                vrMenuDeferred = async { fetchVrSportMenu() }
            }

            // 情况2：仅 vr=true，其余参数 (早盘/串关/赛程/滚球/冠军) 均为 false → /v1/w/virtual/menus
            request.vr && !request.early && !request.combo && !request.today && !request.live && !request.championsLeague -> {
                regularMenuDeferred = null
                vrMenuDeferred = async { fetchVrSportMenu() }
            }

            // 情况3：其他所有情况 → 常规菜单 initPB
            else -> {
                regularMenuDeferred = async { fetchSportCategoryMenuInitPb(cuid) }
                vrMenuDeferred = null
            }
        }

        // 等待结果
        regularMenuResult.element = try {
            regularMenuDeferred?.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

        vrMenuResult.element = try {
            vrMenuDeferred?.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
