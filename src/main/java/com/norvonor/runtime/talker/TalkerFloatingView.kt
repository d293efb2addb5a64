package com.norvonor.runtime.talker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.norvonor.runtime.R

import kotlin.math.abs

/**
 * A draggable FloatingActionButton-like view.
 * Allows users to move the view by dragging it, and triggers a callback on click.
 */
class TalkerFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var lastX = 0f
    private var lastY = 0f
    private var isDragging = false
    /**
     * Raw pixels, not dp, so the drag threshold varies with screen density.
     */
    private val touchSlop = 10f // Threshold for detecting drag vs click

    /** Callback triggered when the view is clicked without significant movement */
    var onClickListener: (() -> Unit)? = null

    init {
        val internalIcon = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_talker_logo)
            setBackgroundResource(R.drawable.bg_talker_fab)
            setPadding(30, 30, 30, 30)
            elevation = 10f
        }
        addView(internalIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Raw screen coordinates are used because view-local ones shift while the view itself
        // moves.
        val x = event.rawX
        val y = event.rawY

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                isDragging = false
                // Returning true on DOWN is required to receive the MOVE and UP events.
                return true // Consume the touch event
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastX
                val dy = y - lastY

                // lastX/lastY stay at the DOWN point until the slop is crossed. The first drag
                // step therefore includes all movement so far, and dragging stays on until the
                // next DOWN.
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    isDragging = true
                }

                if (isDragging) {
                    this.x += dx
                    this.y += dy
                    lastX = x
                    lastY = y
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (!isDragging) {
                    // Going through performClick keeps accessibility click events.
                    performClick()
                } else {
                    // Snapping to the nearest edge (left or right) after dragging stops
                    val parentWidth = (parent as? View)?.width ?: resources.displayMetrics.widthPixels
                    // Compares the view's centre with the parent's centre. With parentWidth 1080
                    // and width 160, x 400 gives centre 480 < 540, so it snaps to 0. Otherwise it
                    // snaps to 920. Only x is animated, and y stays where it was dropped.
                    val finalX = if (this.x + width / 2 < parentWidth / 2) {
                        0f // Snap to left
                    } else {
                        (parentWidth - width).toFloat() // Snap to right
                    }
                    
                    // Smooth animation for snapping to edges
                    animate().x(finalX).setDuration(300).start()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * This lambda property is separate from View.setOnClickListener. Calling super still fires any
     * listener set that way.
     */
    override fun performClick(): Boolean {
        super.performClick()
        onClickListener?.invoke()
        return true
    }
}
