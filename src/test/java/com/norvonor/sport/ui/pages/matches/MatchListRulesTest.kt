/*
 * Checks the rules the match list view model keeps, using a MatchListHarness that answers each
 * request path from its answers map and records every delivered result in results. Each FB test
 * starts through startFB, which sets one list page and a balance answer, and tearDown stops the
 * harness after every test. The tests show what the fetchEventsAndMarkets flags mean. A second
 * argument of true marks a poll, which a later call leaves running. False marks a user load, which
 * cancels the one still running. A third argument of true asks for the next page.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.testing.events
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest as IMEventsRequest

/** The rules the match lists rest on: failed answers, polling against user loads, paging. */
@RunWith(AndroidJUnit4::class)
class MatchListRulesTest {

    private lateinit var harness: MatchListHarness

    /**
     * Builds one FB list answer holding a single event with the given id. The paging test expects
     * hasNextPage to follow current against pageTotal: page(1, 2, …) leaves a page to come, and
     * page(2, 2, …) does not.
     */
    private fun page(current: Int, pageTotal: Int, eventId: Int) =
        """{"code":0,"data":{"current":$current,"total":2,"size":1,"pageTotal":$pageTotal,"records":[{"id":$eventId,"sid":1,"ty":2,"ms":5,
           "bt":1767225600000,"ne":0,"tms":12,"lg":{"id":77,"na":"英超","lurl":null,"hot":true,"rnm":"英格兰"},
           "ts":[{"id":1,"na":"阿森纳","lurl":null},{"id":2,"na":"切尔西","lurl":null}],"mc":{"s":1800,"pe":1001,"r":true,"tp":1},
           "nsg":[],"mg":[]}]}}"""

    private fun startFB(): MatchListViewModel {
        harness = MatchListHarness(PlatformIdentifier.FB)
        harness.answers["v1/match/getList"] = page(1, 2, 9001)
        // The balance answer's bl of "10.00" is expected back as 10.0 from fetchUserBalance in the
        // first test.
        harness.answers["v1/user/base"] = """{"code":0,"data":{"bl":"10.00","currencyId":1,"uid":"u1","cbs":null}}"""
        return harness.start().model
    }

    @After
    fun tearDown() = harness.stop()

    @Test
    fun aFailedAnswerGoesToTheExceptionAndLeavesTheShownPageAndTheOtherCalls() {
        val model = startFB()
        val request = EventsAndMarketsRequest.createLiveRequest(sportId = 1, pageNumber = 1)
        model.fetchEventsAndMarkets(request, true, false, false, 50) {}
        val shown = harness.await { it.eventsAndMarkets }.second

        // Removing the answer makes the second, identical call fail. assertSame then checks by
        // identity that the first page stays the one the model shows.
        harness.answers.remove("v1/match/getList")
        model.fetchEventsAndMarkets(request, true, false, false, 50) {}
        harness.awaitUntil { model.exception.value != null }
        assertTrue(model.exception.value is Throwable)
        assertSame(shown, model.currentEventsAndMarketsUiModel)

        // One call failing cancels none of the others.
        model.fetchUserBalance()
        assertEquals(10.0, harness.await { it.userBalance }, 0.001)
    }

    @Test
    fun aUserLoadCancelsTheRunningFetch_aPollLeavesIt_andClearingStopsAll() {
        val model = startFB()
        // Each answer now arrives 300 ms after its request, so two calls made back to back
        // overlap.
        harness.answerDelayMs = 300
        val request = EventsAndMarketsRequest.createLiveRequest(sportId = 1, pageNumber = 1)

        model.fetchEventsAndMarkets(request, false, false, false, 50) {}
        model.fetchEventsAndMarkets(request, false, false, false, 50) {}
        harness.await { it.eventsAndMarkets }
        // Waits past both 300 ms delays so a cancelled first load would have had time to deliver;
        // only one eventsAndMarkets result may appear.
        Thread.sleep(600)
        harness.awaitUntil { true }
        assertEquals(1, harness.results.count { it.eventsAndMarkets != null })

        harness.results.clear()
        // Two overlapping polls: neither cancels the other, so both results arrive.
        model.fetchEventsAndMarkets(request, true, false, false, 50) {}
        model.fetchEventsAndMarkets(request, true, false, false, 50) {}
        harness.awaitUntil { harness.results.count { it.eventsAndMarkets != null } == 2 }

        harness.results.clear()
        model.fetchEventsAndMarkets(request, true, false, false, 50) {}
        // Called directly, as the store does on clearing. The poll still in flight must then
        // deliver nothing, and the page the earlier polls set is dropped to null.
        model.onCleared()
        Thread.sleep(600)
        harness.awaitUntil { true }
        assertTrue(harness.results.toString(), harness.results.isEmpty())
        assertNull(model.currentEventsAndMarketsUiModel)
    }

    @Test
    fun leavingTheScreenStopsEveryFetchStillRunning() {
        val model = startFB()
        harness.answerDelayMs = 300
        // The list's view model held in its screen's store, as the screen gets it.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // Putting the model in the activity's ViewModelStore ties it to the screen. Destroying the
        // activity then clears the store and the model with it, which must stop both polls.
        ViewModelProvider(screen.get(), viewModelFactory { initializer { model } })[MatchListViewModel::class.java]
        val request = EventsAndMarketsRequest.createLiveRequest(sportId = 1, pageNumber = 1)
        // Two polls overlap; the user then leaves the screen before either answer is in.
        model.fetchEventsAndMarkets(request, true, false, false, 50) {}
        model.fetchEventsAndMarkets(request, true, false, false, 50) {}
        screen.pause().stop().destroy()
        Thread.sleep(600)
        harness.awaitUntil { true }
        assertTrue(harness.results.toString(), harness.results.isEmpty())
    }

    @Test
    fun aLoadMoreAsksForTheNextPageAndTellsWhetherAnotherFollows() {
        val model = startFB()
        val request = EventsAndMarketsRequest.createLiveRequest(sportId = 1, pageNumber = 1)
        // A first load rather than a load-more. With current 1 of pageTotal 2 it is expected to
        // report a next page and isLoadMore false.
        model.fetchEventsAndMarkets(request, false, false, false, 1) {}
        val first = harness.await { it.eventsAndMarkets }.second
        assertTrue(first.hasNextPage)
        assertFalse(first.isLoadMore)

        harness.results.clear()
        harness.answers["v1/match/getList"] = page(2, 2, 9002)
        // The request object is changed in place before the load-more call. The sent body's
        // current of 2 shows the model sends the request as it stands at call time.
        request.current = 2
        model.fetchEventsAndMarkets(request, false, true, false, 1) {}
        val second = harness.await { it.eventsAndMarkets }.second
        assertEquals(2, JSONObject(harness.body("/v1/match/getList")).getInt("current"))
        // Only the second page's event is in the result, with its id as a string.
        assertEquals(listOf("9002"), second.items.events().map { it.eventId })
        assertTrue(second.isLoadMore)
        assertFalse(second.hasNextPage)
    }

    @Test
    fun anIMCrawlerPollWithoutAVersionSendsNothing() {
        harness = MatchListHarness(PlatformIdentifier.IM_CRAWLER).start()
        var built = false
        // Without a version the IM crawler poll must stop before building its request: the
        // trailing lambda never runs and no request reaches the server.
        harness.model.fetchEventsAndMarkets(IMEventsRequest.Request(3, listOf(1), false, false), true, false, false, 50) { built = true }
        // Gives a background fetch time to run, so the empty checks below would catch a late
        // request.
        Thread.sleep(200)
        assertFalse(built)
        assertTrue(harness.requests.isEmpty())
    }
}
