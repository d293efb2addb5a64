// Stand-in for MagicIndicator's CommonNavigator (not served by any registry): a row of titles
// (scrolling, or sharing the width in adjust mode) with an indicator layer behind them; only what
// this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

open class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {

    /** Titles share the whole width instead of scrolling. */
    var isAdjustMode = false

    /** Titles passed over while scrolling to a page far away are not told (kept for callers). */
    var isSkimOver = false

    /** Scrolling puts the selected title at [scrollPivotX] of the width instead of the centre. */
    var isEnablePivotScroll = false

    /** Where the selected title is placed (0 is the left edge, 1 the right) with pivot scroll on. */
    var scrollPivotX = 0.5f

    var leftPadding = 0
    var rightPadding = 0

    var titleContainer: LinearLayout? = null
        private set
    var indicatorContainer: LinearLayout? = null
        private set
    var pagerIndicator: IPagerIndicator? = null
        private set

    private var scrollView: HorizontalScrollView? = null
    private val positionDataList = ArrayList<PositionData>()
    private var currentIndex = 0
    private val dataSetObserver: () -> Unit = { init() }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            if (field === value) return
            field?.unregisterDataSetObserver(dataSetObserver)
            field = value
            value?.registerDataSetObserver(dataSetObserver)
            init()
        }

    private fun init() {
        removeAllViews()
        val adapter = adapter ?: return
        val content = FrameLayout(context)
        val indicators = LinearLayout(context)
        val titles = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(leftPadding, 0, rightPadding, 0)
        }
        content.addView(indicators, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        content.addView(titles, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (isAdjustMode) {
            scrollView = null
            addView(content, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context).apply {
                isHorizontalScrollBarEnabled = false
                isFillViewport = true
                addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            scrollView = scroll
            addView(scroll, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        titleContainer = titles
        indicatorContainer = indicators
        val count = adapter.getCount()
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i)
            if (title is View) {
                val lp = if (isAdjustMode) {
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                } else {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                titles.addView(title, lp)
            }
        }
        pagerIndicator = adapter.getIndicator(context)
        (pagerIndicator as? View)?.let {
            indicators.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        if (count > 0) {
            currentIndex = currentIndex.coerceIn(0, count - 1)
            selectTitles(currentIndex)
        }
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val titles = titleContainer ?: return
        positionDataList.clear()
        for (i in 0 until titles.childCount) {
            val v = titles.getChildAt(i)
            val data = PositionData()
            data.mLeft = v.left
            data.mTop = v.top
            data.mRight = v.right
            data.mBottom = v.bottom
            if (v is IMeasurablePagerTitleView) {
                data.mContentLeft = v.getContentLeft()
                data.mContentTop = v.getContentTop()
                data.mContentRight = v.getContentRight()
                data.mContentBottom = v.getContentBottom()
            } else {
                data.mContentLeft = data.mLeft
                data.mContentTop = data.mTop
                data.mContentRight = data.mRight
                data.mContentBottom = data.mBottom
            }
            positionDataList.add(data)
        }
        pagerIndicator?.onPositionDataProvide(positionDataList)
        // No titles (the adapter has none yet): nothing to place the indicator on.
        if (positionDataList.isNotEmpty()) pagerIndicator?.onPageScrolled(currentIndex, 0f, 0)
    }

    private fun selectTitles(index: Int) {
        val titles = titleContainer ?: return
        val count = titles.childCount
        for (i in 0 until count) {
            val title = titles.getChildAt(i) as? IPagerTitleView ?: continue
            if (i == index) title.onSelected(i, count) else title.onDeselected(i, count)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pagerIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val titles = titleContainer ?: return
        val count = titles.childCount
        // Titles are told only of the pair to the right of position, with leftToRight always true
        // and only while the offset is above 0; the library reports the real direction and selects
        // and deselects titles during the drag.
        if (positionOffset > 0f && position + 1 < count) {
            (titles.getChildAt(position) as? IPagerTitleView)?.onLeave(position, count, positionOffset, true)
            (titles.getChildAt(position + 1) as? IPagerTitleView)?.onEnter(position + 1, count, positionOffset, true)
        }
    }

    override fun onPageSelected(position: Int) {
        currentIndex = position
        selectTitles(position)
        pagerIndicator?.onPageSelected(position)
        scrollView?.let { scroll ->
            positionDataList.getOrNull(position)?.let { data ->
                val pivot = if (isEnablePivotScroll) scrollPivotX else 0.5f
                // Without pivot scroll the selected title is always centred here; the library then
                // scrolls only as far as needed to bring the title into view.
                scroll.smoothScrollTo(data.horizontalCenter() - (scroll.width * pivot).toInt(), 0)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        pagerIndicator?.onPageScrollStateChanged(state)
    }

    override fun onAttachToMagicIndicator() {
        init()
    }

    override fun onDetachFromMagicIndicator() {}

    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }
}
