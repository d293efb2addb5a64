/*
 * Checks the rules the match detail view model follows for markets and for the live match clock,
 * using an FB-platform harness with canned answers. One MatchDetailViewModel is built per test in
 * setUp, and every successful state it emits is collected into results, which awaitMarkets reads
 * and then clears. The clock test swaps RxJava's computation scheduler for a TestScheduler and
 * runs io and main work inline, so ticks happen only when the test advances time. tearDown resets
 * the Rx plugins before clearing the store, so the swapped schedulers do not leak into later
 * tests.
 */
package com.norvonor.sport.ui.pages.detail

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The rules the match detail's markets and its match clock rest on. */
@RunWith(AndroidJUnit4::class)
class MatchDetailRulesTest {

    private val harness = DetailHarness(PlatformIdentifier.FB)
    private val store = ViewModelStore()
    /**
     * lateinit, because the view model can only be built after harness.start() in setUp.
     */
    private lateinit var model: MatchDetailViewModel
    /**
     * A copy-on-write list, because the LiveData observer appends while harness.await reads it.
     */
    private val results = CopyOnWriteArrayList<Success>()

    @Before
    fun setUp() {
        harness.start()
        // Built through the generated factory with a fresh dispatcher provider, as the screen gets
        // it, and kept in the test's own store.
        model = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MatchDetailViewModel_Factory.newInstance(CoroutinesDispatcherProvider()) as T
        })[MatchDetailViewModel::class.java]
        // Only states carrying a successful result are kept; each is unwrapped from its event
        // wrapper.
        model.uiForDisplay.observeForever { state -> state.showSuccess?.content?.let { results += it } }
    }

    @After
    fun tearDown() {
        // Reset first, so the TestScheduler and trampoline handlers set by the clock test do not
        // reach any other test.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        store.clear()
        harness.stop()
    }

    private fun awaitMarkets(): Pair<Boolean, EventUiModel?> =
        harness.await { results.firstNotNullOfOrNull { it.markets } }.also { results.clear() }

    @Test
    fun pollsRenewTheLiveModelAndKeepFoldedGroups() {
        // A match no other test stores, so the first load has no stored copy to show first.
        harness.answers["v1/match/getMatchDetail"] = """{"code":0,"data":${MatchDetailTest.record(9101, "阿森纳", "切尔西")}}"""
        // Match 9101 is used nowhere else, so the first load finds no stored copy and goes to the
        // server.
        val request = MarketsRequest.createMarketsRequest(9101)

        // The first load may show the stored copy; the live model for the looper comes from polls only.
        model.fetchMarkets(request, polling = false)
        // A non-polling load asks for local data as well; the assert below shows the returned pair
        // reports polled as false.
        assertTrue(request.fetchLocalData)
        assertFalse(awaitMarkets().first)
        // After that first load, the looper's live model is still null.
        assertNull(model.latestUiModelForLooperMayBeNull)

        // The user folds the 1X2 group: the next poll keeps it folded.
        val group = model.latestBetTypeCategoryItems!!.flatMap { it.marketList }.single { it.betTypeName.startsWith("独赢") }
        // The fold is recorded in the view model, so the next poll must rebuild the groups with
        // this one still folded.
        model.collapsedBetTypeGroup(group)
        model.fetchMarkets(request, polling = true)
        // Polling sets fetchLocalData to false on the same request object, so a poll never shows a
        // stored copy.
        assertFalse(request.fetchLocalData)
        val (polled, event) = awaitMarkets()
        assertTrue(polled)
        // Only a polled result becomes the looper's live model; here it is the same event the poll
        // returned.
        assertEquals(event, model.latestUiModelForLooperMayBeNull)
        assertFalse(model.latestBetTypeCategoryItems!!.flatMap { it.marketList }.single { it.betTypeName.startsWith("独赢") }.itemExpand)
    }

    @Test
    fun refusedMarketsAndVideoRequestsReachTheScreen() {
        // A failure answer with code 1 and no data; the view model turns it into an SdkException
        // and sends it down refresh rather than uiForDisplay.
        harness.answers["v1/match/getMatchDetail"] = """{"code":1,"message":"赛事不存在","success":false,"data":null}"""
        val refreshes = CopyOnWriteArrayList<Any>()
        model.refresh.observeForever { refreshes += it }

        model.fetchMarkets(MarketsRequest.createMarketsRequest(9102), polling = false)

        val failure = harness.await { refreshes.filterIsInstance<SdkException>().firstOrNull() }
        // The numeric code 1 arrives as the string "1", together with the server's message.
        assertEquals("1" to "赛事不存在", failure.code to failure.message)
        assertTrue(results.none { it.markets != null })

        // A refused video address: the refusal reaches the screen and no player is set up.
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "token-OB")
        harness.answers["yewu11/v1/w/videoAnimationUrl"] = """{"code":"0400500","msg":"视频暂不可用","ts":1,"data":null}"""
        refreshes.clear()
        model.fetchLiveBroadcast("m9", isAnimation = false)
        harness.await { refreshes.filterIsInstance<SdkException>().firstOrNull() }
        assertTrue(harness.paths().contains("/yewu11/v1/w/videoAnimationUrl"))
        assertTrue(results.none { it.setupVideoPlayer != null })
    }

    @Test
    fun matchClockCountsUpForSoccerDownForOthersAndStopsAtBreaksPausesAndTheEnd() {
        // The clock's one-second ticks run on the computation scheduler, so advancing this
        // TestScheduler is the only thing that fires them.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Io and main-thread work runs inline on the calling thread, so each tick's result is
        // emitted during advanceTimeBy.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val ticks = CopyOnWriteArrayList<String>()
        model.countdownLiveData.observeForever { ticks += it }
        val overs = CopyOnWriteArrayList<String>()
        model.mathchOver.observeForever { overs += it }
        // Replaces the displayed event, restarts the timer for the given period label, and
        // advances one second at a time. After each second the main looper is idled so that posted
        // LiveData values are delivered.
        fun tick(event: EventUiModel, timePart: String, seconds: Long = 1): List<String> {
            ticks.clear()
            model.eventUiModel.set(event)
            model.startTimer(timePart)
            repeat(seconds.toInt()) {
                clock.advanceTimeBy(1, TimeUnit.SECONDS)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return ticks.toList()
        }

        // Soccer counts up: from 44:59, two seconds give 45:00 and then 45:01, each prefixed by
        // the period label.
        assertEquals(listOf("上半场 45:00", "上半场 45:01"), tick(EventUiModel(sportId = 1, displayTime = "44:59", status = EventUiModel.Status.Live), "上半场", 2))
        // Basketball (sportId 2) counts down: from 10:00, one second gives 09:59.
        assertEquals(listOf("第一节 09:59"), tick(EventUiModel(sportId = 2, displayTime = "10:00", status = EventUiModel.Status.Live), "第一节"))
        // At this break label the tick shows the label followed by a space and no time.
        assertEquals(listOf("半场 "), tick(EventUiModel(sportId = 1, displayTime = "45:00", status = EventUiModel.Status.Live), "半场"))
        // A new timer replaces the old one: only the paused clock's (none) ticks follow.
        assertEquals(emptyList<String>(), tick(EventUiModel(sportId = 1, displayTime = "45:00", status = EventUiModel.Status.Paused), "上半场"))
        // An ended match ticks nothing and emits exactly one match-over value over the whole run.
        assertEquals(emptyList<String>(), tick(EventUiModel(sportId = 1, displayTime = "90:00", status = EventUiModel.Status.Ended), "完场"))
        assertEquals(1, overs.size)
    }
}
