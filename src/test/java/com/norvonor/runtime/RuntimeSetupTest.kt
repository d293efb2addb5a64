package com.norvonor.runtime

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.router.AppRouter
import com.norvonor.runtime.components.router.AppRouterImpl
import com.norvonor.runtime.components.router.RouterManager
import com.norvonor.runtime.talker.TalkerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The start a host gives the runtime: Engine.initialize, the router set up over ARouter, and a
 * page opened through the AppRouter that BindModule binds.
 */
@RunWith(AndroidJUnit4::class)
class RuntimeSetupTest {

    @Test
    fun hostStartsTheRuntime_aRouteOpensItsPage_andTheEngineTracksIt() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        Engine.initialize(application)
        RouterManager.init(application)
        assertSame(application, getApp())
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
