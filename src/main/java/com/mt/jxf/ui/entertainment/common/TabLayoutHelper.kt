/*
 * Builds and restyles the custom views of a TabLayout whose tabs may start with one optional home
 * tab followed by one tab per game platform. getTabConfig maps a tab position to a TabConfig,
 * either the home tab's local icon resources or the platform entity at the shifted index.
 * createTabView must set a tab's custom view first, because updateTabView only restyles tabs that
 * already have one. The selection listener and initFirstTabSelected then call updateTabView to
 * swap the background and icon. adjustTabMargins is separate and only changes the spacing of the
 * tab strip's children.
 */
package com.mt.jxf.ui.entertainment.common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.home.entity.HomeGamePlatformEntity
import com.mt.jxf.databinding.ItemAgliveTabBinding

/**
 * Tab布局辅助类（Tab初始化和切换逻辑）
 *
 */
object TabLayoutHelper {

    /**
     * Tab样式配置数据类
     * @param platform 平台数据（非主页Tab时使用）
     * @param isHomeTab 是否为主页Tab
     * @param homeTabSelectedIconRes 主页选中图标资源
     * @param homeTabUnselectedIconRes 主页未选中图标资源
     */
    data class TabConfig(
        val platform: HomeGamePlatformEntity? = null,
        val isHomeTab: Boolean = false,
        val homeTabSelectedIconRes: Int? = null,
        val homeTabUnselectedIconRes: Int? = null
    )

    /**
     * 创建Tab切换监听器
     * @param gamePlatforms 平台数据列表
     * @param fragment 宿主Fragment（用于资源加载）
     * @param onTabSelected Tab选中回调（返回选中的Tab及其配置）
     * @param onTabUnselected Tab未选中回调（返回未选中的Tab及其配置）
     */
    fun createTabSelectedListener(
        gamePlatforms: List<HomeGamePlatformEntity>,
        fragment: Fragment,
        hasHomeTab: Boolean = false,
        homeTabSelectedIconRes: Int? = null,
        homeTabUnselectedIconRes: Int? = null,
        onTabSelected: ((tab: TabLayout.Tab, config: TabConfig) -> Unit)? = null,
        onTabUnselected: ((tab: TabLayout.Tab, config: TabConfig) -> Unit)? = null
    ): TabLayout.OnTabSelectedListener {

        /**
         * The listener keeps no state of its own. Each callback rebuilds the TabConfig from the
         * tab's current position and the captured list, so a later change to that list is visible
         * to the listener.
         */
        return object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is ignored and the callback is not invoked.
                tab ?: return
                val config = getTabConfig(
                    tab.position,
                    gamePlatforms,
                    hasHomeTab,
                    homeTabSelectedIconRes,
                    homeTabUnselectedIconRes
                )
                // The view is restyled before the caller's callback runs, so the callback already
                // sees the new background and icon.
                updateTabView(tab, config, isSelected = true, fragment)
                onTabSelected?.invoke(tab, config)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                val config = getTabConfig(
                    tab.position,
                    gamePlatforms,
                    hasHomeTab,
                    homeTabSelectedIconRes,
                    homeTabUnselectedIconRes
                )
                updateTabView(tab, config, isSelected = false, fragment)
                onTabUnselected?.invoke(tab, config)
            }

            /**
             * Reselecting a tab changes nothing.
             */
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
    }

    /**
     * 获取Tab配置
     * 支持主页Tab+平台Tab混合展示
     */
    fun getTabConfig(
        position: Int,
        gamePlatforms: List<HomeGamePlatformEntity>,
        hasHomeTab: Boolean = false,
        homeTabSelectedIconRes: Int? = null,
        homeTabUnselectedIconRes: Int? = null
    ): TabConfig {
        // 如果有主页Tab且当前是第一个Tab
        if (hasHomeTab && position == 0) {
            // Position 0 is the home tab only when hasHomeTab is true; otherwise position 0 maps
            // to the first platform.
            return TabConfig(
                isHomeTab = true,
                homeTabSelectedIconRes = homeTabSelectedIconRes,
                homeTabUnselectedIconRes = homeTabUnselectedIconRes
            )
        }

        // 计算平台列表真实索引
        val platformIndex = if (hasHomeTab) position - 1 else position
        // getOrNull gives a config with a null platform when the index is out of range. For
        // example, with a home tab and two platforms, position 3 gives index 2, so platform is
        // null and updateTabView changes only the background.
        return TabConfig(
            platform = gamePlatforms.getOrNull(platformIndex)
        )
    }

    /**
     * 更新Tab视图
     * 加载资源图
     */
    fun updateTabView(tab: TabLayout.Tab, config: TabConfig, isSelected: Boolean, fragment: Fragment) {
        // A tab without a custom view, for example one not set up by createTabView, is skipped
        // entirely.
        val customView = tab.customView ?: return
        // This binding assumes that the custom view is the root of the item_aglive_tab layout.
        val binding = ItemAgliveTabBinding.bind(customView)

        // 切换背景
        val bgRes = if (isSelected) {
            R.mipmap.home_sport_top_select
        } else {
            R.mipmap.home_sport_top_default
        }
        customView.setBackgroundResource(bgRes)

        // 处理图标
        if (config.isHomeTab) {
            // 主页Tab加载本地资源
            val iconRes = if (isSelected) {
                config.homeTabSelectedIconRes
            } else {
                config.homeTabUnselectedIconRes
            }
            // A null resource skips loading, so the icon shown before stays in place.
            iconRes?.let { loadIconRes(it, binding.ivTabIcon, fragment) }
        } else {
            // 平台Tab加载网络图
            config.platform?.let { platform ->
                val url = if (isSelected) platform.bgImgTwo else platform.bgImgOne
                loadImageUrl(url, binding.ivTabIcon, fragment)
            }
        }
    }

    /**
     * 调整Tab间距
     * @param tabLayout TabLayout实例
     * @param fragment 宿主Fragment（用于获取资源）
     */
    fun adjustTabMargins(tabLayout: TabLayout, fragment: Fragment) {
        // The TabLayout's first child is taken as the strip that holds the tab views. If it is not
        // a ViewGroup, nothing is changed.
        val tabStrip = tabLayout.getChildAt(0) as? ViewGroup ?: return

        tabStrip.setPadding(0, 0, 0, 0)
        (tabStrip.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginStart = 0
            marginEnd = 0
            tabStrip.layoutParams = this
        }

        val density = fragment.resources.displayMetrics.density
        // The sizes are converted from dp to pixels. At density 3.0, paddingLeft is 36 px and
        // paddingRight is 18 px.
        val paddingLeft = (12 * density).toInt()
        val paddingRight = (6 * density).toInt()

        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i)
            (tabView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Only the first tab gets the larger leading margin; each later tab is set off by
                // the smaller gap, and no tab has a trailing margin.
                marginStart = if (i == 0) paddingLeft else paddingRight
                marginEnd = 0
                tabView.layoutParams = this
            }
        }
        // Requesting layout applies the changed margins.
        tabStrip.requestLayout()
    }

    /**
     * 初始化Tab默认选中状态
     * @param tabLayout TabLayout实例
     * @param gamePlatforms 平台数据列表
     * @param fragment 宿主Fragment（用于资源加载）
     * @param hasHomeTab 是否有主页Tab
     */
    fun initFirstTabSelected(
        tabLayout: TabLayout,
        gamePlatforms: List<HomeGamePlatformEntity>,
        fragment: Fragment,
        hasHomeTab: Boolean = false,
        homeTabSelectedIconRes: Int? = null,
        homeTabUnselectedIconRes: Int? = null
    ) {
        // This only styles tab 0 as selected; it does not call select on the TabLayout, so the
        // listener's callbacks do not fire.
        tabLayout.getTabAt(0)?.let { firstTab ->
            val config = getTabConfig(
                0,
                gamePlatforms,
                hasHomeTab,
                homeTabSelectedIconRes,
                homeTabUnselectedIconRes
            )
            updateTabView(firstTab, config, isSelected = true, fragment)
        }
    }

    /**
     * 加载图标资源
     */
    private fun loadIconRes(resRes: Int, imageView: ImageView, fragment: Fragment) {
        // Glide ties the request to the fragment's lifecycle.
        Glide.with(fragment).load(resRes).into(imageView)
    }

    /**
     * 加载图片URL
     */
    private fun loadImageUrl(url: String?, imageView: ImageView, fragment: Fragment) {
        // A null or empty URL skips loading and leaves the current image unchanged.
        if (!url.isNullOrEmpty()) {
            Glide.with(fragment).load(url).into(imageView)
        }
    }


    /**
     * 创建Tab视图
     */
    fun createTabView(tab: TabLayout.Tab, config: TabConfig, fragment: Fragment) {
        // The view is inflated without a parent; TabLayout attaches it when it is set as the
        // custom view.
        val binding = ItemAgliveTabBinding.inflate(LayoutInflater.from(fragment.requireContext()))
        binding.root.setBackgroundResource(R.mipmap.home_sport_top_default)

        if (config.isHomeTab) {
            // 主页Tab默认显示本地资源
            config.homeTabUnselectedIconRes?.let {
                loadIconRes(it, binding.ivTabIcon, fragment)
            }
        } else {
            // 平台Tab显示网络图
            config.platform?.let {
                loadImageUrl(it.bgImgOne, binding.ivTabIcon, fragment)
            }
        }

        // This view is the customView that updateTabView later binds to, so this call must come
        // before any restyling of the tab.
        tab.customView = binding.root
    }
}
