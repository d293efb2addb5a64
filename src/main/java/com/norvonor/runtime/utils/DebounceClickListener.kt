/*
 * Click listener that runs its block only when more than the interval has passed since the last
 * accepted click; clicks in between are ignored.
 */
package com.norvonor.runtime.utils

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
open class DebounceClickListener(
    private val interval: Long,
    private val unit: TimeUnit,
    private var block: (View) -> Unit
) : View.OnClickListener {

    /**
     * A start value of 0 lets the first click through.
     */
    private var lastTime: Long = 0

    constructor(interval: Long, block: (View) -> Unit) : this(interval, TimeUnit.MILLISECONDS, block)

    constructor(block: (View) -> Unit) : this(500L, TimeUnit.MILLISECONDS, block)

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict: with 500 ms and an accepted click at 1000, clicks at 1400 and
        // 1500 are ignored and one at 1501 runs.
        if (currentTime - lastTime > unit.toMillis(interval)) {
            lastTime = currentTime
            block.invoke(v)
        }
    }
}
