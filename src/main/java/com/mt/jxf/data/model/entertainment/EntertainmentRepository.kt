/*
 * Wraps entertainment-related server calls as cold Kotlin flows. Each method builds a request map,
 * calls an EntertainmentService endpoint inside a flow builder, and moves that call to
 * Dispatchers.IO with flowOn. Most methods emit the raw ResponseInfo for callers to unwrap, while
 * getAutoTransferStatus and getGamePlatformOpenUrl unwrap it with transformResponse.
 * getGamePlatformOpenUrl sends each candidate URL through checkUrl and keeps one that passes. No
 * request is made until a flow is collected, and the only shared state read is the auto-transfer
 * status in GlobalCache.
 */
package com.mt.jxf.data.model.entertainment

import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.ui.utils.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.base.BaseRepository
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.core.net.transformResponse
import com.mt.jxf.data.model.app.entity.CommonUrlResponse
import com.mt.jxf.data.model.entertainment.entity.BannerPictureResponse
import com.mt.jxf.data.model.entertainment.entity.GameBean
import com.mt.jxf.data.model.entertainment.entity.GameOtherLoginResponse
import com.mt.jxf.data.model.entertainment.entity.GamesResponse
import com.mt.jxf.data.model.entertainment.entity.HomeInfoResponse
import com.mt.jxf.stastic.EventReporter
import com.mt.jxf.utils.GLogger
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class EntertainmentRepository @Inject constructor() : BaseRepository() {

    // Uses the cached status when present, otherwise asks the server.
    fun getAutoTransferStatus(): Flow<String> {
        // Read once when the flow is built, not when it is collected, so a value cached later is
        // not seen by an already-built flow.
        val autoTransferStatus = GlobalCache.getInstance().autoTransferStatus
        return if (autoTransferStatus.isNullOrEmpty()) {
            // transformResponse unwraps the server reply so this branch emits a plain String, like
            // the cached branch.
            flow { emit(obtainApiService(EntertainmentService::class.java).getAutoTransferStatus(NullData.getInstance())) }.flowOn(Dispatchers.IO).transformResponse()
        } else {
            // This branch is not given flowOn because it makes no network call.
            flow { emit(autoTransferStatus) }
        }
    }

    fun autoTransferMoneyToGamePlatform(gamePlatform: String?) = flow<ResponseInfo<NullData>> {
        emit(obtainApiService(EntertainmentService::class.java).autoTransferMoneyToGamePlatform(mutableMapOf("target" to gamePlatform)))
    }.flowOn(Dispatchers.IO)

    /**
     * The reply's gameUrlListV2 becomes a list of CommonUrlResponse, which is flattened to one
     * item per emission and checked by checkUrl. flatMapMerge runs the checks concurrently, so the
     * first URL to pass wins, not necessarily the first in the list, and take(1) cancels the
     * remaining checks. If no URL passes, the flow completes without emitting.
     */
    fun getGamePlatformOpenUrl(gameCode: String) = flow {
        emit(
            obtainApiService(EntertainmentService::class.java).gameEnter(
                mutableMapOf("platform" to gameCode)
            )
        )
    }.flowOn(Dispatchers.IO).transformResponse().map { response ->
        response.gameUrlListV2.mapIndexed { i, gameOpenUrlResponse ->
            CommonUrlResponse(gameOpenUrlResponse.apiUrl, gameOpenUrlResponse.openUrl).apply {
                openType = response.openType
                // Marks only the final entry, which tells checkUrl whether to show a toast or
                // report an event. For three URLs, only index 2 gets true.
                isLastItem = i == response.gameUrlListV2.size - 1
            }
        }
    }.flatMapMerge { list -> flow { for (item in list) emit(item) } }.flatMapMerge { checkUrl(it) }.take(1)

    fun getGameOtherPlatformOpenUrl(platCode: String?) = flow<ResponseInfo<GameOtherLoginResponse>> {
        emit(obtainApiService(EntertainmentService::class.java).gameEnterOther(mutableMapOf("platCode" to platCode)))
    }.flowOn(Dispatchers.IO)

    fun getChessGameOpenUrl(gameCode: String?, playMode: String?, platCode: String?) = flow<ResponseInfo<String>> {
        emit(
            obtainApiService(EntertainmentService::class.java).commonGameGameCommonChessUrl(
                mutableMapOf(
                    "gameCode" to gameCode,
                    "playMode" to playMode,
                    "platCode" to platCode,
                    "lobby" to "0",
                    "clientType" to "MOBILE"
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The login path comes from the platform name in upper case. For example, "xin" maps to
     * common/game/gameAGLogin and "pg" maps to common/game/gamePGLogin.
     */
    fun getSlotGameOpenUrl(id: Int?, gameId: String?, code: String?, trdFlag: String?, playMode: String?, language: String?, platform: String) =
        flow<ResponseInfo<String>> {
            emit(
                obtainApiService(EntertainmentService::class.java).commonGameGetSlotOpenUrl(
                    mutableMapOf("id" to id, "gameId" to gameId, "gameCode" to code, "trdFlag" to trdFlag, "playMode" to playMode, "language" to language),
                    url = when (val string = platform.uppercase(Locale.ROOT)) {
                        "XIN" -> "common/game/gameAGLogin"
                        else -> "common/game/game${string.uppercase(Locale.ROOT)}Login"
                    }
                )
            )
        }.flowOn(Dispatchers.IO)

    fun getBasicInfo() = flow<ResponseInfo<HomeInfoResponse>> {
        emit(obtainApiService(EntertainmentService::class.java).getBasicInfo(mutableMapOf<String, Any>("type" to 2)))
    }.flowOn(Dispatchers.IO)

    /**
     * Passes only when the reply code is "10000". A reply with any other code is dropped silently,
     * and only a thrown exception reaches catch.
     */
    fun checkUrl(response: CommonUrlResponse): Flow<CommonUrlResponse> = flow {
        emit(obtainJsonService(EntertainmentService::class.java).checkUrl(response.apiUrl))
    }.filter {
        GLogger.d("checkUrl", GsonUtils.toJson(it))
        it.code == "10000"
    }.flowOn(Dispatchers.IO).catch {
        // The toast is shown only when the last candidate fails. An earlier failure is reported as
        // an event, and another URL can still succeed.
        if (response.isLastItem) {
            ToastUtils.showCustomToast(R.string.domain_verify_error_toast.getString())
        } else {
            try {
                EventReporter("trigger_check_url_error").reportEvent("deposit", response.apiUrl.substring(8 until 17))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }.map { response }

    fun getSlotPlatformGames(gameCategory: String? = null, filter: Pair<String, String>? = null, gameCName: String? = null) =
        flow<ResponseInfo<GamesResponse>> {
            // The map is typed String to String, so every optional entry must be a String.
            val map = mutableMapOf(
                "gameTerminal" to "MOBILE"
            )
            gameCategory?.let { map["gameCategory"] = it }
            // The pair adds any key. A filter whose first value is "gameTerminal" replaces the
            // MOBILE default.
            filter?.let { map[it.first] = it.second }
            gameCName?.let { map["gameCName"] = it }
            emit(obtainApiService(EntertainmentService::class.java).commonGameQueryList(map))
        }.flowOn(Dispatchers.IO)

    fun getBannerPicture(type: Int) = flow<ResponseInfo<List<BannerPictureResponse>>> {
        emit(obtainApiService(EntertainmentService::class.java).getBannerPicture(mutableMapOf("type" to type)))
    }.flowOn(Dispatchers.IO)

    fun getChessPlatformGames(gameCategory: String?) =
        flow<ResponseInfo<GamesResponse>> {
            // gameCategory may be null, and the null value is put in the map as it is.
            val map = mutableMapOf(
                "gameTerminal" to "MOBILE",
                "gameCategory" to gameCategory
            )
            emit(obtainApiService(EntertainmentService::class.java).commonGameQueryChessList(map))
        }.flowOn(Dispatchers.IO)

    fun getLivePlatformGames(gameCategory: String?) =
        flow<ResponseInfo<GamesResponse>> {
            val map = mutableMapOf(
                "gameTerminal" to "MOBILE",
                "gameCategory" to gameCategory
            )
            emit(obtainApiService(EntertainmentService::class.java).commonGameQueryLiveList(map))
        }.flowOn(Dispatchers.IO)

    fun getGameCollections() =
        flow<ResponseInfo<List<GameBean>>> {
            emit(
                obtainApiService(EntertainmentService::class.java).commonGameQueryGameCollect(NullData.getInstance())
            )
        }.flowOn(Dispatchers.IO)

    fun addGameToCollection(id: Int?) =
        flow<ResponseInfo<NullData>> {
            val map = mutableMapOf(
                "id" to id
            )
            emit(obtainApiService(EntertainmentService::class.java).commonGameAddGameCollect(map))
        }.flowOn(Dispatchers.IO)

    fun removeGameFromCollection(id: Int?) =
        flow<ResponseInfo<NullData>> {
            val map = mutableMapOf(
                "id" to id
            )
            emit(obtainApiService(EntertainmentService::class.java).commonGameDeleteGameCollect(map))
        }.flowOn(Dispatchers.IO)
}
