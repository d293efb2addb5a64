package com.norvonor.sport.ui.pages.bet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.norvonor.runtime.AppServer
import com.norvonor.runtime.QYApp
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipActivity
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable
import org.robolectric.Robolectric
import com.norvonor.runtime.components.network.QYServiceLocator
import com.drake.brv.utils.BRV
import com.norvonor.sport.BR
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import com.welvarix.sport.sdk.core.testing.events
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.CopyOnWriteArrayList
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.testing.ShadowMMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The bet dialogs' and betting slip's servers as the screens reach them: the runtime's app server
 * and one platform server (FB unless given) answering by path, the app's SDK and runtime
 * with their base URLs pointed at the servers, the user logged in with
 * the platform's tokens.
 */
class BetHarness(val platform: PlatformIdentifier = PlatformIdentifier.FB) {

    val appServer = AppServer(ConcurrentHashMap())
    lateinit var sdk: SdkTestEnvironment

    /** Answers per path (without query), given in turn; the last one stays for later requests. */
    private val answers = ConcurrentHashMap<String, ConcurrentLinkedDeque<String>>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    fun answer(path: String, vararg bodies: String) {
        answers[path] = ConcurrentLinkedDeque(bodies.toList())
    }

    fun start(): BetHarness {
        sdk = appServer.startApp()
        App.get().updateLoginState(true)
        for (type in TokenType.entries) App.appDataSource.saveAuthorizationCode(platform, "token-$platform", type)
        sdk.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val queue = answers[request.path.orEmpty().substringBefore('?')]
                    ?: return MockResponse().setResponseCode(404)
                val body = (if (queue.size > 1) queue.pollFirst() else queue.peekFirst())
                    ?: return MockResponse().setResponseCode(404)
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
            }
        }
        DataManager.setCurrentPlatform(platform)
        // As the sport's start sets it: list rows bind their model as variable `m`.
        BRV.modelId = BR.m
        return this
    }

    /**
     * The SDK's cache-file stores and the MMKV test double keep their data for the life of the
     * process; the next test is a new install, so it must not find this test's stored copies.
     */
    fun stop() {
        DataManager.resetAll()
        runBlocking { DataStoreManager.clearAllDataStoreCache() }
        ShadowMMKV.reset()
        appServer.server.shutdown()
        sdk.stop()
    }

    val serviceLocator: QYServiceLocator
        get() = QYServiceLocator::class.java.getDeclaredField("instance")
            .apply { isAccessible = true }.get(null) as QYServiceLocator

    /** Every value [live] takes from now on, as the screen's observer sees them. */
    fun <T> record(live: LiveData<T>): MutableList<T> {
        val values = CopyOnWriteArrayList<T>()
        live.observeForever { values += it }
        return values
    }

    /**
     * Runs the main looper until [pick] finds something, and gives it; the looper's clock goes on
     * twice as fast as the wall clock, so the screens' pollers tick.
     */
    fun <T : Any> await(seconds: Int = 10, pick: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            pick()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        throw AssertionError("timed out; requests: ${paths()}")
    }

    fun paths(): List<String> = requests.map { it.path.orEmpty().substringBefore('?') }

    /** The JSON body of the last request sent to [path]. */
    fun body(path: String): JSONObject =
        JSONObject(requests.last { it.path.orEmpty().substringBefore('?') == path }.body.clone().readUtf8())

    /**
     * The match detail screen of FB match [eventId], opened as the app opens it (the route
     * "/matches_page/detail" with the markets request and the event, as JxfSdk sends it), the
     * started intent launched.
     */
    fun openMatchDetail(eventId: Int): MatchDetailActivity {
        val event = EventUiModel().apply { this.eventId = eventId.toString(); sportId = 1 }
        QYApp.appRouter.build("/matches_page/detail")
            .withBoolean("fromHost", true)
            .withSerializable("markets_request", MarketsRequest.createMarketsRequest(eventId = eventId) as Serializable)
            .withParcelable("param_league_ui_model", event)
            .navigation(sdk.application)
        val intent = await { shadowOf(sdk.application).nextStartedActivity }
        return Robolectric.buildActivity(MatchDetailActivity::class.java, intent).setup().get()
    }

    /**
     * The betting slip, opened as the detail's slip button opens it (the route
     * "/matches_page/bettingSlip" with the platform), the started intent launched.
     */
    fun openBettingSlip(): BettingSlipActivity {
        QYApp.appRouter.build("/matches_page/bettingSlip").withString("platform_identifier", platform.name).navigation(sdk.application)
        val intent = await { shadowOf(sdk.application).nextStartedActivity }
        return Robolectric.buildActivity(BettingSlipActivity::class.java, intent).setup().get()
    }

    /** The TextViews with text that show under [view]. */
    fun shownTexts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> if (view.text.isNullOrEmpty()) emptyList() else listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The FB odd named [odds] of the match the match detail shows from [record] (a getMatchDetail record). */
    fun fbOdd(record: String, odds: Double): Market.Odd {
        answer("/v1/match/getMatchDetail", """{"data":$record,"code":0}""")
        val eventId = JSONObject(record).getInt("id")
        val league = sdk.await {
            App.serviceLocator.fetchMarkets(PlatformIdentifier.FB, MarketsRequest.createMarketsRequest(eventId = eventId)).first()
        }!!
        return league.itemSublist.events().single().markets!!.allMarketsList
            .flatMap { it.marketList }.flatMap { it.handicapList }.flatMap { it.oddList.orEmpty() }
            .first { it.odd.toDouble() == odds }
    }

    companion object {
        /** An FB match with a 1X2 market (market id [marketId]) as getMatchDetail and getList send it. */
        fun fbRecord(eventId: Int, marketId: Int, home: String, away: String) = """{"id":$eventId,"sid":1,"ty":2,"ms":5,
            "bt":1767225600000,"ne":0,"tms":12,"lg":{"id":77,"na":"英超","lurl":null,"hot":true,"rnm":"英格兰"},
            "ts":[{"id":1,"na":"$home","lurl":null},{"id":2,"na":"$away","lurl":null}],
            "mc":{"s":1800,"pe":1001,"r":true,"tp":1},"nsg":[{"pe":1001,"tyg":5,"sc":[1,0]}],
            "mg":[{"mty":1000,"pe":1001,"nm":"独赢","tps":["1001"],
                   "mks":[{"id":$marketId,"ss":1,"au":1,"mbl":1,"li":"",
                           "op":[{"ty":1,"na":"$home","nm":"主","od":2.1,"li":""},
                                 {"ty":3,"na":"和局","nm":"和","od":3.2,"li":""},
                                 {"ty":2,"na":"$away","nm":"客","od":3.5,"li":""}]}]}]}"""
    }
}
