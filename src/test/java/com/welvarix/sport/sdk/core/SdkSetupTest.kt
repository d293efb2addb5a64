package com.welvarix.sport.sdk.core

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.data.transformer.TransformerRegistry
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** App.setupSportSDK for a product, and the server base URLs it keeps across processes. */
@RunWith(AndroidJUnit4::class)
class SdkSetupTest {

    private lateinit var env: SdkTestEnvironment

    @Before
    fun setUp() {
        env = SdkTestEnvironment(ProductIdentifier.UED).start()
    }

    @After
    fun tearDown() = env.stop()

    @Test
    fun setupTakesTheProductItsServerAndEveryPlatformsTransformers() {
        assertEquals(ProductIdentifier.UED, App.productIdentifier)
        assertEquals(env.baseUrl(), App.getBaseUrl(BaseUrlType.PRODUCT))
        for (platform in listOf(PlatformIdentifier.OB, PlatformIdentifier.FB, PlatformIdentifier.BTI, PlatformIdentifier.IM_CRAWLER)) {
            assertTrue("$platform", TransformerRegistry.isRegistered(platform, "fetchEventsAndMarkets"))
        }
    }

    @Test
    fun baseUrlsAreKeptAndRestoredInTheNextProcess() {
        App.setBaseUrl(BaseUrlType.OB, "https://ob.example/api")
        val before = App.get()

        env.restartProcess()

        assertNotSame(before, App.get())
        assertEquals("https://ob.example/api/", App.getBaseUrl(BaseUrlType.OB))
        assertEquals(env.baseUrl(), App.getBaseUrl(BaseUrlType.PRODUCT))
    }
}
