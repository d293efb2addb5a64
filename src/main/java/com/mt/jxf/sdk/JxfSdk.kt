/*
 * Lets a host app start the embedded sports screens, open a match detail page and return to
 * itself. init sets up routing and runtime objects and records the outcome in SdkState. openMain
 * and openMatchDetail first store a HostEntrySnapshot of the host intent, anchor and animations,
 * then navigate through ARouter. If the bootstrap is not ready, a detail request is parked in
 * pendingAction, the main screen is opened, and dispatchPendingActionAfterMainReady replays the
 * request. Leaving goes through TransitionActivity, and the route it leaves from is saved so the
 * next openMain resumes that route.
 */
package com.mt.jxf.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.R
import com.norvonor.runtime.components.network.data.uimodel.MatchInfoUiModel
import com.norvonor.runtime.router.HostNavigationRegistry
import com.norvonor.runtime.router.HostNavigator
import com.norvonor.runtime.utils.ActivityTracker
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.matches.PlatformStateManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest as OBMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.sdk.bridge.AppSdkInitializer
import com.mt.jxf.sdk.bridge.TransitionActivity
import com.mt.jxf.sdk.initializer.SdkRuntimeEnsure
import com.mt.jxf.sdk.internal.SdkState
import com.mt.jxf.sdk.model.HostAnchorType
import com.mt.jxf.sdk.model.JxfResult

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * JxfSdk Android 原生对外调用入口
 */
object JxfSdk {

    /* ===================== State ===================== */

    @Volatile
    private var pendingAction: PendingAction? = null
    /**
     * Route saved by returnToHostFromTransition. openMain navigates here instead of "/main/main",
     * and finishAllActivity clears it.
     */
    private var lastBackToHostActivityRoute: String? = null

    /* ===================== Pending Action ===================== */

    sealed class PendingAction {

        /**
         * Holds the caller's original callback, so a deferred detail request still reports its
         * single final result to whoever asked for it.
         */
        data class OpenMatchDetail(
            val nmMatchId: String,
            val matchInfoUiModel: MatchInfoUiModel,
            val callback: (JxfResult) -> Unit
        ) : PendingAction()
    }

    /**
     * A null animation means none was given, and getSdkToTransitionAnim then falls back to
     * defaults for the anchor. The public openers turn 0 into null.
     */
    data class HostEntrySnapshot @JvmOverloads constructor(
        val hostEntryIntent: Intent,
        val anchorKey: HostAnchorType = HostAnchorType.HOST_HOME,
        val sdkToTransitionEnterAnim: Int? = null,
        val sdkToTransitionExitAnim: Int? = null
    )

    /**
     * Each public open call overwrites this. While it is null, returnToHost returns false and
     * navigateToMatchDetail uses the current Activity as the host entry.
     */
    private var lastHostEntrySnapshot: HostEntrySnapshot? = null

    // 注册宿主桥接：SDK 内返回宿主时经由 TransitionActivity 过渡
    init {
        // Runs once, when the object is first accessed, so the first call into JxfSdk also
        // registers the navigator.
        HostNavigationRegistry.registerHostNavigator(object : HostNavigator {
            override fun returnToHost(activity: Activity, fromRoute: String?): Boolean {
                // Delegating here means the route the SDK screen leaves from becomes the route
                // that the next openMain resumes.
                return returnToHostFromTransition(activity, fromRoute)
            }
        })
    }

    // 对外 API

    /**
     * 主界面就绪后执行挂起的操作（如打开比赛详情）
     */
    @JvmStatic
    fun dispatchPendingActionAfterMainReady(context: Context) {
        // The action is read and cleared before it runs, so a second call finds nothing and the
        // action runs at most once.
        val action = pendingAction ?: return
        pendingAction = null

        when (action) {
            is PendingAction.OpenMatchDetail -> performOpenMatchDetail(
                context = context,
                uiModel = action.matchInfoUiModel,
                callback = action.callback
            )
        }
    }

    /**
     * 完全清理 SDK 生命周期及内部导航栈
     * 清空锚点回退路由；
     * 清除 SDK 引导就绪标记；
     * 一键 finish 全部 SDK 内 Activity。
     */
    @JvmStatic
    fun finishAllActivity() {
        // Clearing the route makes the next openMain start at "/main/main". Clearing
        // bootstrap-ready sends later detail requests through the pending path again.
        // lastHostEntrySnapshot is kept.
        lastBackToHostActivityRoute = null
        SdkState.setBootstrapReady(false)
        ActivityTracker.finishAll()
    }

    /**
     * 全局初始化
     * 初始化ARouter
     * 初始化QYApp
     * 初始化AppSdkInitializer
     */
    @JvmStatic
    fun init(
        context: Context,
        onInitialized: ((Throwable?) -> Unit)? = null
    ) {
        // This is set first, so the SDK flag is true even if the rest of init fails.
        SdkState.setRunAsSdk(true)

        // A throw anywhere in this block skips AppSdkInitializer and marks init as failed. The
        // nested runCatching blocks only log or swallow, so their failures do not abort it.
        runCatching {
            ARouter.init(context.applicationContext as Application)
            SdkRuntimeEnsure.ensure(context.applicationContext as Application)
            runCatching {
                val app = QYApp.get()
                // Calls a declared no-argument method named "setup" on the QYApp instance by
                // reflection. isAccessible allows a non-public method, and a missing method is
                // only logged.
                val m = app.javaClass.getDeclaredMethod("setup").apply {
                    isAccessible = true
                }
                m.invoke(app)
            }.onFailure {
                Log.e("JXF-SDK-Init", "[JxfSdk.init] QYApp.setup FAIL: ${it.message}", it)
            }
            // Writes the Application into a QYApp field by reflection. Any failure here is dropped
            // silently because this result is never inspected.
            runCatching {
                val app = context.applicationContext as Application
                var setOk = false

                // 优先尝试 QYApp.Companion 内部字段（字段名 context，或首个 Application 类型字段）
                runCatching {
                    // Reads the static field "Companion" with a null receiver to get the companion
                    // instance whose fields are written below.
                    val companionField = QYApp::class.java.getDeclaredField("Companion").apply {
                        isAccessible = true
                    }
                    val companion = companionField.get(null)
                    // A field named "context" is preferred, otherwise the first declared field
                    // whose type is exactly Application. A field typed as a subclass does not
                    // match.
                    val candidate =
                        runCatching {
                            companion.javaClass.getDeclaredField("context")
                        }.getOrNull() ?: companion.javaClass.declaredFields.firstOrNull {
                            it.type == Application::class.java
                        }

                    // setOk becomes true only when a field was actually written, so the fallback
                    // below runs if the companion had no match.
                    if (candidate != null) {
                        candidate.isAccessible = true
                        candidate.set(companion, app)
                        setOk = true
                    }
                }

                // 回退：直接写 QYApp 顶层字段
                if (!setOk) {
                    // The same lookup runs on QYApp itself. set(null, ...) needs a static field,
                    // and if the field is not static the exception is swallowed by the enclosing
                    // runCatching.
                    val f =
                        runCatching {
                            QYApp::class.java.getDeclaredField("context")
                        }.getOrNull() ?: QYApp::class.java.declaredFields.firstOrNull {
                            it.type == Application::class.java
                        }

                    if (f != null) {
                        f.isAccessible = true
                        f.set(null, app)
                    }
                }
            }

            // Runs last, after the QYApp context field has been written.
            AppSdkInitializer.init(context.applicationContext as Application)
        }.onFailure { throwable ->
            Log.e("JXF-SDK-Init", "[JxfSdk.init] FAIL: ${throwable.message}")
            // On failure, SdkState is marked uninitialised, so the open and query calls report
            // 1001 or an IllegalStateException. The callback receives the throwable, and the
            // return skips the readiness checks.
            SdkState.initialize(context.applicationContext, false)
            onInitialized?.invoke(throwable)
            return
        }

        // 检查系统组件就绪情况
        runCatching {
            // These checks only log. A missing App or QYApp instance does not change the success
            // result below.
            App.get()
            Log.i("JXF-SDK-Init", "[JxfSdk.init] App.instance OK")
        }.onFailure {
            Log.e("JXF-SDK-Init", "[JxfSdk.init] App.instance NOT READY: ${it.message}")
        }
        runCatching {
            QYApp.get()
            Log.i("JXF-SDK-Init", "[JxfSdk.init] QYApp.instance OK")
        }.onFailure {
            Log.e("JXF-SDK-Init", "[JxfSdk.init] QYApp.instance NOT READY: ${it.message}")
        }

        SdkState.initialize(context.applicationContext, true)
        onInitialized?.invoke(null)
    }

    /**
     * 是否以 SDK 方式运行
     */
    @JvmStatic
    fun isRunAsSdk(): Boolean {
        // Only SdkState's run-as-SDK flag decides the result.
        val runAsSdk = SdkState.isRunAsSdk()
        if (!runAsSdk) {
            SdkState.isInitialized()
        }
        return runAsSdk
    }

    /**
     * SDK 入口打开主界面
     * 内部判断是否已初始化
     * 整体使用回调对外通知结果
     */
    @JvmStatic
    @JvmOverloads
    fun openMain(
        context: Context,
        hostEntryIntent: Intent,
        anchorKey: HostAnchorType = HostAnchorType.HOST_HOME,
        sdkToTransitionEnterAnim: Int = 0,
        sdkToTransitionExitAnim: Int = 0,
        callback: (JxfResult) -> Unit
    ) {
        // Copies the caller's intent so the caller's object is left untouched. REORDER_TO_FRONT
        // brings an existing host instance forward instead of stacking a new one.
        val hostIntentForBack = Intent(hostEntryIntent).apply {
            // 已存在的宿主实例直接移到前台
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // 给宿主一个可读标记（可选）
            putExtra("fromJxfSdk", true)
        }

        // takeIf maps 0 to null. Example: enter 0 and exit 0 give both null, so anchor defaults
        // apply. A nonzero enter with exit 0 gives the pair (enter, 0).
        lastHostEntrySnapshot = HostEntrySnapshot(
            hostEntryIntent = hostIntentForBack,
            anchorKey = anchorKey,
            sdkToTransitionEnterAnim = sdkToTransitionEnterAnim.takeIf { it != 0 },
            sdkToTransitionExitAnim = sdkToTransitionExitAnim.takeIf { it != 0 }
        )
        // The snapshot is stored even when init was not called, in which case the private openMain
        // reports 1001.
        openMain(context, callback)
    }

    private fun openMain(
        context: Context,
        callback: (JxfResult) -> Unit
    ) {
        // This error is delivered synchronously on the caller's thread.
        if (!SdkState.isInitialized()) {
            callback(JxfResult(1001, "INIT_NOT_CALLED"))
            return
        }
        runCatching {
            // Resumes the route last left through returnToHostFromTransition, falling back to
            // "/main/main".
            ARouter.getInstance()
                .build(lastBackToHostActivityRoute ?: "/main/main")
                .withBoolean("fromHost", true)
                .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .navigation(context)

            // Success is posted to the main looper, so it runs after this method returns. The
            // failure below is reported synchronously.
            Handler(Looper.getMainLooper()).post { callback(JxfResult(0, "OK")) }
        }.onFailure {
            callback(JxfResult(1999, it.message ?: "UNKNOWN"))
        }
    }

    /**
     * 根据比赛 ID 打开比赛详情
     * 支持两种方式：
     * 1）宿主已持有完整 MatchInfoUiModel（直接使用）
     * 2）SDK 根据 namiMatchId 异步拉取比赛数据后跳转详情页
     * 未初始化时通过回调返回错误
     */
    @JvmStatic
    @JvmOverloads
    fun openMatchDetail(
        context: Context,
        hostEntryIntent: Intent,
        namiMatchId: String,
        matchInfoUiModel: MatchInfoUiModel? = null,
        anchorKey: HostAnchorType = HostAnchorType.HOST_LIVE,
        sdkToTransitionEnterAnim: Int = 0,
        sdkToTransitionExitAnim: Int = 0,
        callback: (JxfResult) -> Unit
    ) {
        val hostIntentForBack = Intent(hostEntryIntent).apply {
            // 已存在的宿主实例直接移到前台
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // 给宿主一个可读标记（可选）
            putExtra("fromJxfSdk", true)
        }

        // The default anchor here is HOST_LIVE, unlike HOST_HOME in openMain, so the default exit
        // animation is the live one.
        lastHostEntrySnapshot = HostEntrySnapshot(
            hostEntryIntent = hostIntentForBack,
            anchorKey = anchorKey,
            sdkToTransitionEnterAnim = sdkToTransitionEnterAnim.takeIf { it != 0 },
            sdkToTransitionExitAnim = sdkToTransitionExitAnim.takeIf { it != 0 }
        )
        openMatchDetail(context, namiMatchId, matchInfoUiModel, callback)
    }

    private fun openMatchDetail(
        context: Context,
        namiMatchId: String,
        matchInfoUiModel: MatchInfoUiModel? = null,
        callback: (JxfResult) -> Unit
    ) {

        if (!SdkState.isInitialized()) {
            callback(JxfResult(1001, "INIT_NOT_CALLED"))
            return
        }

        // A model supplied by the caller skips the network query entirely.
        matchInfoUiModel?.let {
            navigateToMatchDetail(context, it, callback, namiMatchId)
            return
        }

        // The lambda runs once for each value the query delivers. Error becomes 2001 and a null
        // model becomes 2002, and each non-null model triggers a navigation.
        queryMatchInfoByNamiId(namiMatchId) { uiModel, throwable ->
            if (throwable != null) {
                callback(JxfResult(2001, throwable.message ?: "MATCH_QUERY_FAILED"))
                return@queryMatchInfoByNamiId
            }

            if (uiModel == null) {
                callback(JxfResult(2002, "MATCH_INFO_EMPTY"))
                return@queryMatchInfoByNamiId
            }
            navigateToMatchDetail(context, uiModel, callback, namiMatchId)
        }
    }

    /**
     * 统一的“普通入口”：
     * - 已 ready：当前线程直接执行（调用方负责在合适线程调用；入口内部不强制 post）
     * - 未 ready：挂起为 pending，并打开主界面，等主界面就绪后由 dispatchPendingActionAfterMainReady 执行
     */
    private fun navigateToMatchDetail(
        context: Context,
        uiModel: MatchInfoUiModel,
        callback: (JxfResult) -> Unit,
        namiMatchId: String
    ) {
        // When ready, the detail page opens on the current thread with no Handler post.
        if (SdkState.isBootstrapReady()) {
            // ready：直接执行（不强制 Handler.post）
            performOpenMatchDetail(context, uiModel, callback)
            return
        }

        // not ready：先挂起 pending，再拉起主界面（无宿主入口时以当前 Activity 作为 HOME 入口）
        pendingAction = PendingAction.OpenMatchDetail(namiMatchId, uiModel, callback)

        // If no host entry was ever recorded, the calling Activity's class becomes the HOME entry,
        // so returnToHost has a target. Extras of that Activity's own intent are not carried over.
        if (context is Activity && lastHostEntrySnapshot == null) {
            openMain(
                context = context,
                hostEntryIntent = Intent(context, context::class.java),
                anchorKey = HostAnchorType.HOST_HOME,
                sdkToTransitionEnterAnim = 0,
                sdkToTransitionExitAnim = 0,
                callback = {
                    if (it.code != 0) {
                        // Only failures reach the caller here. On success the real callback stays
                        // in pendingAction and fires later from performOpenMatchDetail, so the
                        // caller gets one result. Clearing pendingAction on failure stops a later
                        // dispatch.
                        pendingAction = null
                        callback.invoke(it)
                    }
                }
            )
            return
        }
        // Here a snapshot already exists or the context is not an Activity, so the stored snapshot
        // is reused unchanged.
        openMain(context, callback = {
            if (it.code != 0) {
                pendingAction = null
                callback.invoke(it)
            }
        })
    }

    private fun performOpenMatchDetail(
        context: Context,
        uiModel: MatchInfoUiModel,
        callback: (JxfResult) -> Unit
    ) {
        runCatching {
            // 读取当前平台失败时回退到 FB
            val configInterval = runCatching { DataManager.getCurrentPlatformIdentifier() }.getOrDefault(PlatformIdentifier.FB)
            // FB and OB request that platform's match. Any other identifier asks findMatchOrNull
            // with no argument.
            val platform = when (configInterval) {
                PlatformIdentifier.FB,
                PlatformIdentifier.OB -> uiModel.findMatchOrNull(configInterval)

                else -> uiModel.findMatchOrNull()
            }

            if (platform == null) {
                callback(JxfResult(2003, "NO_AVAILABLE_FB_OR_OB_MATCH"))
                return
            }
            // Switches the platform when the match found differs from the current one. Example:
            // current FB with a match found on OB calls selectPlatform(1). An FB match while
            // current is something else calls selectPlatform(0).
            if (configInterval != platform.platformIdentifier) {
                val idx = if (platform.platformIdentifier == PlatformIdentifier.OB) 1 else 0
                PlatformStateManager.selectPlatform(idx)
            }

            val marketsRequest = when (platform.platformIdentifier) {
                PlatformIdentifier.FB -> {
                    // An odds type of 2 sets isHKOddsType to true.
                    val isSingle = LoginManager.getOddsType() == 2
                    // toInt() throws on a non-numeric FB matchId, and the outer onFailure turns
                    // that into 2005.
                    MarketsRequest.createMarketsRequest(
                        eventId = platform.matchId.toInt(),
                        isHKOddsType = isSingle
                    )
                }

                PlatformIdentifier.OB -> {
                    val isSingle = LoginManager.getOddsType() == 2
                    // A missing or non-numeric OB sportId becomes 1. The matchId is passed as a
                    // string.
                    OBMarketsRequest.createMarketsRequest(
                        sportId = platform.sportId?.toIntOrNull() ?: 1,
                        eventId = platform.matchId,
                        isHKOddsType = isSingle
                    )
                }

                else -> {
                    // The lambda is inline, so this return leaves performOpenMatchDetail without
                    // reporting success.
                    callback(JxfResult(2004, "UNSUPPORTED_PLATFORM"))
                    return
                }
            }
            val eventInitEvent = EventUiModel()
            eventInitEvent.eventId = platform.matchId
            // A missing or non-numeric sportId becomes 0 here. Example: sportId "x" gives 1 in the
            // OB request and 0 in this model.
            eventInitEvent.sportId = platform.sportId?.toIntOrNull() ?: 0
            eventInitEvent.leagueId = platform.leagueId
            eventInitEvent.leagueName = platform.leagueName
            eventInitEvent.homeTeamName = platform.homeTeamName
            eventInitEvent.awayTeamName = platform.awayTeamName
            // Navigates from the most recently tracked Activity, or from the given context if none
            // is tracked.
            val current = ActivityTracker.getLastActivity() ?: context
            // The cast to Serializable throws if the request is not serializable, and that is
            // reported as 2005.
            QYApp.appRouter.build("/matches_page/detail")
                .withBoolean("fromHost", true)
                .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .withSerializable("markets_request", marketsRequest as Serializable)
                .withParcelable("param_league_ui_model", eventInitEvent)
                .navigation(current)

            // Success is reported synchronously once navigation() returns, not when the page
            // appears.
            callback(JxfResult(0, "OK"))
        }.onFailure {
            Log.e("JXF-SDK", "[performOpenMatchDetail] failed: ${it.message}")
            callback(JxfResult(2005, it.message ?: "NAVIGATION_FAILED"))
        }
    }

    /**
     * 通过 namiMatchId 查询比赛详情数据
     * 宿主 / SDK 内部复用
     * 基于 QYApp 的 serviceLocator.fetchMatchInfoWithNamiId
     * 不包含页面跳转
     */
    @JvmStatic
    fun queryMatchInfoByNamiId(namiMatchId: String, callback: (MatchInfoUiModel?, Throwable?) -> Unit): Job? {
        // Without init the error arrives synchronously and no Job is returned.
        if (!SdkState.isInitialized()) {
            callback(null, IllegalStateException("JxfSdk.init must be called before queryMatchInfoByNamiId"))
            return null
        }

        // Each call launches in a new IO scope, and the returned Job lets the caller cancel it.
        // The callback runs on an IO dispatcher thread.
        return CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // The error lambda only logs an SdkException. The callback sees failures only
                // through catch or onFailure.
                QYApp.serviceLocator
                    .fetchMatchInfoWithNamiId(namiMatchId, {}, {}, { sdkError ->
                        if (sdkError != null) {
                            Log.e("JXF-SDK", "[queryMatchInfoByNamiId] SdkException: ${sdkError.message()}")
                        }
                    })
                    .catch { throwable ->
                        Log.e("JXF-SDK", "[queryMatchInfoByNamiId] flow error: ${throwable.message}")
                        // catch handles errors from upstream of it. After this callback the flow
                        // completes without further values.
                        callback(null, throwable)
                    }
                    .collect { uiModel ->
                        callback(uiModel, null)
                    }
            }.onFailure { throwable ->
                Log.e("JXF-SDK", "[queryMatchInfoByNamiId] unexpected error: ${throwable.message}")
                // Receives exceptions thrown outside catch's reach, including any thrown by the
                // callback inside collect.
                callback(null, throwable)
            }
        }
    }

    /**
     * 从 SDK 页面直接回到宿主入口 Activity
     * 未记录宿主入口时返回 false
     */
    @JvmStatic
    fun returnToHost(current: Activity): Boolean {

        return runCatching {
            // With no snapshot this returns false and nothing is started.
            val snapshot = lastHostEntrySnapshot ?: return@runCatching false

            // A copy keeps the stored intent's flags unchanged. OR-ing the flag preserves flags
            // already set.
            val hostIntent = Intent(snapshot.hostEntryIntent).apply {
                flags = flags or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            // If startActivity throws, the failure is logged and the result is false.
            current.startActivity(hostIntent)
            true
        }.onFailure {
            Log.e("JXF-SDK", "[startHostFromTransition] start host failed: ${it.message}")
        }.getOrElse {

            false
        }
    }

    private fun getSdkToTransitionAnim(snapshot: HostEntrySnapshot?): Pair<Int, Int> {
        // With no snapshot, the host enter animation and the HOME exit animation are used.
        if (snapshot == null) return R.anim.jxf_anim_host_enter to R.anim.jxf_anim_sdk_exit_home

        val enterAnim: Int? = snapshot.sdkToTransitionEnterAnim
        val exitAnim: Int? = snapshot.sdkToTransitionExitAnim

        // If either custom value is present, both are used as given, with a missing one becoming
        // 0.
        if (enterAnim != null || exitAnim != null) {
            return (enterAnim ?: 0) to (exitAnim ?: 0)
        }

        // Every anchor uses the same enter animation. HOST_LIVE and any unlisted anchor use the
        // live exit animation.
        return when (snapshot.anchorKey) {
            HostAnchorType.HOST_HOME -> R.anim.jxf_anim_host_enter to R.anim.jxf_anim_sdk_exit_home
            HostAnchorType.HOST_LIVE -> R.anim.jxf_anim_host_enter to R.anim.jxf_anim_sdk_exit_live
            else -> R.anim.jxf_anim_host_enter to R.anim.jxf_anim_sdk_exit_live
        }
    }

    /**
     * The route is saved before the start is attempted, so a failed start still changes what
     * openMain resumes. An explicit null makes openMain fall back to "/main/main".
     */
    @JvmStatic
    fun returnToHostFromTransition(current: Activity, route: String? = "/main/main"): Boolean {
        lastBackToHostActivityRoute = route
        return runCatching {
            current.startActivity(Intent(current, TransitionActivity::class.java))

            // Must follow startActivity directly so the animations apply to the transition just
            // started.
            val (enterAnim, exitAnim) = getSdkToTransitionAnim(lastHostEntrySnapshot)
            current.overridePendingTransition(enterAnim, exitAnim)
            true
        }.onFailure {
            Log.e("JXF-SDK", "[returnToHost] start TransitionActivity failed: ${it.message}")
        }.getOrElse { false }
    }
}
