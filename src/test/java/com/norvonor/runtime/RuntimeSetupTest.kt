package com.norvonor.runtime

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.norvonor.runtime.annotations.MethodInterceptorHandler_Factory
import com.norvonor.runtime.components.router.AppRouter
import com.norvonor.runtime.components.router.AppRouterImpl
import com.norvonor.runtime.talker.TalkerActivity
import com.norvonor.runtime.widget.SmartRefreshLayoutView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The runtime started as its own application: QYApp.onCreate runs Engine.initialize and its setup
 * (router over ARouter, list state and pull-to-refresh defaults); a route then opens its page.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = RuntimeSetupTest.RuntimeApp::class)
class RuntimeSetupTest {

    /** QYApp with its fields injected as QYApp_MembersInjector injects them before onCreate. */
    class RuntimeApp : QYApp() {
        override fun onCreate() {
            QYApp_MembersInjector.injectInterceptorHandler(this, MethodInterceptorHandler_Factory.newInstance())
            super.onCreate()
        }
    }

    @Test
    fun setUpRuntime_listStatesAndRefreshDefaults_andARouteOpensItsPage() {
        val application = ApplicationProvider.getApplicationContext<RuntimeApp>()
        assertSame(application, getApp())
        assertSame(application, QYApp.context)

        // List states: the layouts and retry id setup gives StateConfig.
        val state = StateLayout(application).apply { addView(View(application)) }
        state.showError()
        val retry = state.findViewById<View>(R.id.base_retry_btn)
        assertNotNull(retry)
        var reloads = 0
        state.onRefresh { reloads++ }
        retry!!.performClick()
        assertEquals(Status.LOADING, state.status)
        assertEquals(1, reloads)
        assertNotNull(state.findViewById<View>(R.id.fl_shimmer))

        // Pull-to-refresh: layouts made after setup take the runtime's header.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val refresh = SmartRefreshLayout(host).apply { addView(TextView(host)) }
        host.setContentView(refresh)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(refresh.refreshHeader is SmartRefreshLayoutView)

        loadARoutersOwnRoutes()
        // A module's route table, as its generated ARouter group registers it.
        ARouter.getInstance().addRouteGroup { routes ->
            routes["/runtime/talker"] = RouteMeta.build(
                RouteType.ACTIVITY, TalkerActivity::class.java, "/runtime/talker", "runtime", -1, Int.MIN_VALUE
            )
        }
        val router: AppRouter = AppRouterImpl()
        router.build("/runtime/talker").withString("from", "test").navigation(application)

        val started = shadowOf(application).nextStartedActivity
        assertEquals(TalkerActivity::class.java.name, started.component?.className)
        assertEquals("test", started.getStringExtra("from"))

        val page = Robolectric.buildActivity(TalkerActivity::class.java, started).setup().get()
        assertSame(page, Engine.currentActivity)
    }

    /**
     * On a device ARouter finds the route tables by scanning the APK's dex files, its own
     * interceptor service among them; on the JVM there is no dex to scan, so the test loads
     * ARouter's own group and finishes its start as the scan would have let it.
     */
    private fun loadARoutersOwnRoutes() {
        val group = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$arouter")
            .getDeclaredConstructor().newInstance() as IRouteGroup
        ARouter.getInstance().addRouteGroup(group)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter")
            .getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
    }
}
