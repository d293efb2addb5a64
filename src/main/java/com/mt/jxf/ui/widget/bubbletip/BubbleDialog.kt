/*
 * Shows a caller-supplied view in a dialog placed beside an anchor view on screen. The setters
 * only store the content, anchor, side and vertical offset, or change window flags. show wraps the
 * content in a new FrameLayout, measures it, and sets the window's top-left corner from the
 * anchor's screen location before showing. Without content show does nothing; without an anchor
 * the dialog keeps the window's default placement.
 */
package com.mt.jxf.ui.widget.bubbletip

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * 气泡提示：把内容视图显示在被点击视图的上方（或下、左、右），不压暗背景
 */
class BubbleDialog(context: Context?) : Dialog(context!!) {

    enum class Position { LEFT, TOP, RIGHT, BOTTOM }

    private var contentView: View? = null
    private var clickedView: View? = null
    private var position = Position.TOP
    /**
     * TOP subtracts it above the bubble's height, BOTTOM adds it below the anchor, and LEFT and
     * RIGHT add it downward from the anchor's top.
     */
    private var offsetY = 0

    fun setBubbleContentView(view: View) = apply { contentView = view }

    fun setClickedView(view: View) = apply { clickedView = view }

    fun setPosition(position: Position) = apply { this.position = position }

    fun setOffsetY(offset: Int) = apply { offsetY = offset }

    /** 窗口背景透明、不压暗 */
    fun setTransParentBackground() = apply {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * @param throughEvent 气泡外的触摸是否交给下面的界面
     * @param cancelable 点击气泡外是否关闭
     */
    fun setThroughEvent(throughEvent: Boolean, cancelable: Boolean) = apply {
        if (throughEvent) window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        setCanceledOnTouchOutside(cancelable)
    }

    override fun show() {
        val content = contentView ?: return
        // A new container is made on each call, and the content is first removed from any earlier
        // parent, because a view that has a parent cannot be added again.
        val container = FrameLayout(context)
        (content.parent as? ViewGroup)?.removeView(content)
        container.addView(content)
        setContentView(container)
        val window = window
        val anchor = clickedView
        if (window != null && anchor != null) {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            // Measured with at most the screen width and unbounded height, so the bubble's size is
            // known before layout; TOP and LEFT need that size to shift the window.
            container.measure(
                View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.UNSPECIFIED
            )
            val params = window.attributes
            // With TOP|START gravity, x and y are offsets from the screen's top-left, the same
            // frame getLocationOnScreen uses. For example, with the anchor at (300, 800), a 200 by
            // 120 bubble and offsetY 10, TOP gives y 670 and LEFT gives x 100.
            params.gravity = Gravity.TOP or Gravity.START
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            when (position) {
                Position.TOP -> { params.x = location[0]; params.y = location[1] - container.measuredHeight - offsetY }
                Position.BOTTOM -> { params.x = location[0]; params.y = location[1] + anchor.height + offsetY }
                Position.LEFT -> { params.x = location[0] - container.measuredWidth; params.y = location[1] + offsetY }
                Position.RIGHT -> { params.x = location[0] + anchor.width; params.y = location[1] + offsetY }
            }
            window.attributes = params
        }
        super.show()
    }
}
