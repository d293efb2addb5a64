/*
 * Wraps each endpoint of the service from ApiLoader.getNewApiService() in a suspend function that
 * throws only on coroutine cancellation. Every public call passes its request lambda and a
 * matching fallback factory to safeCall. safeCall runs the request and, on failure, logs it
 * through Timber and returns a response built with FAILED_CODE and FAILED_MESSAGE. Callers
 * therefore tell failure from success by the response code, not by catching exceptions. The object
 * holds no mutable state, so calls may run in any order or concurrently.
 */
package com.live.shuoqiudi.http

import com.live.shuoqiudi.entity.GetBobbleListResp
import com.live.shuoqiudi.entity.GetGiftListResp
import com.live.shuoqiudi.entity.MyCenterInfoResp
import com.live.shuoqiudi.entity.NewApiResp
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

object NewApiSafe {
    /**
     * Failure responses carry FAILED_CODE (-1) and FAILED_MESSAGE in their first two fields;
     * SUCCESS_CODE is used here only as the third argument of the mycenter fallback.
     */
    const val SUCCESS_CODE = 0
    const val FAILED_CODE = -1
    const val FAILED_MESSAGE = "request failed"

    /**
     * pid defaults to ApiLoader.getPid(), which Kotlin evaluates again on each call that omits it,
     * not once when the object loads.
     */
    suspend fun mycenter(
        token: String?,
        uid: Int?,
        pid: String? = ApiLoader.getPid(),
        langtype: String = "zh"
    ): MyCenterInfoResp {
        return safeCall(
            name = "mycenter",
            fallback = ::failedMyCenterResp,
            block = { ApiLoader.getNewApiService().mycenter(token, uid, pid, langtype) }
        )
    }

    suspend fun getBobbleList(): GetBobbleListResp {
        return safeCall(
            name = "getBobbleList",
            fallback = ::failedBobbleListResp,
            block = { ApiLoader.getNewApiService().getBobbleList() }
        )
    }

    suspend fun editBobbleId(uid: Int?, bobbleId: Int?): NewApiResp {
        return safeCall(
            name = "editBobbleId",
            fallback = ::failedNewApiResp,
            block = { ApiLoader.getNewApiService().editBobbleId(uid, bobbleId) }
        )
    }

    suspend fun getGiftList(giftType: Int): GetGiftListResp {
        return safeCall(
            name = "getGiftList",
            fallback = ::failedGiftListResp,
            block = { ApiLoader.getNewApiService().getGiftList(giftType) }
        )
    }

    suspend fun sendGift(
        uid: Int?,
        giftId: Int?,
        anchorName: String?,
        roomid: String?,
        userLevel: Int?
    ): NewApiResp {
        return safeCall(
            name = "sendGift",
            fallback = ::failedNewApiResp,
            block = { ApiLoader.getNewApiService().sendGift(uid, giftId, anchorName, roomid, userLevel) }
        )
    }

    suspend fun editOpenWelcome(uid: Int?, openWelcome: Int?): NewApiResp {
        return safeCall(
            name = "editOpenWelcome",
            fallback = ::failedNewApiResp,
            block = { ApiLoader.getNewApiService().editOpenWelcome(uid, openWelcome) }
        )
    }

    suspend fun editOpenBobble(uid: Int?, openBobble: Int?): NewApiResp {
        return safeCall(
            name = "editOpenBobble",
            fallback = ::failedNewApiResp,
            block = { ApiLoader.getNewApiService().editOpenBobble(uid, openBobble) }
        )
    }

    suspend fun sendWelcome(
        openWelcome: Int?,
        level: Int?,
        nickname: String?,
        roomid: String?
    ): NewApiResp {
        return safeCall(
            name = "sendWelcome",
            fallback = ::failedNewApiResp,
            block = { ApiLoader.getNewApiService().sendWelcome(openWelcome, level, nickname, roomid) }
        )
    }

    // Runs the request; on any failure logs it and returns the fallback response instead.
    suspend fun <T> safeCall(
        name: String,
        fallback: () -> T,
        block: suspend () -> T
    ): T {
        // Any Throwable thrown by the block other than cancellation ends here, so the caller never
        // sees it and gets a value of T back.
        return runCatching {
            block()
        }.getOrElse { throwable ->
            if (throwable is CancellationException) throw throwable
            // The log message is the endpoint name plus the throwable, e.g. "sendGift failed" with
            // its stack trace.
            Timber.e(throwable, "%s failed", name)
            fallback()
        }
    }

    fun failedMyCenterResp(): MyCenterInfoResp {
        return MyCenterInfoResp(FAILED_CODE, FAILED_MESSAGE, SUCCESS_CODE, null)
    }

    fun failedBobbleListResp(): GetBobbleListResp {
        // Empty lists rather than null leave the list field usable on failure without a null
        // check.
        return GetBobbleListResp(FAILED_CODE, FAILED_MESSAGE, emptyList())
    }

    fun failedGiftListResp(): GetGiftListResp {
        return GetGiftListResp(FAILED_CODE, FAILED_MESSAGE, emptyList())
    }

    fun failedNewApiResp(): NewApiResp {
        return NewApiResp(FAILED_CODE, FAILED_MESSAGE)
    }
}
