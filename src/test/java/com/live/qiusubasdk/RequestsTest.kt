/*
 * Checks that Requests.initServiceApi skips the movie.json that fails (under /gone), takes its
 * domain from the next one and checks it with reqType 021. Only then are posters fetched with
 * reqType 028.
 */
package com.live.qiusubasdk

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.live.qiusubasdk.remote.retrofit.Requests
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RequestsTest {
    private val api = MovieServer()

    @After
    fun tearDown() = api.shutdown()

    @Test
    fun domainDiscoverySkipsAFailingConfigAndUsesTheCheckedDomain() = runBlocking {
        api.answers["028"] = """{"code":0,"list":[${api.media(1, "海报一")}]}"""
        Requests.movieJsonUrls = listOf(api.url("/gone/movie.json"), api.url("/main/movie.json"))

        assertNull(Requests.initServiceApi())
        val posters = Requests.getPoster()

        assertEquals("海报一", posters.list.single().Title)
        // The order proves it: both configs, then the 021 check, then the 028 poster call on that
        // domain.
        assertEquals(
            listOf("/gone/movie.json", "/main/movie.json", "/moive-api/req-get.html?reqType=021", "/moive-api/req-get.html?reqType=028"),
            api.requests.map { it.path }
        )
    }
}
