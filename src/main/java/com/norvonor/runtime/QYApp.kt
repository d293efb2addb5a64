/*
 * Application subclass that sets up app-wide UI defaults and runtime services when the process
 * starts. A companion singleton, filled once by provide with a router, service locator and Gson,
 * backs the static serviceLocator and appRouter accessors; get needs provide to have run first.
 * onCreate wraps its work in startup metrics, stores itself as the static context and initializes
 * Engine. It then installs StateLayout and SmartRefreshLayout defaults, registers a method
 * interceptor and starts watching DataStore instance counts.
 */
package com.norvonor.runtime

import android.app.Application
import android.content.Context
import android.widget.ImageView
import com.norvonor.runtime.annotations.MethodInterceptor
import com.norvonor.runtime.annotations.MethodInterceptorHandler
import com.norvonor.runtime.base.activity.BaseActivity
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.components.network.api.QYApis
import com.norvonor.runtime.components.router.AppRouter
import com.norvonor.runtime.components.router.RouterManager
import com.norvonor.runtime.extension.android.animations.stateConfig.FadeStateChangedHandler
import com.norvonor.runtime.utils.concurrent.JobExecutor
import com.norvonor.runtime.widget.SmartRefreshLayoutView
import com.drake.brv.PageRefreshLayout
import com.drake.statelayout.StateConfig
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.utils.logDebug
import com.welvarix.sport.sdk.core.network.utils.logMonitor
import com.welvarix.sport.sdk.core.utils.test.SdkApiMonitor
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.sentry.android.core.performance.AppStartMetrics
import me.jessyan.autosize.AutoSizeConfig
import java.lang.reflect.Method
import java.util.concurrent.Executor
import javax.inject.Inject

@Suppress("unused")
open class QYApp : Application() {
    companion object {
        /**
         * Guards creation in provide so that only one instance is stored even if several threads
         * call it at the same moment.
         */
        private val lock = Object()
        /**
         * Volatile so that the unlocked first read in provide sees an instance another thread has
         * already published.
         */
        @Volatile
        private var instance: QYApp? = null
        @JvmStatic
        lateinit var context: Application
            private set

        /**
         * 获取 QYApp 实例的单例方法
         * 要求已经调用 provide 方法初始化
         */
        @JvmStatic
        fun get(): QYApp = instance!!

        /**
         * Double-checked locking: it returns the stored instance if there is one; otherwise, under
         * the lock, it checks again, builds a QYApp and sets the given router, locator and Gson on
         * it. Later calls ignore their arguments and return the first instance.
         */
        internal fun provide(router: AppRouter, serviceLocator: QYServiceLocator, gson: Gson): QYApp {
            return instance ?: synchronized(lock) {
                instance ?: QYApp().apply {
                    instance = this
                    appRouter = router
                    this.serviceLocator = serviceLocator
                    this.gson = gson
                }
            }
        }

        /**
         * Both static accessors go through get, so they throw until provide has run.
         */
        @JvmStatic
        val serviceLocator: QYApis get() = get().serviceLocator.apis
        @JvmStatic
        val appRouter: AppRouter get() = get().appRouter
    }

    @Inject
    lateinit var app: App
    private lateinit var appRouter: AppRouter
    private lateinit var serviceLocator: QYServiceLocator
    lateinit var gson: Gson

    var currentActivity: BaseActivity? = null

    @Inject
    lateinit var interceptorHandler: MethodInterceptorHandler

    /**
     * Created on first access and reused after that.
     */
    val executor: Executor by lazy { JobExecutor.getJobExecutor() }

    val handler: WeakHandler by lazy { WeakHandler() }

    private fun setup() {
        RouterManager.init(this)
        //如果要保持应用内字体大小不跟随系统设置大小，请设置为true, 不设置应该默认false
        AutoSizeConfig.getInstance().setExcludeFontScale(true).setLog(true)

        // Paged loading counts pages starting from 1.
        PageRefreshLayout.setStartIndex(1)
        StateConfig.run {
            emptyLayout = R.layout.layout_status_empty
            errorLayout = R.layout.layout_status_error
            loadingLayout = R.layout.layout_status_loading_match
            setRetryIds(R.id.base_retry_btn)
            stateChangedHandler = FadeStateChangedHandler(10L)
            // The empty, error and content callbacks each stop the shimmer if the state view has
            // one, then fade that view in through startAnimation.
            onEmpty {
                findViewById<ShimmerFrameLayout>(R.id.fl_shimmer)?.stopShimmer()
                startAnimation()
            }
            onError {
                findViewById<ShimmerFrameLayout>(R.id.fl_shimmer)?.stopShimmer()
                startAnimation()
            }
            onContent {
                findViewById<ShimmerFrameLayout>(R.id.fl_shimmer)?.stopShimmer()
                startAnimation()
            }
            // Loading restarts the shimmer and fades in. When status is 1 it also sets the loading
            // frame image, and the !! throws if the layout has no image_frame view.
            onLoading { status ->
                if (status == 1) {
                    findViewById<ImageView>(R.id.image_frame)!!
                        .setImageResource(R.mipmap.search_loading_frame)
                }
                findViewById<ShimmerFrameLayout>(R.id.fl_shimmer)?.startShimmer()
                startAnimation()
            }
        }
        // Every SmartRefreshLayout without its own header gets a SmartRefreshLayoutView as its
        // header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context1: Context, _: RefreshLayout ->
            SmartRefreshLayoutView(context1)
        }
        // Besides building the footer, each call also configures the owning RefreshLayout: no
        // automatic load-more, and content is disabled while refreshing or loading.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context1: Context, refreshLayout: RefreshLayout ->
            ClassicsFooter(context1).apply {
                setDrawableSize(20f)
                setFinishDuration(1)
                refreshLayout.apply {
                    setEnableAutoLoadMore(false)
                    setDisableContentWhenRefresh(true)
                    setDisableContentWhenLoading(true)
                }
            }
        }
    }

    private fun setupInterceptors() {
        // Registers under the key check_login_status an interceptor that logs the intercepted
        // method's name and returns null.
        interceptorHandler.addInterceptor("check_login_status", object : MethodInterceptor {
            override fun intercept(method: Method, args: Array<Any>?, target: Any?): Any? {
                logDebug("------------ 拦截到方法: ${method.name}")
                return null
            }
        })
    }

    override fun onCreate() {
        // Called before super.onCreate and paired with onApplicationPostCreate at the end, so the
        // recorded startup span covers this whole method.
        AppStartMetrics.onApplicationCreate(this@QYApp)
        super.onCreate()
        // Set before Engine.initialize and setup so that anything they run can already read
        // context.
        context = this@QYApp
        Engine.initialize(this)
        setup()
        setupInterceptors()
        // Always logs the count. Added instances are listed only when there are some, and the
        // warning needs both new instances and a count above 50; for example, 51 with one new
        // instance warns, while 60 with none logs only the count.
        SdkApiMonitor.observeDataStoreInstances { count, newInstances ->
            logMonitor("DataStore 实例数: $count")
            if (newInstances.isNotEmpty()) {
                logMonitor("新增实例: ${newInstances.joinToString()}")
                if (count > 50) {
                    logMonitor("⚠️ 实例数过多，建议清理")
                }
            }
        }
        AppStartMetrics.onApplicationPostCreate(this@QYApp)
    }
}
