/*
 * Runs window-focus handling once per resume. On pause, the model's window is marked unfocused and
 * the guard is cleared. On resume, refreshIfVisible is posted to the view's queue, and the guard
 * blocks repeat runs until the next pause.
 */
package com.mt.jxf.ui.favorite

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.norvonor.runtime.extension.android.gone
import com.norvonor.sport.ui.pages.matches.PlatformStateManager

/**
 * 收藏列表页生命周期观察者：onPause 时清除 windowHasFocus 并重置 [focusHandled]，
 * onResume 后在视图上投递一次焦点处理。
 */
class FavoriteListLifecycleObserver(private val fragment: FavoriteListFragment) : DefaultLifecycleObserver {
    /**
     * Shared with refreshIfVisible, which sets it; only onPause clears it.
     */
    private var focusHandled = false

    override fun onPause(owner: LifecycleOwner) {
        fragment.model.windowHasFocus.set(false)
        focusHandled = false
    }

    override fun onResume(owner: LifecycleOwner) {
        // The view is null after it is destroyed, and then nothing is posted.
        fragment.view?.post {
            refreshIfVisible(fragment, this)
        }
    }

    companion object {
        /**
         * 每次 resume 只处理一次：页面在 ViewPager 当前页且平台一致时处理窗口焦点；
         * 当前可见则刷新串关浮窗状态，否则隐藏浮窗。
         */
        private fun refreshIfVisible(fragment: FavoriteListFragment, observer: FavoriteListLifecycleObserver) {
            if (!fragment.isAdded || fragment.isDetached || fragment.isHidden || observer.focusHandled) {
                return
            }
            // Set before the checks below, so a resume on an off-screen page or another platform
            // still uses up its one run.
            observer.focusHandled = true
            val platform = PlatformStateManager.getCurrentPlatform()
            val cid = platform?.gameCode
            // A null platform gives a null cid, which matches only a null platformName.
            val samePlatform = cid == fragment.model.platformName
            if (fragment.checkIfCurrentPageInViewPager() && samePlatform) {
                fragment.handleWindowFocus()
                if (fragment.isCurrentVisibleFragment()) {
                    fragment.refreshComboFloatViewState()
                } else {
                    fragment.binding.comboFloatView.gone()
                }
            }
        }
    }
}
