/*
 * Vertical index bar of single-line tag labels that the user drags over to pick a tag. setTags
 * cleans up the tag list, rebuilds one TextView per tag and selects the first. adjustItemHeights
 * then gives every row the same height from the bar's height, both after a post and whenever the
 * height changes. onTouchEvent maps the finger's y position to a row index, highlights that row
 * through selectIndex and reports its tag through onLetterChanged. selectedIndex is the shared
 * state that stops repeated callbacks while the finger stays on one row.
 */
package com.live.shuoqiudi.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.live.shuoqiudi.R
import java.util.Locale

class CountryIndexBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Default tag set of 27 entries: A to Z plus "#". It is also the fallback when setTags ends up
     * with nothing.
     */
    private val letters = ('A'..'Z').map(Char::toString) + "#"   // A-Z
    private val displayTags = mutableListOf<String>()            // 当前显示的字母
    /**
     * -1 means nothing is selected. onTouchEvent compares against it so the callback fires only
     * when the row changes.
     */
    private var selectedIndex = -1

    private val normalColor = Color.parseColor("#666666")
    private val selectedColor = ContextCompat.getColor(context, R.color.main_color)

    /**
     * Lower bound for row height in px. With many tags on a short bar, rows keep this height and
     * overflow rather than shrink below it.
     */
    private val minItemHeight = dpToPx(12)
    var onLetterChanged: ((String) -> Unit)? = null
    private val minTextSize = 9f
    private val maxTextSize = 12f

    init {
        orientation = VERTICAL
        setTags(letters)
    }

    // --------- 允许外部改变字母序列（可选） ---------
    fun setTags(tags: Collection<String?>) {
        displayTags.clear()
        // Nulls and blank strings are dropped, and single letters are uppercased with Locale.US
        // while longer strings stay as they are. Duplicates are removed after this step, so ["a",
        // " A", null, ""] becomes ["A"].
        displayTags += tags.mapNotNull { it?.trim() }.filter(String::isNotEmpty)
            .map { s -> if (s.length == 1 && s[0].isLetter()) s.uppercase(Locale.US) else s }
            .distinct()
        // Input that is empty after cleanup falls back to the default letters, so the bar always
        // has rows.
        if (displayTags.isEmpty()) displayTags += letters
        rebuildItemViews()
        // Selection is reset to index 0 on every call, and onLetterChanged is not invoked.
        if (displayTags.isNotEmpty()) selectIndex(0)  // 初始默认选中首个
    }

    // --------- 构造 / 重建子 View ---------
    fun rebuildItemViews() {
        // New rows are created unhighlighted, so the selection must be reapplied with selectIndex
        // afterwards; setTags does this.
        removeAllViews()
        // 先用 WRAP_CONTENT 放上去，等待 post 里统一调整高度
        displayTags.forEach { tag ->
            val tv = TextView(context).apply {
                text = tag
                includeFontPadding = false
                setTextColor(normalColor)
                textSize = 11f  // 初始值，后面会统一重设
                gravity = Gravity.CENTER
                setPadding(0, dpToPx(3), 0, dpToPx(3)) // 初始上下内边距
                setLines(1)
            }
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
            addView(tv, params)
        }
        // 布局完成后再统一调整高度
        post { adjustItemHeights(height) }
    }

    // --------- 关键：统一调整每个 item 的高度 ---------
    fun adjustItemHeights(totalHeight: Int = height) {
        // Skips the work before layout, when height is 0, or when the padding takes up all of the
        // height.
        if (childCount == 0 || totalHeight <= paddingTop + paddingBottom) return

        val usable = (totalHeight - paddingTop - paddingBottom).coerceAtLeast(0)
        if (usable == 0) return

        // Example: 540 px usable height over 27 tags gives 20 px per row. The text size is then 20
        // / scaledDensity - 2 sp, clamped to 9 to 12; at scaledDensity 2 that is 8 sp, which is
        // raised to 9. The padding is 10% of the row height but at least 1 dp, so a 20 px row gets
        // 2 px above and below.
        val targetHeight = (usable / childCount.toFloat()).coerceAtLeast(minItemHeight.toFloat())
        // 根据实际高度推算字号（可按喜好调整系数）
        val textSize = (targetHeight / resources.displayMetrics.scaledDensity - 2f)
            .coerceIn(minTextSize, maxTextSize)

        // 你可以按需要收缩/放大 padding，避免文字过大时顶满
        val pad = (targetHeight * 0.1f).toInt().coerceAtLeast(dpToPx(1))

        for (i in 0 until childCount) {
            val tv = getChildAt(i) as? TextView ?: continue
            (tv.layoutParams as LayoutParams).apply {
                height = targetHeight.toInt()   // 强制等高
                weight = 0f
                topMargin = 0; bottomMargin = 0
            }
            // Reassigning the same params object makes the TextView request a new layout for the
            // fields changed above.
            tv.layoutParams = tv.layoutParams
            tv.textSize = textSize
            tv.setPadding(0, pad, 0, pad)
        }
        requestLayout()
    }

    /**
     * Rounds half up. For example, 3 dp at density 1.5 is 4.5 + 0.5, giving 5 px.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Restyles every row. An index outside the rows, such as -1, removes the highlight from all of
     * them. The cast holds because rebuildItemViews adds only TextViews.
     */
    fun selectIndex(newIndex: Int) {
        selectedIndex = newIndex
        for (i in 0 until childCount) {
            val tv = getChildAt(i) as TextView
            val selected = i == newIndex
            tv.setTextColor(if (selected) selectedColor else normalColor)
            tv.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tv.background =
                if (selected) ContextCompat.getDrawable(context, R.drawable.bg_index_letter_selected) else null
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true below consumes the whole gesture, which is needed for MOVE events to keep
        // arriving after DOWN.
        if (displayTags.isEmpty() || height == 0) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from taking over the drag while the finger is on the
                // bar.
                parent.requestDisallowInterceptTouchEvent(true)
                val y = event.y
                val frac = y / height.toFloat()
                // Uses the full view height, not the padded rows. Example: y = 300 on a 540 px bar
                // with 27 tags gives 0.555 × 27, which truncates to 15, the tag "P". A y past the
                // bottom gives an index out of range and is ignored, while a slightly negative y
                // truncates to 0.
                val idx = (frac * displayTags.size).toInt()
                if (idx in displayTags.indices && idx != selectedIndex) {
                    selectIndex(idx)
                    onLetterChanged?.invoke(displayTags[idx])
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    // 尺寸变化时再调整
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Width-only changes are ignored because row sizing depends only on height.
        if (h != oldh && h > 0) adjustItemHeights(h)
    }
}
