/*
 * Runs the SDK's internal account calls against SdkTestEnvironment, which queues canned answers,
 * encrypted or plain JSON, and records the requests the calls send. Each test queues one answer,
 * awaits either the first emission or the whole flow, and then checks the emitted value, the
 * request path and what App.appDataSource kept. The expired-token and maintenance cases install
 * callbacks on App.get() and expect the flow to end with no value while the callback receives the
 * code and text. A fresh environment is started for every test and stopped after it.
 */
package com.welvarix.sport.sdk.core

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.entities.response.VerificationMethodResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The app server's account calls: third-party codes, login/logout/re-login, auth methods, headers, upload. */
@RunWith(AndroidJUnit4::class)
class AccountTest {

    private lateinit var env: SdkTestEnvironment

    @Before
    fun setUp() {
        env = SdkTestEnvironment().start()
    }

    @After
    fun tearDown() = env.stop()

    /**
     * A getter, so App.internalApis is read only after setUp has started the environment. It
     * throws if that is still null.
     */
    private val internalApis get() = App.internalApis!!

    @Test
    fun thirdPartyCodeFromAppServiceIsStoredWithThePlatformServer() {
        // The jwt becomes the platform's DEFAULT authorization code, and url its base URL, both
        // checked after the call.
        env.enqueueEncrypted(
            """{"code":"10000","data":{"jwt":"bti-jwt-1","url":"${env.baseUrl()}bti/","img_address":"img"}}"""
        )

        val emitted = env.await {
            internalApis.fetchThirdPartyAuthorizationCodeFromAppService(PlatformIdentifier.BTI).first()
        }

        assertEquals("bti-jwt-1", emitted)
        assertEquals("/common/sport/sport/v1/getAuth", env.takeRequest().path)
        assertEquals("bti-jwt-1", App.appDataSource.getAuthorizationCode(PlatformIdentifier.BTI, TokenType.DEFAULT))
        assertEquals("${env.baseUrl()}bti/", App.appDataSource.getBaseUrl(PlatformIdentifier.BTI))
    }

    @Test
    fun imCodeFetchedInPlaceKeepsTheIMServerItNames() {
        // The IM answer carries its code under token rather than jwt, and its own url.
        env.enqueueEncrypted("""{"code":"10000","data":{"url":"${env.baseUrl()}im/","token":"im-token-1"}}""")

        val token = env.await {
            // The sync variant returns the token directly instead of through a flow.
            internalApis.fetchThirdPartyAuthorizationCodeFromAppServiceSync(PlatformIdentifier.IM, TokenType.DEFAULT)
        }

        assertEquals("im-token-1", token)
        assertEquals("/common/sport/imsport/v1/login", env.takeRequest().path)
        assertEquals("im-token-1", App.appDataSource.getAuthorizationCode(PlatformIdentifier.IM, TokenType.DEFAULT))
        assertEquals("${env.baseUrl()}im/", App.appDataSource.getBaseUrl(PlatformIdentifier.IM))
    }

    @Test
    fun loginSendsEncryptedCredentialsAndKeepsTheUser() {
        env.enqueueEncrypted(
            """{"code":"10000","data":{"token":"tok-1","loginName":"alice","role":"member","validateCode":"v"}}"""
        )

        val user = env.await { internalApis.login(ProductIdentifier.JXF, "alice", "secret", 1, null).first() }

        assertEquals("tok-1", user.token)
        assertTrue(App.get().isLoggedIn)
        assertEquals("alice", App.appDataSource.loggedInUser?.loginName)
        val request = env.takeRequest()
        assertEquals("/common/sport/v1/login", request.path)
        val form = request.body.readUtf8()
        // The form field requestData holds URL-encoded ciphertext. substringAfter takes everything
        // after its first occurrence, which is URL-decoded and then decrypted with AESUtil.
        val sent = AESUtil.getInstance().decrypt(URLDecoder.decode(form.substringAfter("requestData="), "UTF-8"))
        // The plaintext is the failure message, and the check looks for the login name and
        // password as quoted JSON strings.
        assertTrue(sent, sent.contains("\"alice\"") && sent.contains("\"secret\""))
    }

    @Test
    fun logoutForgetsTheUserEvenWhenTheServerFails() {
        env.enqueueEncrypted("""{"code":"10000","data":{"token":"tok-1","loginName":"alice"}}""")
        env.await { internalApis.login(ProductIdentifier.JXF, "alice", "secret", 1, null).first() }
        // Queues an empty body with HTTP 500 for the logout call.
        env.enqueueJson("", code = 500)

        // The logout must throw SdkException. If the await returns instead, fail raises an
        // AssertionError, which this catch does not take, so the test fails.
        try {
            env.await { internalApis.logout(ProductIdentifier.JXF).toList() }
            fail("a failed logout call reports its error")
        } catch (expected: SdkException) {
        }

        // Local login state is cleared although the server call failed.
        assertFalse(App.get().isLoggedIn)
        assertNull(App.appDataSource.loggedInUser)
    }

    @Test
    fun expiredTokenAnswerAsksTheHostToLogInAgain() {
        // Captures the code and message the callback receives. It stays null if the callback never
        // runs.
        var asked: Pair<Int, String?>? = null
        App.get().reLoginCallback = { code, message -> asked = code to message }
        env.enqueueEncrypted("""{"code":"60000","message":"expired","data":null}""")

        val emitted = env.await { internalApis.fetchAuthenticationMethod().toList() }

        // The flow completes without emitting instead of throwing, and the callback gets the code.
        assertTrue(emitted.isEmpty())
        assertEquals(60000, asked?.first)
    }

    @Test
    fun expiredTokenOnTheHeaderConfigGivesTheHostTheServersReason() {
        var asked: Pair<Int, String?>? = null
        App.get().reLoginCallback = { code, message -> asked = code to message }
        env.enqueueEncrypted("""{"code":"60000","message":"expired","data":null}""")

        // Emissions are not checked here, only that the callback gets both the code and the
        // server's message.
        env.await { internalApis.fetchHeadersConfig(PlatformIdentifier.IM_CRAWLER).toList() }

        assertEquals(60000 to "expired", asked)
    }

    @Test
    fun authenticationMethodIsRead() {
        env.enqueueEncrypted("""{"code":"10000","data":{"validateSwitch":"2"}}""")

        val method = env.await { internalApis.fetchAuthenticationMethod().first() }

        // The string "2" in validateSwitch is read as the enum constant this assertion names.
        assertEquals(VerificationMethodResponse.NETEASE_CAPTCHA, method.validateSwitch)
        assertEquals("/common/sport/v1/authMethod", env.takeRequest().path)
    }

    @Test
    fun checkBeforeLoginHandsOnTheServersCaptchaId() {
        env.enqueueEncrypted("""{"code":"10000","data":{"flag":true,"captchaId":"cid-1"}}""")

        val check = env.await { internalApis.checkVerificationBeforeLogin().first() }

        // Compares flag and captchaId together as one Pair.
        assertEquals(true to "cid-1", check.flag to check.captchaId)
        assertEquals("/common/sport/v1/checkVerification", env.takeRequest().path)
    }

    @Test
    fun imCrawlerHeaderConfigIsFetchedAndSaved() {
        // The answer's data is an array holding one sport config with headers and bet-type
        // periods. The sport name is sent as non-ASCII text through the encryption.
        env.enqueueEncrypted(
            """{"code":"10000","data":[{"sportId":1,"sportName":"足球",
               "headers":{"x-oddstemp":3,"x-oddstempbettype":4,"x-platform":5},
               "betTypePeriods":{"Periods":[1,2],"BetTypes":[1]}}]}"""
        )

        // Cast to List<*> because the emission is not typed as a list at this call. One config
        // entry is expected.
        val headers = env.await { internalApis.fetchHeadersConfig(PlatformIdentifier.IM_CRAWLER).first() } as List<*>

        assertEquals(1, headers.size)
        assertEquals("/common/sport/v1/im/events/getWebImSportConfig", env.takeRequest().path)
        assertTrue(App.appDataSource.checkIfHasHeaders(PlatformIdentifier.IM_CRAWLER))
    }

    @Test
    fun fileIsUploadedAsMultipart() {
        val file = File(env.application.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The upload answer is queued as plain JSON, not encrypted.
        env.enqueueJson("""{"code":"10000","data":"https://files.example/avatar.jpg"}""")

        env.await { internalApis.updateFile(file).first() }

        val request = env.takeRequest()
        assertEquals("/qy/v1/uploadFile", request.path)
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/"))
        assertTrue(request.body.readUtf8().contains("filename=\"avatar.jpg\""))
    }

    @Test
    fun anUploadSendsTheFileOnceInAForm() {
        val file = File(env.application.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        env.enqueueJson("""{"code":"10000","data":"https://files.example/avatar.jpg"}""")

        env.await { internalApis.updateFile(file).first() }

        val request = env.takeRequest()
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        // Counts occurrences by splitting: one occurrence of name="file" gives two parts, so the
        // count is 2 - 1 = 1.
        assertEquals(1, request.body.readUtf8().split("name=\"file\"").size - 1)
    }

    @Test
    fun maintenanceAnswerReportsItsWindowInsteadOfFailing() {
        var reported: Pair<PlatformIdentifier, String?>? = null
        // Records the platform and the window text the callback receives.
        App.get().catchUnderMaintenanceStatusCallback = { platform, time -> reported = platform to time }
        env.enqueueEncrypted(
            """{"code":"20006","message":"维护中 2026-01-01 00:00:00 至 2026-01-01 02:00:00","data":null}"""
        )

        val emitted = env.await { internalApis.fetchHeadersConfig(PlatformIdentifier.IM_CRAWLER).toList() }

        assertTrue(emitted.isEmpty())
        // The platform reported is APP, although the call was for IM_CRAWLER. The window is the
        // message's two timestamps joined by " - ", without the leading word or the word between
        // them.
        assertEquals(PlatformIdentifier.APP to "2026-01-01 00:00:00 - 2026-01-01 02:00:00", reported)
    }
}
