/*
 * Lets a ConstraintLayout claim a drag along one axis from its ancestors. Once a move passes the
 * touch slop mostly along the configured orientation, it asks the parent chain not to intercept
 * until the gesture ends. It never intercepts events itself, since it always returns the
 * superclass result.
 */
package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvonor.runtime.R
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class NestedConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var orientation : Int
    private var isDragged = false
    private var downX = 0f
    private var downY = 0f
    private val touchSlop: Int
    private val vertical = 1
    private val horizontal = 0
    init {
        val configuration = ViewConfiguration.get(getContext())
        touchSlop = configuration.scaledTouchSlop
        orientation = horizontal
        if (!isInEditMode && attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.NestedConstraintLayout).apply {
                // Reads android:orientation, whose values 0 and 1 match the horizontal and
                // vertical fields; without attributes the layout stays horizontal.
                orientation = getInt(R.styleable.NestedConstraintLayout_android_orientation, horizontal)
                recycle()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isDragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                // The axis check repeats until it first succeeds, and the result then holds until
                // UP or CANCEL. With a slop of 8 px in horizontal mode, dx 20 and dy 5 count as a
                // drag, while dx 20 and dy 25 do not.
                if (!isDragged) {
                    val dx = abs(ev.x - downX)
                    val dy = abs(ev.y - downY)
                    if (orientation == horizontal) {
                        isDragged = dx > touchSlop && dx > dy
                    } else if (orientation == vertical) {
                        isDragged = dy > touchSlop && dy > dx
                    }
                }
                // 要滑动，就不让父类或上级类拦截touchEvent,递归向上
                parent.requestDisallowInterceptTouchEvent(isDragged)
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel and up both clear the flag and hand interception back to the ancestors.
                isDragged = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                isDragged = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
