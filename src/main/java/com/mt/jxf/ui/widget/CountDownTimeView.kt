package com.mt.jxf.ui.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The recharge countdown: CountDownView's ring and label, driven from outside by the seconds left
 * of the 20 s wait instead of its own timer.
 */
class CountDownTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CountDownView(context, attrs) {

    override fun setText(text: String) {
        super.setText(text)
        invalidate()
    }

    fun updateProgress(remainingSeconds: Long) {
        setProgress(360f * remainingSeconds.coerceIn(0L, TOTAL_SECONDS) / TOTAL_SECONDS)
        invalidate()
    }

    companion object {
        private const val TOTAL_SECONDS = 20L
    }
}
