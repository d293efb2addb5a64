/*
 * Shows a running countdown as colon-separated two-digit groups. start builds a ViewCountDownTimer
 * that ticks every second, formats the remaining time in onTick and hands it to setCountTimerText,
 * which fills single-character views in the binding. Each timer keeps the listener present when it
 * was built, so the listener must be set before start and again after cancel, which clears it.
 */
package com.mt.jxf.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.mt.jxf.databinding.CountTimerViewBinding

@StabilityInferred(parameters = 0)
class CountTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private var viewCountDownTimer: ViewCountDownTimer? = null
    private val binding: CountTimerViewBinding =
        CountTimerViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: CountDownTimerListener? = null

    interface CountDownTimerListener {
        fun onStartCount()
        fun onFinishCount()
    }

    class ViewCountDownTimer(
        millisInFuture: Long,//倒计时总毫秒数
        countDownInterval: Long,//间隔时间
        private var countDownView: CountTimerView?,
        private var listener: CountDownTimerListener?,
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            listener?.onFinishCount()
            // Dropping both references keeps the finished timer from holding the view or the
            // listener.
            listener = null
            countDownView = null
        }

        override fun onTick(millisUntilFinished: Long) {
            // Example: 3,725,000 ms is 3725 s, so hour 1, minute 2 and second 5 give "01:02:05",
            // while 125,000 ms gives "02:05". Hours are not wrapped at 24, so 100 hours or more
            // yield nine characters, which setCountTimerText ignores.
            val second = millisUntilFinished / 1000
            val hour = second / (60 * 60)
            val minute = second % (24 * 60 * 60) % (60 * 60) / 60
            val secondText = second % (24 * 60 * 60) % (60 * 60) % 60

            var timeText = minute.toString().padStart(2, '0')
            val secondTextPad = secondText.toString().padStart(2, '0')
            val hourTextPad = hour.toString().padStart(2, '0')

            timeText = if (hour > 0) {
                "$hourTextPad:$timeText"
            } else {
                "$timeText"
            }
            timeText = "$timeText:$secondTextPad"

            countDownView?.setCountTimerText(timeText)
        }
    }

    private fun setCountTimerText(timeText: String?) {
        if (timeText.isNullOrEmpty()) {
            return
        }

        // Any length other than 8 or 5 leaves the previous text showing.
        when (timeText.length) {
            // The first pair goes into day1Text and day2Text, the middle pair into hour1Text and
            // hour2Text, and the last pair into second1Text and second2Text.
            8 -> {
                binding.day1Text.visibility = View.VISIBLE
                binding.day2Text.visibility = View.VISIBLE
                binding.divide1Text.visibility = View.VISIBLE

                binding.day1Text.text = timeText.getOrNull(0)?.toString() ?: ""
                binding.day2Text.text = timeText.getOrNull(1)?.toString() ?: ""
                binding.divide1Text.text = timeText.getOrNull(2)?.toString() ?: ""
                binding.hour1Text.text = timeText.getOrNull(3)?.toString() ?: ""
                binding.hour2Text.text = timeText.getOrNull(4)?.toString() ?: ""
                binding.divide2Text.text = timeText.getOrNull(5)?.toString() ?: ""
                binding.second1Text.text = timeText.getOrNull(6)?.toString() ?: ""
                binding.second2Text.text = timeText.getOrNull(7)?.toString() ?: ""
            }
            // Minutes shift into hour1Text and hour2Text while the day views and the first divider
            // are hidden.
            5 -> {
                binding.day1Text.visibility = View.GONE
                binding.day2Text.visibility = View.GONE
                binding.divide1Text.visibility = View.GONE

                binding.hour1Text.text = timeText.getOrNull(0)?.toString() ?: ""
                binding.hour2Text.text = timeText.getOrNull(1)?.toString() ?: ""
                binding.divide2Text.text = timeText.getOrNull(2)?.toString() ?: ""
                binding.second1Text.text = timeText.getOrNull(3)?.toString() ?: ""
                binding.second2Text.text = timeText.getOrNull(4)?.toString() ?: ""
            }
        }
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so onFinishCount is not sent when the
     * countdown is stopped here.
     */
    fun cancel() {
        viewCountDownTimer?.cancel()
        viewCountDownTimer = null
        listener = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancel()
    }

    fun setCountDownTimerListener(listener: CountDownTimerListener) {
        this.listener = listener
    }

    /**
     * onStartCount is sent even for a non-positive time, which shows the eight-character
     * placeholder without starting a timer.
     */
    fun start(expiredMillis: Long) {
        listener?.onStartCount()
        if (expiredMillis <= 0) {
            viewCountDownTimer?.cancel()
            setCountTimerText("**:**:**")
            return
        }

        viewCountDownTimer?.cancel()

        // Ticks every 1000 ms, and cancelling first means only one timer updates the view.
        viewCountDownTimer = ViewCountDownTimer(expiredMillis, 1000, this, listener)
        viewCountDownTimer?.start()
    }
}
