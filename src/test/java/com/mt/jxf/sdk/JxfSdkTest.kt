package com.mt.jxf.sdk

import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.gson.Gson
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.await
import com.mt.jxf.core.net.utils.AESUtil
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.TotalBalanceRequest
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import java.net.URLDecoder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The host starts the betting module with JxfSdk.init: the sport SDK is set up at the betting
 * server the module has stored (ApiUtils' main API URL), and the module's own encrypted API then
 * answers from there.
 */
@RunWith(AndroidJUnit4::class)
class JxfSdkTest {

    // The sport SDK's App as the host's Hilt component builds it, at a MockWebServer.
    private val env = SdkTestEnvironment(ProductIdentifier.JXF).start()

    @After
    fun tearDown() = env.stop()

    @Test
    fun initSetsUpTheSportSdkAtTheStoredServer_andTheBettingApiAnswersFromIt() {
        val app = env.application
        // What the host has before the module starts: WorkManager (its startup provider) and
        // the module's stored server.
        if (runCatching { WorkManager.getInstance(app) }.isFailure) {
            WorkManager.initialize(app, Configuration.Builder().build())
        }
        KeyValueUtils.init(app, KeyValueType.ALL, "jxf_mmkv")
        ApiUtils.setRemoteMainApiUrl(env.baseUrl())
        ApiUtils.setAliDomains(listOf(env.server.hostName))
        App.setBaseUrl(BaseUrlType.PRODUCT, "https://other.example/")

        var result: Throwable? = Throwable("not called")
        JxfSdk.init(app) { result = it }

        assertNull(result)
        assertTrue(JxfSdk.isRunAsSdk())
        assertEquals(env.baseUrl(), App.getBaseUrl(BaseUrlType.PRODUCT))

        val answer = """{"code":"10000","message":"ok","data":{"sum":120.5,"totalMoney":100.0,"creditMoney":100.0,"gameMoney":20.5,"lockMoney":0.0}}"""
        env.route("/jxf/v1/getTotalBalance", Gson().toJson(mapOf("responseData" to AESUtil.getInstance().encryptDefault(answer))))
        val balance = env.await { AccountRepository.getInstance().getMainAccountBalance(TotalBalanceRequest("1")).await() }

        assertEquals(120.5f, balance.sum)
        assertEquals(20.5f, balance.gameMoney)
        val request = generateSequence { env.server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }
            .last { it.path == "/jxf/v1/getTotalBalance" }
        val sent = JSONObject(AESUtil.getInstance().decryptDefault(
            URLDecoder.decode(request.body.readUtf8().substringAfter("requestData="), "UTF-8")))
        assertEquals("jxf", sent.getString("product"))
        assertEquals("1", sent.getJSONObject("data").getString("operationType"))
    }
}
