/*
 * A RecyclerView that decides, per gesture, whether its parent may take over the touch. It blocks
 * parent interception on down and keeps blocking once movement is mainly horizontal. It releases
 * the parent when vertical movement passes the touch slop first.
 */
package com.mt.jxf.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Down position that later MOVE events measure distance from.
     */
    private var startX = 0f
    private var startY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var isDragging = false

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                isDragging = false
                super.onInterceptTouchEvent(e)

                // 初始强制禁止父容器拦截
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - startX)
                val dy = abs(e.y - startY)

                // After a horizontal lock, the direction is not re-tested until up or cancel.
                if (!isDragging) {
                    // Example with slop 8: dx 12, dy 5 locks horizontal; dx 5, dy 12 lets the
                    // parent intercept.
                    if (dx > touchSlop && dx > dy) {
                        // 水平拖动：禁止父容器拦截
                        isDragging = true
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else if (dy > touchSlop) {
                        // 垂直滑动：允许父容器拦截
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                // 恢复默认状态
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The return value comes from RecyclerView; the branches above only change the parent's
        // permission.
        return super.onInterceptTouchEvent(e)
    }
}
