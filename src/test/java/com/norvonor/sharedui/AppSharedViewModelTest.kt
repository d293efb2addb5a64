package com.norvonor.sharedui

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.runtime.AppServer
import com.norvonor.runtime.BR
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.bindables.BindingViewModel
import com.norvonor.runtime.components.bindables.asPrecisePollingBindingProperty
import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import com.norvonor.sharedui.vm.AppSharedViewModel_Factory
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/**
 * The shared balance the screens bind (AppSharedViewModel, built as its Hilt factory builds it)
 * and the polling delegate that keeps home-page data such as the balance fresh while its page is
 * visible.
 */
@RunWith(AndroidJUnit4::class)
class AppSharedViewModelTest {

    private val server = AppServer(
        ConcurrentHashMap(
            mapOf(
                "jxf/v4/getUserInfo" to """{"loginname":"player1","credit_str":"88.50","totalAmount":"120.75"}""",
                "jxf/v1/getTotalBalance" to """{"sum":1.0,"credit":10.0}""",
            )
        )
    )

    private lateinit var sdk: SdkTestEnvironment

    @Before
    fun start() {
        sdk = server.startApp()
        App.get().updateLoginState(true)
    }

    @After
    fun stop() {
        server.server.shutdown()
        sdk.stop()
    }

    /** Waits (in real time, idling the main looper) until [condition] holds, at most 10 s. */
    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun fetchingTheTotalBalanceUpdatesTheBoundBalance() {
        val model = AppSharedViewModel_Factory.newInstance()
        val changed = mutableListOf<Int>()
        model.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changed += propertyId
            }
        })

        model.fetchUserTotalBalance()
        awaitUntil { model.userBalance == "120.75" && !model.userBalanceLoading }

        assertTrue(BR.userBalance in changed)
        assertTrue(BR.userBalanceLoading in changed)
        assertEquals("/jxf/v4/getUserInfo", server.paths().single())
    }

    /** A page model polling the balance, as the home page's model polls its data. */
    class BalancePage(scope: CoroutineScope) : BindingViewModel() {
        val visible = MutableStateFlow(true)

        @get:Bindable
        val uimodel: HomePageUiModel? by QYApp.serviceLocator
            .fetchHomePageApis(HomePageApis.createUserBalanceRequest())
            .asPrecisePollingBindingProperty(scope, visible, 300L)
    }

    @Test
    fun pollingRefreshesTheBalanceWhileThePageIsVisibleAndStopsWhenHidden() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            val page = BalancePage(scope)
            awaitUntil { page.uimodel?.centerWallet == "1.0" }

            server.answers["jxf/v1/getTotalBalance"] = """{"sum":2.5,"credit":10.0}"""
            awaitUntil { page.uimodel?.centerWallet == "2.5" }

            // A poll already under way when the page hides may still arrive; none starts after.
            page.visible.value = false
            Thread.sleep(1_000)
            val requestsWhenHidden = server.paths().size
            Thread.sleep(1_500)
            assertEquals(requestsWhenHidden, server.paths().size)
            assertFalse(server.paths().any { it != "/jxf/v1/getTotalBalance" })
        } finally {
            scope.cancel()
        }
    }
}
