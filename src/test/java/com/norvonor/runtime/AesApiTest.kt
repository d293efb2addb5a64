/*
 * Points the runtime at an AppServer that answers fixed JSON per path, then calls
 * fetchHomePageApis with each kind of request HomePageApis builds and checks the returned UI
 * models and the requests the server recorded. Each test must call start first: it builds the
 * server from that test's answers, starts the SDK environment against it and marks the user logged
 * in; stop shuts both down afterwards. Results are read either by awaiting the first non-null
 * emission or, where the calls matter more than the model, by collecting until onComplete.
 */
package com.norvonor.runtime

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.norvonor.runtime.components.network.data.IHomePageRequest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The runtime's AES API as the screens call it: QYApp.serviceLocator.fetchHomePageApis with each
 * kind of request, answered by the app server.
 */
@RunWith(AndroidJUnit4::class)
class AesApiTest {

    /**
     * One banner whose actionUrl the test expects back as routerPath; in index group "0" OB is
     * maintained and FB is not, which the two maintenance flags must mirror; redEnvelopeSwitch
     * feeds hasRedEnvelopeBonus.
     */
    private val basicInfo = """{
        "indexSpecialTopicList":[{"pictureUrl":"https://img.example/b1.png","openType":"1","actionUrl":"APP://xima","url":"https://site.example/b1","pictureUrlDay":"https://img.example/b1d.png"}],
        "indexInfo":{"0":[
            {"gameCode":"OB","gameName":"OB Sport","transferCode":"OBT","index":"1","gameMaintainSwitch":true,"userGameSwitch":false},
            {"gameCode":"FB","gameName":"FB Sport","transferCode":"FBT","index":"2","gameMaintainSwitch":false,"userGameSwitch":false}]},
        "redEnvelopeSwitch":true}"""
    /**
     * totalAmount "120.75" is expected unchanged as the user's total balance.
     */
    private val userInfo = """{"loginname":"player1","credit_str":"88.50","totalAmount":"120.75","level":"VIP1","levelCode":"1"}"""
    /**
     * The test expects "32.25" as the center wallet and "88.5" as the main account wallet.
     */
    private val balance = """{"sum":32.25,"credit":88.5}"""
    private val favorites = """{"platformList":[{"gameCode":"AG","transferCode":"AGT","gameName":"AG Live","isCollect":true}]}"""

    private lateinit var server: AppServer
    private lateinit var sdk: SdkTestEnvironment

    /**
     * Blocks until the first non-null emission and fails after 10 s; the flow stays open, so only
     * that first value is taken.
     */
    private fun <T> Flow<T?>.await(): T = runBlocking { withTimeout(10_000) { first { it != null }!! } }

    private fun start(answers: Map<String, String>) {
        // Copied into a ConcurrentHashMap because MockWebServer calls dispatch on its own threads.
        server = AppServer(java.util.concurrent.ConcurrentHashMap(answers))
        sdk = server.startApp()
        App.get().updateLoginState(true)
    }

    @After
    fun stop() {
        server.server.shutdown()
        sdk.stop()
    }

    @Test
    fun homePageData_enterAGame_transfer_favourites_andMessages() {
        // Each value is the bare data part; AppServer wraps it in a code 10000 envelope. "\"1\""
        // and "null" are a JSON string and a JSON null.
        start(
            mapOf(
                "jxf/v7/getBasicInfo" to basicInfo,
                "jxf/v4/getUserInfo" to userInfo,
                "jxf/v1/getTotalBalance" to balance,
                "qy/queryNewGameCollect" to favorites,
                "jxf/v1/getMaintainSwitch" to """{"obUserGameSwitch":"1"}""",
                "jxf/v1/game/enter" to """{"platform":"AG","openType":"browser","gameUrlList":["https://game.example/ag"]}""",
                "jxf/gameTransfer/getTransferSwitch" to "\"1\"",
                "jxf/gameTransfer/transferGame" to "null",
                "qy/saveCollectGamePlatform" to "\"收藏成功\"",
                "qy/v1/newMessageCenterDetail" to """{"id":7,"title":"Welcome","content":"Hello","userstatus":0}""",
            )
        )
        val api = QYApp.serviceLocator

        // Asks for four APIs at once without local data; every assertion below needs all four
        // answers merged into the one model.
        val home = api.fetchHomePageApis(
            HomePageApis.createConcurrentRequests(
                basicInfoApi = true, webGameFavoritesApi = true, userInfoApi = true,
                userBalanceApi = true, fetchLocalData = false,
            )
        ).await()
        assertTrue(home.hasRedEnvelopeBonus)
        assertEquals("APP://xima", home.bannerUiModel!!.items.single().routerPath)
        assertTrue(home.webGamePlatformUiModel!!.isOBMaintained)
        assertFalse(home.webGamePlatformUiModel!!.isFBMaintained)
        assertEquals("120.75", home.userInfoUiModel!!.totalBalance)
        assertEquals("88.5", home.mainAccountWallet)
        assertEquals("32.25", home.centerWallet)
        assertEquals("AG", home.webGameFavoritesUiModel!!.webGameFavorites!!.single().id)
        assertTrue(home.isInitialDataLoadSuccessful)

        val launch = api.fetchHomePageApis(HomePageApis.createWebGameLaunchRequest("AG")).await()
        assertEquals("https://game.example/ag", launch.webGameLaunchUiModel!!.gameLaunchUrl)
        // requestInfo decrypts the last body sent to that path, so this checks the platform the
        // app put in the request data.
        assertEquals("AG", server.requestInfo("jxf/v1/game/enter").getJSONObject("data").getString("platform"))

        // Only the call order matters here: the transfer switch must be asked before the transfer
        // is made, and no other transfer path may be hit.
        runUntilComplete(HomePageApis.createStartWebGameUrlAndTransferBalanceRequest("AG", "1", "AGT"))
        assertEquals(
            listOf("/jxf/gameTransfer/getTransferSwitch", "/jxf/gameTransfer/transferGame"),
            server.paths().filter { it.startsWith("/jxf/gameTransfer") },
        )

        val favourite = api.fetchHomePageApis(
            HomePageApis.createWebGameFavoriteActionRequest(true, "platform", platformId = "AG")
        ).await()
        // The save-collect answer is a plain string; the resulting action code is expected to be
        // 1.
        assertEquals(1, favourite.webGameFavoritesUiModel!!.webGameFavoritesAction)

        val message = api.fetchHomePageApis(HomePageApis.createMessageCenterRequest(7)).await()
        assertEquals("Welcome", message.messageCenter!!.title)
        // userstatus 0 in the answer must read as unread.
        assertFalse(message.messageCenter!!.hasRead())
    }

    @Test
    fun aFailedCallReachesOnErrorWithItsHttpStatus() {
        // With no answers, every path gets a 404 from AppServer.
        start(emptyMap())
        val userInfoError = runUntilComplete(HomePageApis.createUserInfoRequest())
        assertTrue(userInfoError!!.message!!.contains("404"))
    }

    /**
     * Collects the request's flow until its onComplete has run, then stops collecting (the
     * home-page flows stay open for later cache updates). Returns the error given to onError.
     */
    private fun runUntilComplete(request: IHomePageRequest): SdkException? {
        // Assigned from the onError callback and returned once collection stops.
        var error: SdkException? = null
        runBlocking {
            withTimeout(10_000) {
                val done = CompletableDeferred<Unit>()
                // Collection runs as a child coroutine because runBlocking waits for all its
                // children and the flow never completes; cancelling it after onComplete lets
                // runBlocking return. withTimeout fails the test if onComplete never comes.
                val collecting = launch {
                    QYApp.serviceLocator.fetchHomePageApis(
                        request, onComplete = { done.complete(Unit) }, onError = { error = it }
                    ).collect { }
                }
                done.await()
                collecting.cancel()
            }
        }
        return error
    }
}
