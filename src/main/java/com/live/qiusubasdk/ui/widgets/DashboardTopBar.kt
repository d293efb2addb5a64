/*
 * Draws a horizontally scrolling row of fixed-size pill tabs and highlights the one whose position
 * equals selectedTabIndex. DashboardTopBar builds the LazyRow item content once per set of inputs,
 * and each item is drawn by TopBarItem as either an icon or a text label. Selection is not stored
 * here: a click only passes the index and item to onTabClick. The highlight moves only when the
 * caller passes the new index back in.
 */
package com.live.qiusubasdk.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.live.qiusubasdk.ui.theme.GradientOne
import com.live.qiusubasdk.ui.theme.GradientWhite
import com.live.qiusubasdk.ui.theme.OnSurface

/**
 * DashboardTopBar
 * 顶部tab希望可迁移
 * @param modifier
 * @param selectedTabIndex 选中下标
 * @param fontCheckColor 选中字体颜色
 * @param fontUncheckColor 未选中字体颜色
 * @param tabCheckBgColor 已选中背景
 * @param tabNormalBgColor 未选中背景
 * @param tabs 目录
 * @param onTabClick 点击事件回调
 */
@Composable
fun DashboardTopBar(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int = 0,
    fontCheckColor: Color = Color.White, //选中字体颜色
    fontUncheckColor: Color = OnSurface, //未选中字体颜色
    tabCheckBgColor: Brush = GradientOne, //已选中背景
    tabNormalBgColor: Brush = GradientWhite,//未选中背景
    tabs: List<TabItem>,//目录
    onTabClick: (Int, tabItem: TabItem) -> Unit //点击事件回调
) {
    // All seven inputs are remember keys, so changing any of them rebuilds the content lambda. A
    // caller that passes a new onTabClick instance on every recomposition therefore gets a rebuild
    // each time.
    val setUpTabs: LazyListScope.() -> Unit =
        remember(tabs, selectedTabIndex, tabCheckBgColor, tabNormalBgColor, onTabClick, fontCheckColor, fontUncheckColor) {//remember 目的是尽量不要重组
            {
                // If selectedTabIndex is outside the list, such as -1 or tabs.size, no tab matches
                // and every pill uses the unselected colors.
                itemsIndexed(tabs) { index, item ->
                    val selected = index == selectedTabIndex //选中true 未选中false
                    //单独抽离出来 可以根据需求 换成自己想要的
                    TopBarItem(
                        selected = selected,
                        modifier = Modifier
                            .background(if (selected) tabCheckBgColor else tabNormalBgColor, ShapeDefaults.ExtraLarge)
                            .size(width = 56.dp, height = 24.dp)
                            .clickable { onTabClick(index, item) },
                        item = item,
                        fontCheckColor = fontCheckColor, //选中字体颜色
                        fontUncheckColor = fontUncheckColor //未选中字体颜色
                    )
                    // The 8dp spacer is emitted inside every item, including the last one, to
                    // separate the 56dp pills.
                    Spacer(Modifier.width(8.dp))
                }
            }
        }
    // The caller's modifier sizes and positions only the row, while each pill keeps its fixed
    // 56x24dp size.
    LazyRow(
        modifier = modifier,
        content = setUpTabs,
    )
}

/**
 * The preview uses four text-only tabs and the default index 0, so the first tab shows as
 * selected.
 */
@Preview
@Composable
private fun DashboardTopBarPreview() {
    // The click callback does nothing, so tapping in the preview never changes the highlight.
    DashboardTopBar(
        tabs = listOf(TabItem("首页"), TabItem("电影"), TabItem("电视剧"), TabItem("综艺")),
        onTabClick = { _, _ -> }
    )
}

/**
 * 抽取出要显示的UI
 */
@Composable
private fun TopBarItem(
    modifier: Modifier = Modifier,
    //列表渲染
    item: TabItem,
    fontCheckColor: Color = Color.White, //选中字体颜色
    fontUncheckColor: Color = OnSurface, //未选中字体颜色
    selected: Boolean
) {
    // The Box centers its single child inside the area set by the caller's modifier, which is the
    // 56x24dp clickable pill.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
    ) {
        // A non-null icon takes precedence, so item.text is not shown for that tab.
        if (item.icon != null) {
            // The tint switches on selected with the same two colors the text uses, so icon tabs
            // and text tabs highlight alike.
            Icon(
                modifier = Modifier
                    .padding(horizontal = 4.dp) // padding 不要太大
                    .height(20.dp),
                painter = painterResource(item.icon),
                tint = if (selected) fontCheckColor else fontUncheckColor,
                contentDescription = ""
            )
        } else {
            Text(
                color = if (selected) fontCheckColor else fontUncheckColor,
                text = item.text,
                fontSize = 15.sp,
            )
        }
    }
}
