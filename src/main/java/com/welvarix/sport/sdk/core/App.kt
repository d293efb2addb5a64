/*
 * Holds the SDK's global state: one lazily built App instance plus static configuration kept in
 * the companion object. setupSportSDK must run first. It stores the Application, product
 * identifier, log flag, OkHttp hooks and session start time. It then sets up debug mode and the
 * data transformers, starts a memory or data-store monitor in the main process only, and can
 * enqueue a periodic cache worker. provide builds the single App from a ServiceLocator and
 * serializers, and get() throws until then, so every static accessor that goes through get() needs
 * provide first. The host answers token, maintenance and re-login events through instance
 * callbacks, and updateLoginState keeps the atomic flag and the observable flag in step.
 */
package com.welvarix.sport.sdk.core

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.welvarix.sport.sdk.core.common.Apis
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.InternalApis
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.common.secret.DomainUrlCache
import com.welvarix.sport.sdk.core.data.ServiceLocator
import com.welvarix.sport.sdk.core.data.app.AppDataSource
import com.welvarix.sport.sdk.core.data.bti.BTITransformerInitializer
import com.welvarix.sport.sdk.core.data.fb.FBTransformerInitializer
import com.welvarix.sport.sdk.core.data.im.IMTransformerInitializer
import com.welvarix.sport.sdk.core.data.imservice.IMServiceTransformerInitializer
import com.welvarix.sport.sdk.core.data.ob.OBTransformerInitializer
import com.welvarix.sport.sdk.core.network.repo.IStorageManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManagerMonitor
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreUserPreferencesHelper
import com.welvarix.sport.sdk.core.network.utils.DebugModeUtils
import com.welvarix.sport.sdk.core.network.utils.logMonitor
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import com.welvarix.sport.sdk.core.network.work.UpdateCacheWorker
import com.welvarix.sport.sdk.core.utils.test.SdkMemoryMonitor
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Named
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Interceptor

/**
 * SDK 的全局入口，提供三大能力：
 * 1. 登录状态管理（isLoggedIn / updateLoginState）
 * 2. 回调注册（授权拦截、强制登出、维护状态）
 * 3. 外部服务访问（业务数据源 / 存储管理器 / API 定位器）
 *
 * 设计要点：
 * - 单例通过 companion object 持有，[provide] 中使用 [synchronized] 块做双重检查锁定
 * - isLoggedInObservable 是 DataBinding 的 ObservableBoolean，供 UI 绑定
 */
class App(
    /** 本地服务定位器，提供 appDataSource/storageManager/apis/internalApis */
    internal val serviceLocator: ServiceLocator,
    @param:Named("defaultGson") internal val gson: Gson,
    @param:Named("prettyPrintingGson") internal val prettyPrintingGson: Gson,
    internal val moshi: Moshi
) {
    // ====================== 快速访问属性（委托到 serviceLocator） ======================
    private val appDataSourceProvider: AppDataSource by lazy { serviceLocator.appDataSource }
    /**
     * Resolved from serviceLocator on first read of the static storageManager accessor, then
     * reused for the life of this instance.
     */
    private val storageManagerProvider: IStorageManager by lazy { serviceLocator.storageManager }
    /**
     * Built from the companion's context on first access, so setupSportSDK must already have
     * assigned context or the lateinit read throws UninitializedPropertyAccessException.
     */
    private val dataStoreUserPreferencesHelperProvider: DataStoreUserPreferencesHelper by lazy {
        DataStoreUserPreferencesHelper(context)
    }

    // ====================== 回调注册 ======================
    var authorizationCodeInvalidSyncCallback: ((PlatformIdentifier, TokenType, HttpUrl) -> String?)? =
        null

    /**
     * When null, notifyAppCatchUnderMaintenanceStatus does nothing, so maintenance notices are
     * dropped until the host sets it.
     */
    var catchUnderMaintenanceStatusCallback: ((PlatformIdentifier, String?) -> Unit)? = null

    /**
     * Receives the code and optional message passed to reLogin; when null, reLogin has no effect.
     */
    var reLoginCallback: ((Int, String?) -> Unit)? = null

    // ====================== 状态持有 ======================
    /** 当前登录状态原子变量，创建时从 AppDataSource 初始化 */
    private val _isLoggedIn: AtomicBoolean = AtomicBoolean(appDataSourceProvider.isLoggedIn)
    /**
     * Seeded once from the atomic flag at construction. After that, only updateLoginState changes
     * both values together.
     */
    val isLoggedInObservable: ObservableBoolean = ObservableBoolean(_isLoggedIn.get())
    /**
     * Created on first use and bound to the main looper, so posted work runs on the UI thread
     * whichever thread reads this property.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Reads the atomic flag, so any thread can call it without a lock; it reflects the last
     * updateLoginState call or the value read from AppDataSource at construction.
     */
    val isLoggedIn: Boolean get() = _isLoggedIn.get()

    // ====================== 核心方法 ======================
    /**
     * 检查是否为 Debug 模式。
     * 判定依据：应用声明了可调试标志（android:debuggable）或显式开启了日志记录。
     */
    val isDebugMode: Boolean
        get() = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                || openLogRecord

    @Keep
    companion object {
        /** SDK 调试开关，与可调试标志共同决定 Debug 模式。在 [setupSportSDK] 中由传入参数覆盖。 */
        @JvmField
        var openLogRecord = false

        /** [getSessionDuration] 计算的时间基线，在 [setupSportSDK] 中初始化为当前时间。 */
        var sessionStartTime: Long = 0
            /**
             * Only setupSportSDK writes this. Before that it is 0, so sessionDuration returns the
             * full epoch time in milliseconds instead of an elapsed span.
             */
            private set

        /** OkHttpClient 事件监听工厂（在 [setupSportSDK] 中配置）。 */
        internal var okHttpNetworkEventListenerFactory: EventListener.Factory? = null

        /** OkHttpClient 拦截器（在 [setupSportSDK] 中配置）。 */
        internal var okHttpNetworkInterceptor: Interceptor? = null

        /** 当前平台标识（默认 [PlatformIdentifier.NONE]） */
        @JvmStatic
        var platformIdentifier: PlatformIdentifier = PlatformIdentifier.NONE

        /** 当前产品标识（默认 [ProductIdentifier.NONE]，在 [setupSportSDK] 中覆盖） */
        @JvmStatic
        var productIdentifier: ProductIdentifier = ProductIdentifier.NONE
            /**
             * Only setupSportSDK writes this, so it reads NONE until setup has run.
             */
            private set

        /**
         * 获取 App 单例实例。未初始化时抛出 IllegalStateException。
         */
        @JvmStatic
        fun get(): App = instance
            ?: throw IllegalStateException("App is not initialized. Call setupInApplicationBeforeOnCreate() first.")

        /**
         * 获取 [setupSportSDK] 中保存的 Application。
         */
        @JvmStatic
        lateinit var context: Application
            /**
             * Reading this before setupSportSDK throws UninitializedPropertyAccessException. The
             * isDebugMode getter and the DataStore helper both depend on it.
             */
            private set

        /**
         * 获取本地业务数据源（App 级别静态快捷访问）。
         */
        @JvmStatic
        val appDataSource: AppDataSource get() = get().appDataSourceProvider

        /**
         * 获取应用当前生命周期状态（前台/后台）。
         * 委托到 [ProcessLifecycleOwner]。
         */
        val appLifecycleState: String get() = if (ProcessLifecycleOwner.get()
                .lifecycle.currentState
                .isAtLeast(Lifecycle.State.STARTED)
        ) {
            "FOREGROUND"
        } else {
            "BACKGROUND"
        }

        /**
         * 获取指定域名类型的基础 URL。
         * 委托到 [DomainUrlCache.getDomainUrl]。
         */
        @JvmStatic
        fun getBaseUrl(type: BaseUrlType): String = DomainUrlCache.instance.getDomainUrl(type)

        /**
         * 获取 DataStore 用户偏好工具类。
         */
        @JvmStatic
        val dataStoreUserPreferences: DataStoreUserPreferencesHelper get() = get().dataStoreUserPreferencesHelperProvider

        /**
         * 获取内部接口封装。
         */
        @JvmStatic
        val internalApis: InternalApis? get() = get().serviceLocator.internalApis

        /**
         * 获取公共 API 入口集。
         */
        @JvmStatic
        val serviceLocator: Apis get() = get().serviceLocator.apis

        /**
         * 计算 SDK 使用时长（毫秒）。
         * 基线为 [setupSportSDK] 调用时间。
         */
        val sessionDuration: Long get() = System.currentTimeMillis() - sessionStartTime

        /**
         * 获取存储管理器。
         * 委托到 ServiceLocator 持有的 [IStorageManager] 实例。
         */
        @JvmStatic
        val storageManager: IStorageManager get() = get().storageManagerProvider

        // 唯一实例 + 线程安全锁
        @Volatile
        private var instance: App? = null
        /**
         * Private monitor used only by provide, so that concurrent first calls create exactly one
         * App.
         */
        private val lock = Any()

        /**
         * 创建 App 单例。必须在使用 App.get() 之前调用。
         *
         * @param serviceLocator 服务定位器
         * @param gson 默认 Gson
         * @param prettyPrintingGson 带格式的 Gson（调试输出用）
         * @param moshi Moshi 实例
         * @return App 单例实例
         */
        internal fun provide(
            serviceLocator: ServiceLocator,
            gson: Gson,
            prettyPrintingGson: Gson,
            moshi: Moshi
        ): App {
            // Double-checked locking: the volatile read skips the lock once an instance exists.
            // Once set, later calls ignore their arguments and return the first instance.
            return instance ?: synchronized(lock) {
                // The second check inside the lock stops a thread that waited on the lock from
                // building another App. Construction eagerly reads appDataSource from
                // serviceLocator to seed the login flag.
                instance ?: App(
                    serviceLocator,
                    gson,
                    prettyPrintingGson,
                    moshi
                ).also {
                    // Assigned only after the constructor finishes, so other threads never see a
                    // half-initialised App through the volatile field.
                    instance = it
                }
            }
        }

        /**
         * 存储指定域名类型的基础 URL。
         * 委托到 [DomainUrlCache.storeDomainUrl]。
         */
        @JvmStatic
        fun setBaseUrl(type: BaseUrlType, url: String) {
            // setupSportSDK calls this with BaseUrlType.PRODUCT when an appBaseUrl is given;
            // getBaseUrl reads values back from the same cache.
            DomainUrlCache.instance.storeDomainUrl(type, url)
        }

        /**
         * 将 [UpdateCacheWorker] 注册为周期性任务。
         * WorkManager 唯一任务名 = sport_sdk_update_cache_worker[productIdentifier]，ExistingPeriodicWorkPolicy.KEEP 防止重复注册。
         * 约束：网络连接。退避策略：线性。
         */
        @JvmStatic
        fun setupCacheUpdateWork(context: Context, productIdentifier: ProductIdentifier) {
            // Runs on every call, even when KEEP below leaves an already scheduled job unchanged.
            ApiCacheManager.init()
            // Repeat interval and backoff delay are both 600,000 ms, which is 10 minutes. With
            // LINEAR backoff, each retry waits the base delay times the attempt count: 10, 20,
            // then 30 minutes.
            val request = PeriodicWorkRequest.Builder(
                UpdateCacheWorker::class.java,
                600_000L, TimeUnit.MILLISECONDS
            )
                .setConstraints(constraints)  // 设置约束条件，要求网络连接
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,  // 退避策略: 线性
                    600_000L, TimeUnit.MILLISECONDS
                )
                .build()

            // The unique name embeds productIdentifier's string form, so each product gets its own
            // job. KEEP makes a repeated call for the same product leave the existing schedule in
            // place.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "sport_sdk_update_cache_worker[$productIdentifier]",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }

        /**
         * App 层约束器：仅要求网络连接。
         */
        private val constraints: Constraints
            get() = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresDeviceIdle(false)
                .setRequiresBatteryNotLow(false)
                .build()

        /**
         * SDK 核心配置入口。必须在 Application.onCreate 中调用。
         *
         * @param productIdentifier 产品标识
         * @param appBaseUrl 业务域名（为 null 时不写入）
         * @param openLogRecord 是否开启详细日志
         * @param okHttpNetworkEventListenerFactory OkHttp 事件监听工厂
         * @param okHttpNetworkInterceptor OkHttp 拦截器
         * @param initWorkManager 是否初始化定时缓存更新 Worker
         */
        @JvmStatic
        @JvmOverloads
        fun setupSportSDK(
            application: Application,
            productIdentifier: ProductIdentifier,
            appBaseUrl: String? = null,
            openLogRecord: Boolean = false,
            okHttpNetworkEventListenerFactory: EventListener.Factory? = null,
            okHttpNetworkInterceptor: Interceptor? = null,
            initWorkManager: Boolean = true,
        ) {
            // These fields are written before any other step so that the steps below and the
            // static accessors see the new configuration.
            context = application
            this.productIdentifier = productIdentifier
            this.openLogRecord = openLogRecord
            this.okHttpNetworkEventListenerFactory = okHttpNetworkEventListenerFactory
            this.okHttpNetworkInterceptor = okHttpNetworkInterceptor
            // Baseline for sessionDuration. Calling setupSportSDK again resets it to the time of
            // that call.
            this.sessionStartTime = System.currentTimeMillis()

            // 存储业务域名
            appBaseUrl?.let { setBaseUrl(BaseUrlType.PRODUCT, appBaseUrl) }

            // Debug 模式检测：可调试标志或显式日志开关
            val isDebugMode =
                (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                        || openLogRecord
            // Uses the same rule as the instance isDebugMode getter (debuggable flag or
            // openLogRecord), computed here from the application parameter.
            DebugModeUtils.init(isDebugMode)

            // 初始化 App 内部的数据转换器
            OBTransformerInitializer.initialize()
            IMTransformerInitializer.initialize()
            IMServiceTransformerInitializer.initialize()
            BTITransformerInitializer.initialize()

            // All five transformer initializers run in every process and on every call, before the
            // main-process check below.
            FBTransformerInitializer.initialize()

            // 以下仅在主进程执行（多进程时不重复初始化）
            // 通过 Application.getProcessName() 获取当前进程名并与包名对比
            val currentProcessName = Application.getProcessName()
            // The main process is named after the package by default, while a component declared
            // with android:process runs under another name, for example "<package>:remote".
            // Application.getProcessName() requires API level 28.
            val packageName = application.packageName
            logMonitor(
                message = """
                🚀 SportSDK 正在初始化
                进程: $currentProcessName
                包名: $packageName
                PID: ${Process.myPid()}
                是否主进程: ${currentProcessName == packageName}
        """.trimIndent(),
                tag = "AppInit",
            )

            // 进程判定：包名相等即为主进程
            if (currentProcessName == packageName) {
                // In the main process exactly one monitor starts, chosen by isDebugMode. Other
                // processes start neither.
                if (isDebugMode) {
                    // Debug 模式：内存观察器（仅打印变化不删除）
                    logMonitor("🐛 Debug 模式：启动 SdkMemoryMonitor（不自动清理）")
                    // 20,000 ms gives one check every 20 seconds, the value the following log
                    // prints as 20_000 / 1000.
                    SdkMemoryMonitor.startMonitoring( // 启动监听内存变化
                        intervalMs = 20_000L, // 监听间隔
                        autoCleanup = false // 关闭自动清理
                    )
                    // Only logs the settings; it does not read them back from SdkMemoryMonitor.
                    logMonitor(
                        message = """
                    ✅ SdkMemoryMonitor 已启动
                    - 间隔: ${20_000L / 1000}秒
                    - 自动清理: 禁用
                    - 用途: 观察内存累积规律
                """.trimIndent(),
                    )
                } else {
                    // Release 模式：数据清理器
                    logMonitor("📦 Release 模式：启动 DataStoreMonitor（自动清理）")
                    // 600,000 ms is 10 minutes; the log line above calls this mode automatic
                    // cleanup.
                    DataStoreManagerMonitor.install(600_000L, true)
                }
            }
            // 注册定时缓存更新任务
            if (initWorkManager) {
                // Runs outside the main-process check, so any process calling setupSportSDK
                // enqueues the work. The unique name with KEEP still leaves a single job per
                // product.
                setupCacheUpdateWork(application, productIdentifier)
            }
        }

    }

    // ====================== 方法 ======================

    /**
     * 同步获取带认证码的 URL。
     *
     * @param platformIdentifier 平台标识
     * @param url 原始请求 URL
     * @return 回调返回的结果；回调为 null 时返回 null
     */
    @Synchronized
    internal fun getAuthUrlSync(
        platformIdentifier: PlatformIdentifier,
        url: HttpUrl,
        tokenType: TokenType = TokenType.DEFAULT,
    ): String? {
        // @Synchronized locks on this App, so concurrent network threads reach the host callback
        // one at a time through this method. A null callback yields null.
        return authorizationCodeInvalidSyncCallback?.invoke(
            platformIdentifier,
            tokenType,
            url
        )
    }

    /**
     * 通知维护状态。
     * 委托到 [catchUnderMaintenanceStatusCallback]。
     */
    fun notifyAppCatchUnderMaintenanceStatus(
        platformIdentifier: PlatformIdentifier,
        time: String?
    ) {
        // Runs the callback on the caller's thread. Callers that update UI must switch threads
        // themselves, for example through handler.
        catchUnderMaintenanceStatusCallback?.invoke(platformIdentifier, time)
    }

    /**
     * 触发重新登录流程。委托到 [reLoginCallback]。
     *
     * @param code 状态码
     * @param message 可选提示信息
     */
    fun reLogin(
        code: Int,
        message: String?
    ) {
        // Runs on the caller's thread, like the maintenance notification.
        reLoginCallback?.invoke(code, message)
    }

    /**
     * 更新登录状态。同时更新 [_isLoggedIn] 原子变量和 [isLoggedInObservable]。
     *
     * @param state 最新的登录状态
     */
    internal fun updateLoginState(state: Boolean) {
        // The atomic flag is written first, so isLoggedIn already holds the new value when the
        // observable below notifies its bound views.
        _isLoggedIn.set(state)
        isLoggedInObservable.set(state)
    }
}
