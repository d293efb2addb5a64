package com.norvonor.runtime.components.looper

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Runs actions again and again on the main thread, one poller per (owner, tag). A poller can be
 * paused and resumed, and is cancelled with its owner when the owner is a LifecycleOwner that is
 * destroyed.
 */
class PollingHandler {

    private val handler = Handler(Looper.getMainLooper())
    private val pollers = LinkedHashMap<Key, Poller>()

    fun newBuilder(owner: Any, tag: String): Builder = Builder(owner, tag)

    fun containsTag(tag: String): Boolean = synchronized(pollers) { pollers.keys.any { it.tag == tag } }

    fun isPaused(owner: Any, tag: String): Boolean =
        synchronized(pollers) { pollers[Key(owner, tag)]?.paused == true }

    fun pause(owner: Any, tag: String) {
        synchronized(pollers) { pollers[Key(owner, tag)] }?.let {
            it.paused = true
            handler.removeCallbacks(it)
        }
    }

    /** Pauses every poller of [owner]. */
    fun pause(owner: Any) {
        synchronized(pollers) { pollers.keys.filter { it.owner.get() === owner }.map { it.tag } }.forEach { pause(owner, it) }
    }

    /** Starts a paused poller again; its next tick comes one period later. */

    fun resume(owner: Any, tag: String) {
        synchronized(pollers) { pollers[Key(owner, tag)] }?.takeIf { it.paused }?.let {
            it.paused = false
            handler.removeCallbacks(it)
            handler.postDelayed(it, it.periodMillis)
        }
    }

    fun cancel(owner: Any, tag: String) {
        synchronized(pollers) { pollers.remove(Key(owner, tag)) }?.let { handler.removeCallbacks(it) }
    }

    fun cancelAll() {
        synchronized(pollers) { pollers.clear() }
        handler.removeCallbacksAndMessages(null)
    }

    private fun cancelOwner(owner: Any) {
        synchronized(pollers) {
            pollers.entries.filter { it.key.owner.get() === owner }.onEach { pollers.remove(it.key) }
        }.forEach { handler.removeCallbacks(it.value) }
    }

    inner class Builder internal constructor(private val owner: Any, private val tag: String) {
        private var action: () -> Unit = {}
        private var periodMillis = 0L
        private var initialDelayMillis = 0L

        fun accept(action: () -> Unit): Builder = apply { this.action = action }

        fun period(period: Long, initialDelay: Long, unit: TimeUnit): Builder = apply {
            periodMillis = unit.toMillis(period)
            initialDelayMillis = unit.toMillis(initialDelay)
        }

        /** Replaces any poller of the same owner and tag; the first tick comes after the initial delay. */
        fun start() {
            cancel(owner, tag)
            val poller = Poller(action, periodMillis)
            synchronized(pollers) { pollers[Key(owner, tag)] = poller }
            (owner as? LifecycleOwner)?.lifecycle?.let { lifecycle ->
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    cancel(owner, tag)
                    return
                }
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
                        cancelOwner(owner)
                    }
                })
            }
            handler.postDelayed(poller, initialDelayMillis)
        }
    }

    private inner class Poller(private val action: () -> Unit, val periodMillis: Long) : Runnable {
        @Volatile
        var paused = false

        override fun run() {
            if (paused || synchronized(pollers) { this !in pollers.values }) return
            action()
            if (!paused && synchronized(pollers) { this in pollers.values }) {
                handler.postDelayed(this, periodMillis)
            }
        }
    }

    /** Owner compared by identity and held weakly, so a finished screen is not kept. */
    private class Key(owner: Any, val tag: String) {
        val owner = WeakReference(owner)
        private val hash = System.identityHashCode(owner) * 31 + tag.hashCode()

        override fun equals(other: Any?): Boolean =
            other is Key && other.tag == tag && other.owner.get() === owner.get()

        override fun hashCode(): Int = hash
    }

    companion object {
        private val sharedInstance by lazy { PollingHandler() }

        @JvmStatic
        fun getInstance(): PollingHandler = sharedInstance
    }
}
