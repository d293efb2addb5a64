// Stand-in for NewbieGuide's overlay (not served by any registry): draws the page's background
// with its highlights cut out and shows the page's layout.
package com.app.hubert.guide.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight

@SuppressLint("ViewConstructor")
internal class GuideLayout(
    context: Context,
    private val page: GuidePage,
    private val onDone: () -> Unit,
) : FrameLayout(context) {

    private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        setWillNotDraw(false)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        isClickable = true
        if (page.layoutResId != 0) {
            val content = LayoutInflater.from(context).inflate(page.layoutResId, this, false)
            addView(content)
            val ids = page.clickToDismissIds
            // When ids are given, only those views end the page; in the real NewbieGuide a tap
            // anywhere on the overlay also ends it, since pages are cancelable everywhere by
            // default.
            if (ids.isEmpty()) setOnClickListener { onDone() }
            else ids.forEach { id -> content.findViewById<View>(id)?.setOnClickListener { onDone() } }
        } else {
            setOnClickListener { onDone() }
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(page.backgroundColor)
        val origin = IntArray(2).also { getLocationInWindow(it) }
        for (h in page.highLights) {
            val rect = h.rectIn(origin)
            when (h.shape) {
                HighLight.Shape.CIRCLE -> canvas.drawCircle(rect.centerX(), rect.centerY(), minOf(rect.width(), rect.height()) / 2, clear)
                HighLight.Shape.OVAL -> canvas.drawOval(rect, clear)
                HighLight.Shape.ROUND_RECTANGLE -> canvas.drawRoundRect(rect, h.round.toFloat(), h.round.toFloat(), clear)
                else -> canvas.drawRect(rect, clear)
            }
            h.options?.onHighlightDrewListener?.onHighlightDrew(canvas, RectF(rect))
        }
    }
}
