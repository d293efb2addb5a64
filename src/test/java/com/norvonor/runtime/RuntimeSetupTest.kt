package com.norvonor.runtime

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.norvonor.runtime.talker.LogLevel
import com.norvonor.runtime.talker.Talker
import com.norvonor.runtime.talker.TalkerActivity
import com.norvonor.runtime.talker.TalkerLog
import com.norvonor.runtime.widget.SmartRefreshLayoutView
import com.norvonor.runtime.widget.loading.LoadingHandler
import com.norvonor.runtime.widget.recyclerview.NoAnimationItemAnimator
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The runtime as the app's start sets it up (JxfSdk.init: Engine, QYApp's setup with the list
 * states, the pull-to-refresh defaults and the router over ARouter); a route then opens its page,
 * and the talker, opened by the intent its floating button sends, shows the collected logs.
 */
@RunWith(AndroidJUnit4::class)
class RuntimeSetupTest {

    private val sdk = SdkTestEnvironment().start()

    @After
    fun stop() = sdk.stop()

    @Test
    fun setUpRuntime_listStatesAndRefreshDefaults_andARouteOpensItsPage() {
        val application = sdk.application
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

        // The talker, as its floating button opens it; Engine tracks it as the current page.
        Talker.addLog(TalkerLog("bet placed", "network", LogLevel.INFO))
        val page = Robolectric.buildActivity(TalkerActivity::class.java, Intent(application, TalkerActivity::class.java)).setup().get()
        assertSame(page, Engine.currentActivity)
        val rows = page.findViewById<RecyclerView>(R.id.rv_logs)!!
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        val shown = (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
        assertTrue(shown.toString(), shown.any { it.endsWith("[INFO] network: bet placed") })

        // Pull-to-refresh: layouts made after setup take the runtime's header.
        val refresh = SmartRefreshLayout(page).apply { addView(TextView(page)) }
        page.setContentView(refresh)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(refresh.refreshHeader is SmartRefreshLayoutView)

        // A sport page's route, through the runtime's router.
        QYApp.appRouter.build("/matches_page/bettingSlip").withString("from", "test").navigation(page)
        // ARouter runs its interceptors on its own thread, then starts the page on the main one.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(application).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val started = shadowOf(application).nextStartedActivity
        assertEquals(BettingSlipActivity::class.java.name, started.component?.className)
        assertEquals("test", started.getStringExtra("from"))
    }

    /** A loading shown with its own animation plays that animation, not the default one. */
    @Test
    fun aLoadingWithItsOwnAnimation_playsThatAnimation() {
        val page = Robolectric.buildActivity(TalkerActivity::class.java).setup().get()
        val own = LottieCompositionFactory.fromAssetSync(page, "lottie/loading_night.json").value
        val loading = LoadingHandler.instance.showLoading(page, "lottie/loading_night.json")!!
        assertSame(own, loading.findViewById<LottieAnimationView>(R.id.lottieView)!!.composition)
    }

    /** A list without item animations: a removed row leaves the list at once. */
    @Test
    fun aRowRemovedFromAListWithoutAnimations_leavesIt() {
        val rows = mutableListOf("a", "b", "c")
        val list = RecyclerView(sdk.application).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = NoAnimationItemAnimator()
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = rows.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder.itemView as TextView).text = rows[position] }
            }
        }
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(exactly, exactly); list.layout(0, 0, 1000, 1000)
        rows.removeAt(1)
        list.adapter!!.notifyItemRemoved(1)
        list.measure(exactly, exactly); list.layout(0, 0, 1000, 1000)
        assertEquals(listOf("a", "c"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }
}
