// Stand-in for MagicIndicator's built-in title views (not served by any registry): a text title
// with normal/selected colours, a title drawn with a clip colour when selected, and a title made of
// any content view; only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

open class SimplePagerTitleView(context: Context) : AppCompatTextView(context), IMeasurablePagerTitleView {
    var normalColor = 0
    var selectedColor = 0

    init {
        gravity = Gravity.CENTER
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) = setTextColor(selectedColor)
    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(normalColor)
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

    private fun textBounds(): Rect {
        val bounds = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, bounds)
        return bounds
    }

    override fun getContentLeft(): Int = left + width / 2 - textBounds().width() / 2
    override fun getContentTop(): Int = top + height / 2 - textBounds().height() / 2
    override fun getContentRight(): Int = left + width / 2 + textBounds().width() / 2
    override fun getContentBottom(): Int = top + height / 2 + textBounds().height() / 2
}

/** A text title shown in its text colour, and in the clip colour while selected. */
open class ClipPagerTitleView(context: Context) : AppCompatTextView(context), IMeasurablePagerTitleView {
    private var normalTextColor = currentTextColor
    private var clipColor = currentTextColor

    init {
        gravity = Gravity.CENTER
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    override fun setTextColor(color: Int) {
        normalTextColor = color
        super.setTextColor(color)
    }

    fun setClipColor(color: Int) {
        clipColor = color
    }

    override fun onSelected(index: Int, totalCount: Int) = super.setTextColor(clipColor)
    override fun onDeselected(index: Int, totalCount: Int) = super.setTextColor(normalTextColor)
    /**
     * Both slide callbacks are empty, so the clip colour replaces the text colour all at once on
     * selection, whereas MagicIndicator's ClipPagerTitleView sweeps the clip colour across the
     * text as the page slides.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

    override fun getContentLeft(): Int = left + (width - paint.measureText(text.toString()).toInt()) / 2
    override fun getContentTop(): Int = top
    override fun getContentRight(): Int = getContentLeft() + paint.measureText(text.toString()).toInt()
    override fun getContentBottom(): Int = bottom
}

/** A title made of any content view; selection changes are handed to [onPagerTitleChangeListener]. */
open class CommonPagerTitleView(context: Context) : FrameLayout(context), IMeasurablePagerTitleView {

    interface OnPagerTitleChangeListener {
        fun onSelected(index: Int, totalCount: Int)
        fun onDeselected(index: Int, totalCount: Int)
        fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)
        fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
    }

    var onPagerTitleChangeListener: OnPagerTitleChangeListener? = null

    fun setContentView(contentView: View?) {
        setContentView(contentView, null)
    }

    fun setContentView(contentView: View?, lp: LayoutParams?) {
        removeAllViews()
        if (contentView != null) {
            addView(contentView, lp ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun setContentView(layoutId: Int) {
        setContentView(LayoutInflater.from(context).inflate(layoutId, null))
    }

    override fun onSelected(index: Int, totalCount: Int) {
        onPagerTitleChangeListener?.onSelected(index, totalCount)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        onPagerTitleChangeListener?.onDeselected(index, totalCount)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        onPagerTitleChangeListener?.onLeave(index, totalCount, leavePercent, leftToRight)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        onPagerTitleChangeListener?.onEnter(index, totalCount, enterPercent, leftToRight)
    }

    /**
     * These bounds are always the view's own bounds, whereas MagicIndicator's CommonPagerTitleView
     * asks a content position provider for them when one is set.
     */
    override fun getContentLeft(): Int = left
    override fun getContentTop(): Int = top
    override fun getContentRight(): Int = right
    override fun getContentBottom(): Int = bottom
}
