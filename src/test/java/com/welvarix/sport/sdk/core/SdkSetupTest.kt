package com.welvarix.sport.sdk.core

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import java.io.File
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The SDK as the app's start sets it up (JxfSdk.init: App.setupSportSDK for the betting product),
 * and the server base URLs it keeps across processes.
 */
@RunWith(AndroidJUnit4::class)
class SdkSetupTest {

    private lateinit var env: SdkTestEnvironment

    @Before
    fun setUp() {
        env = SdkTestEnvironment().start()
    }

    @After
    fun tearDown() = env.stop()

    @Test
    fun setupTakesTheProductAndEveryPlatformsTransformers() {
        assertEquals(ProductIdentifier.JXF, App.productIdentifier)
        for (platform in listOf(PlatformIdentifier.OB, PlatformIdentifier.FB, PlatformIdentifier.BTI, PlatformIdentifier.IM_CRAWLER)) {
            assertTrue("$platform", TransformerRegistry.isRegistered(platform, "fetchEventsAndMarkets"))
        }
    }

    @Test
    fun baseUrlsAreKeptAndRestoredInTheNextProcess() {
        App.setBaseUrl(BaseUrlType.OB, "https://ob.example/api")

        env.restartProcess()

        assertEquals("https://ob.example/api/", App.getBaseUrl(BaseUrlType.OB))
        assertEquals(env.baseUrl(), App.getBaseUrl(BaseUrlType.PRODUCT))
    }

    @Test
    fun dailyCleanupKeepsTheIndexOfYesterdaysCachedResponses() {
        // A response cached yesterday: its store file and its entry in the API cache map.
        val key = "fb_markets_9001_false_${LocalDate.now().minusDays(1)}.json"
        val dir = File(env.application.filesDir, ApiCacheManager.directoryName).apply { mkdirs() }
        File(dir, key).writeText("{}")
        File(dir, ApiCacheManager.fileName).writeText("""{"$key":"{}"}""")

        // The start's daily cleanup (ApiCacheManager.init) keeps files of today and yesterday.
        env.await { ApiCacheManager.deleteOldApiFiles(1L) }

        assertTrue(File(dir, key).exists())
        assertTrue(ApiCacheManager.apiCacheMap.containsKey(key))
    }
}
