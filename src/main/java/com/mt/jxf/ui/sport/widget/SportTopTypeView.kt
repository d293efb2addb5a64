/*
 * Builds a horizontal strip of five fixed icon tabs on a CommonNavigator placed in
 * binding.indicatorSportType, and iconMap gives each position its unselected and selected image.
 * The layout is inflated and the navigator built only outside edit mode. A tab click or a
 * selectTab call stores the index in selectedIndex and passes it to FragmentContainerHelper, which
 * animates the indicator and makes each title view swap its icon in onSelected or onDeselected. A
 * click also reports its position through onItemClick, with a fixed 0 and "" as the other
 * arguments. resetSelection uses selectedIndex to skip a needless move back to the first tab.
 */
package com.mt.jxf.ui.sport.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import com.mt.jxf.R
import com.mt.jxf.databinding.ItemTopSportTypeBinding
import com.mt.jxf.databinding.ViewTopSportTypeBinding
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class SportTopTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned only in the init block outside edit mode; in the layout preview it stays
     * uninitialized, and reading it there throws.
     */
    lateinit var binding: ViewTopSportTypeBinding
    /**
     * Holds the last argument given to selectTab and starts at 0; nothing else here updates it.
     */
    private var selectedIndex = 0

    // 点击回调：(位置, 0, "")
    internal var onItemClick: ((Int, Int, String) -> Unit)? = null

    
    /**
     * 初始化
     */
    private fun init() {
        setupNavigator()
    }



    /**
     * 各位置的未选中/选中图标
     */
    private val iconMap = mapOf(
        0 to Pair(R.mipmap.home_fb_unselect, R.mipmap.home_fb_select),
        1 to Pair(R.mipmap.home_tab_unselect, R.mipmap.home_tab_select),
        2 to Pair(R.mipmap.home_dj_unselect, R.mipmap.home_dj_select),
        3 to Pair(R.mipmap.home_live_unselect, R.mipmap.home_live_select),
        4 to Pair(R.mipmap.home_dz_unselect, R.mipmap.home_dz_select)
    )


    lateinit  var navigator: CommonNavigator
    private val pageHelper = FragmentContainerHelper()

    // 需在 iconMap 与 pageHelper 初始化之后执行
    init {
        // Kotlin runs property initializers and init blocks in declaration order, and
        // setupNavigator uses pageHelper right away; in edit mode this whole step is skipped.
        if (!isInEditMode) {
            binding = ViewTopSportTypeBinding.inflate(
                LayoutInflater.from(context), this, true
            )
            init()
        }
    }

    /**
     * 设置导航器

     */
    private fun setupNavigator() {
        // 使用CommonNavigator实现顶部导航
        navigator = CommonNavigator(context)
        // 设置不自适应调整模式（false表示不自动调整大小）
        navigator.isAdjustMode = false
        navigator.isSkimOver = true
        // 选中项滚动到 scrollPivotX 所在位置
        navigator.isEnablePivotScroll = true;
        // A pivot of 0.25 means the chosen tab is scrolled toward a quarter of the navigator's
        // width from its left edge instead of the center.
        navigator.scrollPivotX = 0.25f;
        navigator.adapter = object : CommonNavigatorAdapter() {
            //item的数量
            override fun getCount(): Int = iconMap.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                @SuppressLint("InflateParams")
                val simplePagerTitleView = CommonPagerTitleView(context)
                // Attaching to the title view gives each tab its own item binding, which the
                // listener below captures.
                val itemBinding = ItemTopSportTypeBinding.inflate(LayoutInflater.from(context), simplePagerTitleView, true)
                // Because getCount equals iconMap.size, indices 0 to 4 always have an entry, and
                // the home_tab pair only covers a missing key; each tab starts with pair.first,
                // the unselected icon, and the default background until onSelected runs.
                val mipmap = iconMap[index] ?: (R.mipmap.home_tab_unselect to R.mipmap.home_tab_select)
                val drawableSelectedInt =  mipmap.first

                itemBinding.itemContainer.setBackgroundResource(R.mipmap.home_sport_top_default)
                itemBinding.ivSportIcon.setImageResource(drawableSelectedInt)

                simplePagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // onEnter and onLeave are left empty, so nothing changes partway through a
                    // scroll; the look switches only in onSelected and onDeselected.
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        // 选中状态，显示选中图标
                        itemBinding.itemContainer.setBackgroundResource(R.mipmap.home_sport_top_select)
                        itemBinding.itemContainer.isSelected = true
                        val icons = iconMap[index] ?: (R.mipmap.home_tab_unselect to R.mipmap.home_tab_select)
                        itemBinding.ivSportIcon.setImageResource(icons.second)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {

                        // 未选中状态，显示图标
                        itemBinding.itemContainer.setSelected(false)
                        itemBinding.itemContainer.setBackgroundResource(R.mipmap.home_sport_top_default)
                        val icons = iconMap[index] ?: (R.mipmap.home_tab_unselect to R.mipmap.home_tab_select)
                        itemBinding.ivSportIcon.setImageResource(icons.first)
                    }
                }
                
                // 设置点击事件
                simplePagerTitleView.setOnClickListener {
                    // selectTab runs before the callback, so selectedIndex and the indicator are
                    // already updated when it fires; tapping the third tab calls selectTab(2) and
                    // then onItemClick(2, 0, "").
                    selectTab(index)
                    onItemClick?.invoke(index, 0, "")
                }

                return simplePagerTitleView
            }

            // With no indicator, the selected background and icon are the only visible sign of
            // selection.
            override fun getIndicator(context: Context): IPagerIndicator? {
                // 不使用指示器
                return null
            }
        }

        binding.indicatorSportType.navigator = navigator
        
        // 设置动画过渡
        pageHelper.setDuration(300)
        // The animation lasts 300 ms, and a tension of 0.5 gives only a slight overshoot past the
        // target before it settles, milder than the interpolator's default of 2.
        pageHelper.setInterpolator(OvershootInterpolator(0.5f))
        pageHelper.attachMagicIndicator(binding.indicatorSportType)
    }
  
    /**
     * 选中指定项
     */
    fun selectTab(index: Int) {
        selectedIndex = index
        pageHelper.handlePageSelected(index)
    }

    /**
     * 重置选中状态为第一项
     */
    fun resetSelection() {
        // selectedIndex starts at 0, so before any selectTab call this does nothing.
        if (selectedIndex != 0) selectTab(0)
    }

}
