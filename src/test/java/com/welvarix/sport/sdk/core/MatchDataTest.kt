package com.welvarix.sport.sdk.core

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Match analysis data, timing, expert picks and live-stream URLs. */
@RunWith(AndroidJUnit4::class)
class MatchDataTest {

    private lateinit var env: SdkTestEnvironment

    @Before
    fun setUp() {
        env = SdkTestEnvironment().start()
    }

    @After
    fun tearDown() = env.stop()

    @Test
    fun liveStreamUrlsComeFromTheAppServer() {
        env.enqueueJson(
            """{"code":"10000","data":{"videoList":[{"1001":{"type":"hd","defaultUrl":"https://v.example/1001.flv",
               "primary":"https://v.example/1001p.flv","playStatus":1}}]}}"""
        )

        val urls = env.await {
            App.serviceLocator.fetchLiveStreamingUrls(
                PlatformIdentifier.APP, LiveStreamingUrlsRequest(env.baseUrl().trimEnd('/'))
            ).first()
        }!!

        assertEquals("/api/sport/v2/liveBroadcast", env.takeRequest().path)
        val info = urls.videoList!!.single()["1001"]!!
        assertEquals(
            "https://v.example/1001.flv",
            info.getPushUrl(PlatformIdentifier.APP, LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol.FLV)
        )
    }
}
