package com.live.shuoqiudi.http

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DohWebViewClientTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun pageLoadGoesToTheResolvedAddressAndFollowsTheRedirect() {
        // the resolver hands out IPv4 addresses only
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // a relative Location keeps the host but not the port, so the server names it whole
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "http://localhost:${server.port}/match/7/live"))
        // This is the page the redirect leads to; its Content-Type must come back split into the
        // mimeType text/html and the encoding utf-8.
        server.enqueue(MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<p>live</p>"))
        val url = Uri.parse("http://localhost:${server.port}/match/7")
        // A plain main-frame GET that is not itself a redirect, so the client treats it as a fresh
        // page load.
        val request = object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf("Accept" to "text/html")
        }

        // The !! fails the test at once if the client declines the request and returns null.
        val response = DohWebViewClient().shouldInterceptRequest(WebView(ApplicationProvider.getApplicationContext()), request)!!

        assertEquals("text/html", response.mimeType)
        assertEquals("utf-8", response.encoding)
        assertEquals(200, response.statusCode)
        assertEquals("<p>live</p>", response.data.bufferedReader().readText())
        // takeRequest yields requests in the order they arrived: first the page asked for, then
        // the redirect target.
        assertEquals("/match/7", server.takeRequest().path)
        assertEquals("/match/7/live", server.takeRequest().path)
    }

    @Test
    fun redirectLoopIsHandedBackToTheWebViewAfterTwentyHops() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // every hop redirects back to the page itself
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setResponseCode(302).setHeader("Location", "http://localhost:${server.port}/match/7")
        }
        val url = Uri.parse("http://localhost:${server.port}/match/7")
        val request = object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf("Accept" to "text/html")
        }

        // followed as far as HttpURLConnection follows (20 follow-ups), then the WebView loads it itself
        assertNull(DohWebViewClient().shouldInterceptRequest(WebView(ApplicationProvider.getApplicationContext()), request))
        assertEquals(21, server.requestCount)
    }
}
