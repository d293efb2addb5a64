package com.norvonor.runtime.components.looper

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.IdentityHashMap

/**
 * A main-thread Handler that does not keep what it runs alive on its own: the queue holds only
 * weak references, and this object holds the posted runnables until they run or are removed. Once
 * the owner drops this handler, pending runnables are no longer reachable and never run.
 */
class WeakHandler @JvmOverloads constructor(looper: Looper = Looper.getMainLooper()) {

    private val handler = Handler(looper)

    /** The posted runnables, each with the weak wrapper that the queue holds. */
    private val pending: MutableMap<Runnable, WeakRunnable> =
        Collections.synchronizedMap(IdentityHashMap())

    fun post(runnable: Runnable): Boolean = handler.post(wrap(runnable))

    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean =
        handler.postDelayed(wrap(runnable), delayMillis)

    fun removeCallbacks(runnable: Runnable) {
        pending.remove(runnable)?.let { handler.removeCallbacks(it) }
    }

    /** With a null token every pending runnable and message is dropped. */
    fun removeCallbacksAndMessages(token: Any?) {
        if (token == null) pending.clear()
        handler.removeCallbacksAndMessages(token)
    }

    private fun wrap(runnable: Runnable): WeakRunnable = synchronized(pending) {
        val weak = pending.getOrPut(runnable) { WeakRunnable(WeakReference(runnable), WeakReference(this)) }
        weak.postings++
        weak
    }

    private class WeakRunnable(
        private val target: WeakReference<Runnable>,
        private val owner: WeakReference<WeakHandler>,
    ) : Runnable {
        /** How many postings of this wrapper are still queued; guarded by the owner's pending map. */
        var postings = 0

        override fun run() {
            val runnable = target.get() ?: return
            val pending = owner.get()?.pending
            if (pending != null) synchronized(pending) {
                if (--postings <= 0 && pending[runnable] === this) pending.remove(runnable)
            }
            runnable.run()
        }
    }
}
