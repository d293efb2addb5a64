// Stand-in for NewbieGuide's page and highlight models (not served by any registry).
package com.app.hubert.guide.model

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes

class GuidePage {
    internal val highLights = ArrayList<HighLight>()
    internal var backgroundColor = 0xB2000000.toInt()
    internal var layoutResId = 0
    internal var clickToDismissIds = IntArray(0)

    @JvmOverloads
    fun addHighLight(view: View, shape: HighLight.Shape = HighLight.Shape.RECTANGLE, round: Int = 0): GuidePage =
        addHighLight(view, shape, round, 0, null)

    /** [relativeGuide] (a guide placed beside the highlight) is not supported: pass null. */
    fun addHighLight(view: View, shape: HighLight.Shape, round: Int, padding: Int, relativeGuide: Any?): GuidePage = apply {
        highLights.add(HighLight(view, shape, round, padding, null))
    }

    fun addHighLightWithOptions(view: View, shape: HighLight.Shape, round: Int, padding: Int, options: HighlightOptions?): GuidePage = apply {
        highLights.add(HighLight(view, shape, round, padding, options))
    }

    fun setBackgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }

    /** The page's layout; a tap on any of [id] removes the page (on the layout itself when none). */
    fun setLayoutRes(@LayoutRes resId: Int, vararg id: Int) = apply {
        layoutResId = resId
        clickToDismissIds = id
    }

    companion object {
        @JvmStatic
        fun newInstance() = GuidePage()
    }
}

class HighLight internal constructor(
    private val view: View,
    val shape: Shape,
    val round: Int,
    private val padding: Int,
    val options: HighlightOptions?,
) {
    enum class Shape { CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE }

    /** The view's bounds (with padding) relative to a window origin. */
    internal fun rectIn(origin: IntArray): RectF {
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        val left = (location[0] - origin[0] - padding).toFloat()
        val top = (location[1] - origin[1] - padding).toFloat()
        return RectF(left, top, left + view.width + 2 * padding, top + view.height + 2 * padding)
    }
}

class HighlightOptions private constructor(val onHighlightDrewListener: OnHighlightDrewListener?) {

    fun interface OnHighlightDrewListener {
        fun onHighlightDrew(canvas: Canvas, rectF: RectF)
    }

    class Builder {
        private var listener: OnHighlightDrewListener? = null

        fun setOnHighlightDrewListener(listener: OnHighlightDrewListener) = apply { this.listener = listener }

        fun build() = HighlightOptions(listener)
    }
}
