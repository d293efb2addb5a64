/*
 * Drives PollingHandler on the Robolectric main looper: a fake LifecycleOwner stays RESUMED,
 * pollers are registered per owner and tag through the builder, and virtual time moves in whole
 * seconds while the test counts ticks. The first test pins the delay and period and shows that
 * pause holds ticks while keeping the tag. The second shows that a tick can cancel its own poller
 * and that destroying the owner stops the rest.
 */
package com.norvonor.runtime

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norvonor.runtime.components.looper.PollingHandler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/**
 * The pollers the sport screens build for their markets, balance and bet-info refreshes.
 */
@RunWith(AndroidJUnit4::class)
class PollingHandlerTest {

    /**
     * createUnsafe skips the main-thread check, so the tests can set the lifecycle state directly.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply {
            currentState = Lifecycle.State.RESUMED
        }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Runs the main-looper tasks due within that much virtual time.
     */
    private fun advance(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    @Test
    fun ticksAfterTheInitialDelayThenEveryPeriod_pauseAndResumeStopAndRestartIt() {
        val handler = PollingHandler()
        val owner = Owner()
        var ticks = 0
        // The counts below show the first tick at 5 s and then one every 10 s: none at 4 s, one at
        // 5 s, and by 25 s ticks at 15 and 25 s make three.
        handler.newBuilder(owner, "markets").accept { ticks++ }.period(10, 5, TimeUnit.SECONDS).start()

        advance(4)
        assertEquals(0, ticks)
        advance(1)
        assertEquals(1, ticks)
        advance(20)
        assertEquals(3, ticks)

        handler.pause(owner, "markets")
        assertTrue(handler.isPaused(owner, "markets"))
        assertTrue(handler.containsTag("markets"))
        // While paused, 30 s pass with no tick, yet the tag stays registered.
        advance(30)
        assertEquals(3, ticks)

        handler.resume(owner, "markets")
        assertFalse(handler.isPaused(owner, "markets"))
        // Only one tick runs in the 10 s after resume, so resuming does not add an extra tick.
        advance(10)
        assertEquals(4, ticks)
    }

    @Test
    fun aTickCanCancelItsOwnPoller_andADestroyedOwnerCancelsTheRest() {
        val handler = PollingHandler()
        val owner = Owner()
        var balanceFetches = 0
        // The two-second poller counts two ticks; on its third it cancels itself, and within 10 s
        // it must then be gone.
        handler.newBuilder(owner, "balance").accept {
            if (balanceFetches < 2) balanceFetches++ else handler.cancel(owner, "balance")
        }.period(2, 0, TimeUnit.SECONDS).start()
        var betInfoTicks = 0
        handler.newBuilder(owner, "betInfo").accept { betInfoTicks++ }.period(3, 0, TimeUnit.SECONDS).start()

        advance(10)
        assertEquals(2, balanceFetches)
        assertFalse(handler.containsTag("balance"))

        // Moving the registry to DESTROYED dispatches the destroy event to the owner's observers,
        // after which betInfo must neither tick nor stay registered.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        val ticksAtDestroy = betInfoTicks
        advance(30)
        assertEquals(ticksAtDestroy, betInfoTicks)
        assertFalse(handler.containsTag("betInfo"))
    }
}
