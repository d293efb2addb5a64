/*
 * Posts timed comment items onto RxBus as the player position reaches each item's time. Items are
 * kept sorted by timeSec, and currentIndex points at the next item not yet posted; a binary search
 * sets it from any position. scheduleNext arms one RxJava timer for the gap to that item, and
 * onTick posts the item and arms the next timer, forming a chain that continues only while the
 * player reports playing. setDanmakuList only moves the index, so restart or seekTo must be called
 * to start the chain.
 */
package com.live.shuoqiudi.utils

import com.hwangjr.rxbus.RxBus
import com.live.shuoqiudi.entity.DanmakuItem
import com.live.shuoqiudi.event.EventChatMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.TimeUnit

class DanmakuScheduler(
    private val player: PlayerBridge
) {

    interface PlayerBridge {
        fun isPlaying(): Boolean
        fun getPositionMs(): Long
    }

    /**
     * Setting a new timer disposes the previous one, so at most one is pending, and set(null)
     * cancels it.
     */
    private val disposable = SerialDisposable()
    private var danmakuItems: List<DanmakuItem> = emptyList()
    private var currentIndex = 0

    fun setDanmakuList(items: List<DanmakuItem>?) {
        // Sorting is needed for the binary search and for in-order posting; a null list is treated
        // as empty.
        danmakuItems = (items ?: emptyList()).sortedBy { it.timeSec }
        updateIndexForPosition(player.getPositionMs())
    }

    fun restart() {
        disposable.set(null)
        updateIndexForPosition(player.getPositionMs())
        scheduleNext()
    }

    fun cancelScheduled() {
        disposable.set(null)
    }

    fun seekTo(newPositionMs: Long) {
        disposable.set(null)
        updateIndexForPosition(newPositionMs)
        // When paused only the index moves, and a later restart arms the timer.
        if (player.isPlaying()) {
            scheduleNext()
        }
    }

    fun reset() {
        // This cancels any pending timer, like cancelScheduled. A timer set afterwards runs
        // normally.
        disposable.set(null)
        danmakuItems = emptyList()
        currentIndex = 0
    }

    // Index of the first item whose time is not before the given position
    private fun updateIndexForPosition(positionMs: Long) {
        // Truncates to whole seconds, so 2999 ms gives 2, and negative positions clamp to 0.
        val positionSec = (positionMs / 1000).coerceAtLeast(0).toInt()
        var left = 0
        var right = danmakuItems.size

        while (left < right) {
            // The unsigned shift takes the midpoint without overflowing the sum.
            val mid = (left + right) ushr 1
            if (danmakuItems[mid].timeSec < positionSec) {
                left = mid + 1
            } else {
                right = mid
            }
        }

        // For times [1, 3, 3, 5] at 3500 ms the search gives index 1, so both items at 3 s are
        // still due.
        currentIndex = left
    }

    private fun scheduleNext() {
        if (!player.isPlaying()) return

        if (currentIndex >= danmakuItems.size) return

        val currentPositionMs = player.getPositionMs()
        val nextTimeMs = danmakuItems[currentIndex].timeSec * 1000L
        // An item whose time has already passed gets a zero delay and fires at once.
        val delayMs = (nextTimeMs - currentPositionMs).coerceAtLeast(0)

        disposable.set(
            Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Runs on the main thread because the timer's output is moved there.
                        onTick()
                    },
                    { }
                )
        )
    }

    private fun onTick() {
        // A tick that finds playback paused ends the chain without arming another timer.
        if (!player.isPlaying()) return

        val nowMs = player.getPositionMs()

        if (currentIndex < danmakuItems.size) {
            val item = danmakuItems[currentIndex]
            val itemTimeMs = item.timeSec * 1000L

            // Allows the item to be up to 500 ms ahead; otherwise the index stays and scheduleNext
            // waits out the remaining gap.
            if (itemTimeMs <= nowMs + 500) {
                postDanmaku(item)
                currentIndex++
            }
        }

        scheduleNext()
    }

    private fun postDanmaku(item: DanmakuItem) {
        // The item's content and color go onto the bus as a chat message event.
        RxBus.get().post(
            EventChatMessage(
                item.content,
                item.color,
                true
            )
        )
    }
}
