// Stand-in for MagicIndicator's FragmentContainerHelper (not served by any registry): drives the
// attached indicators when pages are switched without a pager (e.g. fragments shown in a frame).
package net.lucode.hackware.magicindicator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class FragmentContainerHelper() {
    private val indicators = ArrayList<MagicIndicator>()
    private var scrollAnimator: ValueAnimator? = null
    private var lastSelectedIndex = 0
    var duration = 150
        @JvmName("assignDuration") set
    var interpolator: Interpolator = AccelerateDecelerateInterpolator()
        @JvmName("assignInterpolator") set

    constructor(magicIndicator: MagicIndicator) : this() {
        attachMagicIndicator(magicIndicator)
    }

    fun attachMagicIndicator(magicIndicator: MagicIndicator) {
        indicators.add(magicIndicator)
    }

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setInterpolator(interpolator: Interpolator?) {
        this.interpolator = interpolator ?: AccelerateDecelerateInterpolator()
    }

    @JvmOverloads
    fun handlePageSelected(selectedIndex: Int, smooth: Boolean = true) {
        if (lastSelectedIndex == selectedIndex) return
        scrollAnimator?.cancel()
        val from = lastSelectedIndex
        lastSelectedIndex = selectedIndex
        indicators.forEach { it.onPageSelected(selectedIndex) }
        if (!smooth || duration <= 0) {
            indicators.forEach {
                it.onPageScrolled(selectedIndex, 0f, 0)
                it.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE)
            }
            return
        }
        indicators.forEach { it.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING) }
        // If a selection cuts into a running slide, the new slide starts from the previously
        // selected index; the library starts it from the point the cancelled animation had
        // reached.
        scrollAnimator = ValueAnimator.ofFloat(from.toFloat(), selectedIndex.toFloat()).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                val position = value.toInt()
                val offset = value - position
                indicators.forEach { it.onPageScrolled(position, offset, 0) }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    indicators.forEach {
                        it.onPageScrolled(selectedIndex, 0f, 0)
                        it.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE)
                    }
                }
            })
            interpolator = this@FragmentContainerHelper.interpolator
            duration = this@FragmentContainerHelper.duration.toLong()
            start()
        }
    }

    companion object {
        /**
         * The position of [index] in [positionDataList]; past either end a position of the same
         * size is made up beside the first or last one.
         */
        @JvmStatic
        fun getImitativePositionData(positionDataList: List<PositionData>, index: Int): PositionData {
            if (index >= 0 && index <= positionDataList.size - 1) return positionDataList[index]
            val result = PositionData()
            val reference: PositionData
            val offset: Int
            if (index < 0) {
                offset = index
                reference = positionDataList[0]
            } else {
                offset = index - positionDataList.size + 1
                reference = positionDataList[positionDataList.size - 1]
            }
            result.mLeft = reference.mLeft + offset * reference.width()
            result.mTop = reference.mTop
            result.mRight = reference.mRight + offset * reference.width()
            result.mBottom = reference.mBottom
            result.mContentLeft = reference.mContentLeft + offset * reference.width()
            result.mContentTop = reference.mContentTop
            result.mContentRight = reference.mContentRight + offset * reference.width()
            result.mContentBottom = reference.mContentBottom
            return result
        }
    }
}
