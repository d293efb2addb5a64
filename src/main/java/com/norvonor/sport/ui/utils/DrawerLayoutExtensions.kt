/*
 * Runs an action tied to closing a drawer: after it is fully closed, once its slide offset falls
 * to a threshold, or immediately with the close postponed by 500 ms. The waiting variants attach a
 * DrawerListener that removes itself before running the action. The first two functions only
 * forward to those variants.
 */
package com.norvonor.sport.ui.utils

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * DrawerLayout扩展函数
 * 提供侧边栏关闭监听功能
 */

/**
 * 在侧边栏完全关闭后执行导航动作
 * 
 * @param drawerView 侧边栏View
 * @param navigationAction 导航动作（在侧边栏完全关闭后执行）
 */
fun DrawerLayout.closeDrawerAndThen(drawerView: View, navigationAction: () -> Unit) {
    closeDrawerAndRunOnClosed(drawerView, navigationAction)
}

/**
 * 快速响应版本：在侧边栏关闭超过阈值后立即执行导航
 *
 * @param drawerView 侧边栏View
 * @param triggerThreshold 触发阈值，0.0-1.0，默认0.15（即85%关闭动画完成时触发）
 * @param navigationAction 导航动作
 */
fun DrawerLayout.closeDrawerAndNavigateFast(drawerView: View, triggerThreshold: Float = 0.15f, navigationAction: () -> Unit) {
    closeDrawerAndThenFast(drawerView, triggerThreshold, navigationAction)
}

/**
 * 侧边栏完全关闭后执行回调（不立即导航）
 */
fun DrawerLayout.closeDrawerAndRunOnClosed(drawerView: View, onClosed: () -> Unit) {
    // A drawer that is already closed fires no close event, so the action runs synchronously here.
    if (!isDrawerOpen(drawerView)) {
        onClosed()
        return
    }

    val drawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerStateChanged(newState: Int) { }
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) { }
        override fun onDrawerOpened(drawerView: View) { }
        override fun onDrawerClosed(drawerView: View) {
            // Removing the listener first makes it fire once, so later open and close cycles do
            // not rerun onClosed.
            removeDrawerListener(this)
            onClosed()
        }
    }

    addDrawerListener(drawerListener)
    closeDrawer(drawerView)
}

/**
 * 快速响应版本：提前触发回调，提升响应速度
 *
 * @param drawerView 侧边栏View
 * @param triggerThreshold 触发阈值，范围0.0-1.0
 *   - 0.0: 完全关闭时触发（无动画）
 *   - 1.0: 开始关闭时立即触发
 *   - 0.15: 85%关闭动画完成时触发（推荐，保留视觉过渡）
 *   - 0.3: 70%关闭动画完成时触发（更快响应）
 * @param onAlmostClosed 在达到阈值后立即执行的回调
 */
fun DrawerLayout.closeDrawerAndThenFast(drawerView: View, triggerThreshold: Float = 0.15f, onAlmostClosed: () -> Unit) {
    if (!isDrawerOpen(drawerView)) {
        onAlmostClosed()
        return
    }

    var isCallbackExecuted = false

    val drawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            // slideOffset在关闭过程中从1.0逐渐降低到0.0
            if (!isCallbackExecuted && slideOffset <= triggerThreshold) {
                // With the default 0.15, the action runs on the first slide event at or below
                // 0.15, after roughly 85% of the close. The flag and the listener removal stop
                // onDrawerClosed from running it again.
                isCallbackExecuted = true
                removeDrawerListener(this)
                onAlmostClosed()
            }
        }

        override fun onDrawerOpened(drawerView: View) { }

        override fun onDrawerClosed(drawerView: View) {
            // This is the fallback when no slide event reached the threshold, for example with a
            // negative threshold. The action still runs once the drawer is closed.
            if (!isCallbackExecuted) {
                removeDrawerListener(this)
                onAlmostClosed()
            }
        }

        override fun onDrawerStateChanged(newState: Int) { }
    }
    
    addDrawerListener(drawerListener)
    closeDrawer(drawerView)
}

/**
 * 优化版本：立即执行导航，侧边栏如仍打开则延迟关闭
 * 这样可以避免导航动作被侧边栏关闭动画阻塞，提升响应速度
 * @param drawerView 侧边栏View
 * @param navigationAction 导航动作
 */
fun DrawerLayout.closeDrawerAndNavigate(drawerView: View, navigationAction: () -> Unit) {
    // 立即执行导航，不等待侧边栏关闭
    navigationAction()
    
    // 如果侧边栏仍然打开，延迟关闭它
    if (isDrawerOpen(drawerView)) {
        // 延迟500毫秒后关闭侧边栏
        postDelayed({
            // The close is scheduled only if the drawer was still open after navigation ran; the
            // check is not repeated when the delay ends.
            closeDrawerAfterDelay(drawerView)
        }, 500)
    }
}

/**
 * 延迟关闭侧边栏的辅助函数
 */
fun DrawerLayout.closeDrawerAfterDelay(drawerView: View) {
    closeDrawer(drawerView)
}
