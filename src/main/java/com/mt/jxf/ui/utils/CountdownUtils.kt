package com.mt.jxf.ui.utils

import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Locale

/**
 * 倒计时工具：剩余时间显示为 HH:mm:ss
 */
object CountdownUtils {

    private const val SECOND = 1000L

    fun formatRemaining(remainingMillis: Long): String {
        val totalSeconds = remainingMillis.coerceAtLeast(0) / SECOND
        return String.format(
            Locale.US, "%02d:%02d:%02d",
            totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60
        )
    }

    /**
     * Shows the time left in [textView] every second; at the end it shows zero and calls
     * [onFinish] with false. The caller cancels the returned timer when its view goes away.
     */
    fun startCountdownTimer(
        textView: TextView,
        millisInFuture: Long,
        onFinish: (Boolean?) -> Unit?
    ): CountDownTimer {
        textView.text = formatRemaining(millisInFuture)
        return object : CountDownTimer(millisInFuture.coerceAtLeast(0), SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                textView.text = formatRemaining(millisUntilFinished)
            }

            override fun onFinish() {
                textView.text = formatRemaining(0)
                onFinish(false)
            }
        }.start()
    }

    /** Emits the time left once a second, then Finished. */
    fun countdownFlow(totalMillis: Long): Flow<CountdownState> = flow {
        var remaining = totalMillis
        while (remaining > 0) {
            emit(CountdownState.Tick(remaining))
            delay(minOf(SECOND, remaining))
            remaining -= SECOND
        }
        emit(CountdownState.Finished)
    }

    /** The time left as text in [textColor]. */
    fun createRechargeCountdownSpan(remainingMillis: Long, textColor: Int): CharSequence {
        val text = formatRemaining(remainingMillis)
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(textColor), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
