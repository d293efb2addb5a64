/*
 * Keeps a "back to top" flag for each tab and switches a tab's label and icon between the
 * back-to-top style and the text and icons registered for it. Scroll results arrive through
 * onBackToTopAction, which passes them to applyAction. applyAction stores the flag and restyles
 * the tab only when it is the current one. onTabSelected applies stored flags when the user
 * switches tabs, and tryScrollToTop clears a flag on a re-tap. The three maps share tab indices as
 * keys, and registerTabResources must run first, or a tab cannot be restored.
 */
package com.mt.jxf.ui.delegate.backtotop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * 回到顶部委托类（View 侧）。
 *
 * 封装回到顶部功能的行为逻辑。
 */
class BackToTopDelegate(
    private val context: Context,
    private val config: Config,
    private val tabBindingProvider: (Int) -> TabBindingInfo?,
    private val scrollableContentProvider: (Int) -> IScrollableContent?,
    private val currentTabIndexProvider: () -> Int
) : OnBackToTopActionListener {

    /**
     * supportedTabIndices limits which tabs applyAction accepts and which tabs onTabSelected
     * restores; the color resources are resolved through ContextCompat.
     */
    data class Config(
        val supportedTabIndices: List<Int>,
        @DrawableRes val backToTopIconRes: Int,
        val backToTopText: String = "返回顶部",
        @ColorRes val selectedTextColorRes: Int,
        @ColorRes val unselectedTextColorRes: Int
    )

    data class TabBindingInfo(
        val textView: TextView,
        val iconView: ImageView,
        val rootView: View? = null
    )
    /**
     * A tab with no entry here counts as not showing back-to-top.
     */
    private val backToTopVisible = mutableMapOf<Int, Boolean>()
    private val originalTexts = mutableMapOf<Int, String>()
    /**
     * Holds the selected icon first and the unselected icon second, as stored by
     * registerTabResources.
     */
    private val iconResPairs = mutableMapOf<Int, Pair<Int, Int>>()

    /**
     * Clears only the stored state and leaves the views as they are; later restores do nothing
     * until the tabs are registered again.
     */
    fun reset() {
        backToTopVisible.clear()
        originalTexts.clear()
        iconResPairs.clear()
    }

    /**
     * 应用 View 侧的返回顶部动作。
     *
     * @param tabIndex 目标 Tab 索引
     * @param action 返回顶部动作
     */
    fun applyAction(tabIndex: Int, action: BackToTopAction) {
        // An unsupported tab is ignored completely, so no flag is recorded for it.
        if (tabIndex !in config.supportedTabIndices) return
        val tabSelected = currentTabIndexProvider() == tabIndex
        when (action) {
            BackToTopAction.SHOW_BACK_TO_TOP -> {
                backToTopVisible[tabIndex] = true
                // For a tab in the background, only the flag is stored; onTabSelected applies the
                // style when that tab becomes current.
                if (tabSelected) {
                    showBackToTopTab(tabIndex)
                }
            }
            BackToTopAction.RESTORE -> {
                backToTopVisible[tabIndex] = false
                if (tabSelected) {
                    restoreTabIcon(tabIndex, updateState = true)
                }
            }
            BackToTopAction.NONE -> Unit
        }
    }

    /**
     * 注册 Tab 的原始文本和图标资源，用于后续恢复
     *
     * @param tabIndex Tab 索引
     * @param originalText 原始文本
     * @param selectedIconRes 选中态图标资源 ID
     * @param unselectedIconRes 未选中态图标资源 ID
     */
    fun registerTabResources(
        tabIndex: Int,
        originalText: String,
        @DrawableRes selectedIconRes: Int,
        @DrawableRes unselectedIconRes: Int
    ) {
        originalTexts[tabIndex] = originalText
        iconResPairs[tabIndex] = selectedIconRes to unselectedIconRes
    }

    /**
     * 恢复指定 Tab 的原始文本和图标
     *
     * @param tabIndex 目标 Tab 索引
     * @param updateState 是否同时更新可见状态
     */
    fun restoreTabIcon(tabIndex: Int, updateState: Boolean = false) {
        val binding = tabBindingProvider(tabIndex) ?: return
        // If the binding, text or icons are missing, the method returns before the flag is
        // cleared, even when updateState is true.
        val text = originalTexts[tabIndex] ?: return
        val resPair = iconResPairs[tabIndex] ?: return
        val (selectedIconRes, unselectedIconRes) = resPair
        val isSelected = currentTabIndexProvider() == tabIndex

        binding.textView.text = text
        // For example, if the current tab is 2, restoring tab 2 shows its selected icon and
        // restoring tab 0 shows tab 0's unselected icon.
        binding.iconView.setImageResource(if (isSelected) selectedIconRes else unselectedIconRes)
        applyTextColor(binding.textView, isSelected)

        if (updateState) {
            backToTopVisible[tabIndex] = false
        }
    }

    private fun applyTextColor(textView: TextView, isSelected: Boolean) {
        val colorRes = if (isSelected) config.selectedTextColorRes else config.unselectedTextColorRes
        textView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * 尝试为指定 Tab 执行"滚动到顶部"并恢复图标
     *
     * @param tabIndex 目标 Tab 索引
     * @return true 表示执行了回到顶部操作
     */
    fun tryScrollToTop(tabIndex: Int): Boolean {
        if (backToTopVisible[tabIndex] == true) {
            // A missing content provider skips the scroll, but the method still clears the flag
            // and returns true.
            scrollableContentProvider(tabIndex)?.let { content ->
                content.scrollToTop()
            }
            backToTopVisible[tabIndex] = false
            restoreTabIcon(tabIndex, updateState = true)
            return true
        }
        return false
    }

    /**
     * 检查指定 Tab 是否显示"回到顶部"状态
     *
     * @param tabIndex 目标 Tab 索引
     * @return 是否显示为返回顶部状态
     */
    fun isBackToTopVisible(tabIndex: Int): Boolean {
        return backToTopVisible[tabIndex] == true
    }

    /**
     * 当 Tab 被选中时调用，处理状态切换
     *
     * @param selectedTabIndex 被选中的 Tab 索引
     */
    fun onTabSelected(selectedTabIndex: Int) {
        // 若选中的 Tab 处于"回到顶部"状态，则显示回到顶部样式
        if (isBackToTopVisible(selectedTabIndex)) {
            // The other tabs are restored with updateState false, so their flags survive, and each
            // one shows back-to-top again when it is selected.
            showBackToTopTab(selectedTabIndex)
        }
        // 非选中 Tab 恢复原始图标
        config.supportedTabIndices.filter { it != selectedTabIndex }.forEach { index ->
            restoreTabIcon(index, updateState = false)
        }
    }

    /**
     * The text color still follows selection, so a back-to-top label uses the selected color only
     * on the current tab.
     */
    private fun showBackToTopTab(tabIndex: Int) {
        val binding = tabBindingProvider(tabIndex) ?: return
        val isSelected = currentTabIndexProvider() == tabIndex

        binding.textView.text = config.backToTopText
        binding.iconView.setImageResource(config.backToTopIconRes)

        applyTextColor(binding.textView, isSelected)
    }

    /**
     * Every listener callback goes through applyAction, so the same support check applies here.
     */
    override fun onBackToTopAction(tabIndex: Int, action: BackToTopAction) {
        applyAction(tabIndex, action)
    }
}
