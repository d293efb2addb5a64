/*
 * Checks preference, favourite, search and announcement calls through the service locator, plus
 * how per-user data behaves across logout. Every test starts a fresh test environment and saves an
 * FB authorization code before it runs. Most tests queue one reply, wait on the first flow value
 * and check the recorded request path. Favourites are checked in the app data source, and the
 * user-data test reads and writes the preferences store directly.
 */
package com.welvarix.sport.sdk.core

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.UserPreferenceRequest
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import com.welvarix.sport.sdk.core.testing.events
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest as FBAnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest as FBEventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.FavouriteRequest as FBFavouriteRequest

/** User preferences, favourites, search and announcements. */
@RunWith(AndroidJUnit4::class)
class PreferencesTest {

    private lateinit var env: SdkTestEnvironment

    @Before
    fun setUp() {
        env = SdkTestEnvironment().start()
        // Saved before every test, so each FB call here runs with an authorization code.
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.FB, "fb-token")
    }

    @After
    fun tearDown() = env.stop()

    @Test
    fun fbPreferencesAreReadAndTheirSportsKept() {
        env.enqueueJson("""{"data":{"bo":1,"boc":0,"co":1,"pbc":0,"pco":0,"sss":[1,3,5],"st":1,"wt":null,"ct":null,"cis":null},"code":0}""")

        val preference = env.await { App.serviceLocator.fetchUserPreference(PlatformIdentifier.FB).first() }

        // The list of sport ids in `sss` is kept in its given order.
        assertEquals(listOf(1, 3, 5), preference.platform.fb!!.userPreferenceResponse!!.sss)
        assertEquals("/v1/merchant/detail", env.takeRequest().path)
        // After the preference fetch, the data source reports that it holds headers for FB.
        assertTrue(App.appDataSource.checkIfHasHeaders(PlatformIdentifier.FB))
    }

    @Test
    fun fbFavouritesAreKeptPerSportAndRemovedAgain() {
        val apis = App.serviceLocator
        // The test queues no server reply for these calls and reads the result back from the app
        // data source.
        env.await { apis.addOrRemoveFavoriteMatch(PlatformIdentifier.FB, FBFavouriteRequest.createAddOrRemoveMatchRequest(true, "1", "9001")).first() }
        env.await { apis.addOrRemoveFavoriteMatch(PlatformIdentifier.FB, FBFavouriteRequest.createAddOrRemoveMatchRequest(true, "1", "9002")).first() }
        // Adding "9001" and then "9002" under sport "1" keeps both, in the order they were added.
        assertEquals(listOf("9001", "9002"), App.appDataSource.getFavouriteEvent(PlatformIdentifier.FB)!!.sportList.single { it.id == "1" }.eventIdList)

        env.await { apis.addOrRemoveFavoriteMatch(PlatformIdentifier.FB, FBFavouriteRequest.createAddOrRemoveMatchRequest(false, "1", "9001")).first() }

        // Removing "9001" leaves only "9002" in sport "1".
        assertEquals(listOf("9002"), App.appDataSource.getFavouriteEvent(PlatformIdentifier.FB)!!.sportList.single { it.id == "1" }.eventIdList)
        // A blank event id (" ") makes the flow emit a validation message, which the test expects
        // in place of a result.
        assertEquals("eventId不能为空", env.await {
            apis.addOrRemoveFavoriteMatch(PlatformIdentifier.FB, FBFavouriteRequest.createAddOrRemoveMatchRequest(true, "1", " ")).first()
        })
    }

    @Test
    fun fbSearchFindsMatchesByKeyword() {
        env.enqueueJson(
            """{"data":[{"id":9001,"sid":1,"ty":2,"ms":4,"bt":1767225600000,"ne":0,"tms":1,
               "lg":{"id":77,"na":"英超","lurl":null,"hot":true,"rnm":"英格兰"},
               "ts":[{"id":1,"na":"阿森纳","lurl":null},{"id":2,"na":"切尔西","lurl":null}],"mg":[]}],"code":0}"""
        )

        val result = env.await {
            App.serviceLocator.fetchEventsBySearch(PlatformIdentifier.FB, FBEventsBySearchRequest.createEventsBySearchRequest("阿森纳", false)).first()
        }

        // `events()` comes from the testing helpers; the one match found gives its first team as
        // the home team.
        assertEquals(listOf("阿森纳"), result.items.events().map { it.homeTeamName })
        assertEquals("/v1/match/queryMatchByRecommend", env.takeRequest().path)
    }

    @Test
    fun fbAnnouncementsArePaged() {
        env.enqueueJson(
            """{"data":{"current":1,"size":50,"total":2,"records":[
               {"id":"a1","ti":"维护通知","co":"今晚维护","pt":1767225600000},
               {"id":"a2","ti":"活动","co":"新活动上线","pt":1767312000000}]},"code":0}"""
        )

        val announcements = env.await {
            App.serviceLocator.fetchAnnouncementList(PlatformIdentifier.FB, FBAnnouncementRequest.createAnnouncementRequest(false, 1)).first()
        }

        // Announcements are grouped, so the groups are flattened before the contents are compared.
        val contents = announcements.detail.orEmpty().flatMap { it.detail }.map { it.content }
        assertTrue(contents.toString(), contents.containsAll(listOf("今晚维护", "新活动上线")))
        assertEquals("/v1/bulletin/listPage", env.takeRequest().path)
    }

    @Test
    fun aPlatformWithoutAnnouncementsIsRefusedByName() {
        try {
            env.await {
                // No `.first()` is called: the exception is thrown when the request is made,
                // before any flow is collected.
                App.serviceLocator.fetchAnnouncementList(PlatformIdentifier.BTI, FBAnnouncementRequest.createAnnouncementRequest(false, 1))
            }
            fail("BTI has no announcements")
        } catch (expected: IllegalArgumentException) {
            assertEquals("Request type could not be matched: fetchAnnouncementList (BTI)", expected.message)
        }
    }

    @Test
    fun userDataClearedJustBeforeLogoutIsTheDepartingUsers() {
        // A "note" written as guest and then as alice shows which user's store is being read or
        // cleared.
        val prefs = App.dataStoreUserPreferences
        fun logInAsAlice() {
            // The login reply is queued encrypted, unlike the plain JSON replies elsewhere in this
            // file.
            env.enqueueEncrypted("""{"code":"10000","data":{"token":"tok-1","loginName":"alice"}}""")
            env.await { App.internalApis!!.login(ProductIdentifier.JXF, "alice", "secret", 1, null).first() }
        }
        env.await { prefs.putString("note", "guest's") }
        logInAsAlice()
        env.await { prefs.putString("note", "alice's") }

        // as the betting module logs out: the SDK forgets the user at once
        prefs.clearAllUserData()
        App.appDataSource.logout()

        logInAsAlice()
        // Polls every 20 ms until alice's note is gone, showing the clear reached alice's data and
        // not the guest's.
        env.await { while (prefs.getString("note") == "alice's") delay(20) }
        App.appDataSource.logout()
        // After the second logout the guest's note "guest's" is still there, since only alice's
        // data was cleared.
        assertEquals("guest's", env.await { prefs.getString("note") })
    }

    @Test
    fun obPreferenceIsSentToTheServer() {
        App.appDataSource.saveAuthorizationCode(PlatformIdentifier.OB, "ob-token")
        env.enqueueJson("""{"code":"0000000","msg":"ok","ts":1,"data":true}""")

        val saved = env.await {
            // The request's 2 and "EU" are sent as `userBetPrefer` and `userMarketPrefer`.
            App.serviceLocator.updateUserPreference(PlatformIdentifier.OB, 1, UserPreferenceRequest(2, "EU")).first()
        }

        // The reply's `data: true` becomes the flow's value.
        assertTrue(saved)
        val request = env.takeRequest()
        assertEquals("/yewu12/user/setUserPreference", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"userBetPrefer\":2") && body.contains("\"userMarketPrefer\":\"EU\""))
    }
}
