package com.norvonor.runtime.widget.banner

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A page carousel over ViewPager2: turns to the next page every [setAutoTurningTime] ms while
 * auto-play is on, wrapping from the last page to the first, with an optional [IndicatorView].
 */
class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager2(context)
    private var indicator: IndicatorView? = null
    private var autoPlay = false
    private var autoTurningTime = 3000L
    private var pagerScrollDuration = 800L

    val adapter: RecyclerView.Adapter<*>?
        get() = viewPager.adapter

    val currentItem: Int
        get() = viewPager.currentItem

    private val turning = Runnable { turnToNext() }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = updateIndicator()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateIndicator()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateIndicator()
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateIndicator()
        })
    }

    fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        viewPager.adapter?.unregisterAdapterDataObserver(dataObserver)
        adapter.registerAdapterDataObserver(dataObserver)
        viewPager.adapter = adapter
        updateIndicator()
        restartTurning()
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        restartTurning()
    }

    fun setAutoTurningTime(millis: Long) {
        autoTurningTime = millis
        restartTurning()
    }

    /** How long a turn animates, in ms. */
    fun setPagerScrollDuration(millis: Long) {
        pagerScrollDuration = millis
    }

    /** ViewPager2.ORIENTATION_HORIZONTAL (0) or ORIENTATION_VERTICAL (1). */
    fun setOrientation(orientation: Int) {
        viewPager.orientation = orientation
    }

    /** Clips the pages to rounded corners of [radius] px. */
    fun setRoundCorners(radius: Float) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }

    /**
     * Shows [indicator] at the bottom of the banner: [position] 0 start, 1 centre, 2 end. With
     * [attachToRoot] the caller places the indicator itself and it is only kept in step.
     */
    fun setIndicator(
        indicator: IndicatorView,
        position: Int,
        attachToRoot: Boolean,
        horizontalMargin: Int,
        topMargin: Int,
        bottomMargin: Int,
    ) {
        this.indicator?.let { removeView(it) }
        this.indicator = indicator
        if (!attachToRoot) {
            val horizontalGravity = when (position) {
                0 -> Gravity.START
                1 -> Gravity.CENTER_HORIZONTAL
                else -> Gravity.END
            }
            addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.BOTTOM or horizontalGravity
                setMargins(horizontalMargin, topMargin, horizontalMargin, bottomMargin)
            })
        }
        updateIndicator()
    }

    private fun updateIndicator() {
        indicator?.onPageChanged(viewPager.adapter?.itemCount ?: 0, viewPager.currentItem)
    }

    private fun turnToNext() {
        val count = viewPager.adapter?.itemCount ?: 0
        if (count > 1) {
            viewPager.setCurrentItem((viewPager.currentItem + 1) % count, pagerScrollDuration > 0)
        }
        restartTurning()
    }

    private fun restartTurning() {
        removeCallbacks(turning)
        if (autoPlay && isAttachedToWindow) postDelayed(turning, autoTurningTime)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartTurning()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turning)
        super.onDetachedFromWindow()
    }
}
