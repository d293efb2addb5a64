package com.welvarix.sport.sdk.core

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.testing.SdkTestEnvironment
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Bet info, placing bets, betting slips and cash-out, balance. */
@RunWith(AndroidJUnit4::class)
class BettingTest {

    private lateinit var env: SdkTestEnvironment

    @Before
    fun setUp() {
        env = SdkTestEnvironment().start()
    }

    @After
    fun tearDown() = env.stop()

    @Test
    fun btiBalanceIsAskedOfTheAppServerForTheLoggedInUser() {
        App.appDataSource.saveUser(LoggedInUser(token = "tok-1", loginName = "alice"))
        env.enqueueEncrypted("""{"code":"10000","data":1234.5}""")

        val balance = env.await { App.serviceLocator.fetchUserBalance(PlatformIdentifier.BTI).first() }

        assertEquals(1234.5, balance, 0.0)
        assertEquals("/common/sport/sport/v1/getBalance?userName=alice", env.takeRequest().path)
    }
}
