/*
 * Tracks window focus for the home content fragment across resume and pause. On resume it posts a
 * check to the view. The first check after a pause calls handleWindowFocus, and later checks only
 * set model.windowHasFocus to true. On pause it clears the focus state and the handled flag, then
 * stops all polling tasks, so the next resume runs handleWindowFocus again.
 */
package com.mt.jxf.ui.sport

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 生命周期观察者
 */
internal class HomeContentFragmentLifecycleObserver(
    private val fragment: HomeContentFragment
) : DefaultLifecycleObserver {

    /**
     * True once handleWindowFocus has run since the last pause; only onPause resets it.
     */
    private var windowFocusHandled = false

    override fun onResume(owner: LifecycleOwner) {
        // The check runs later from the view's message queue, not inside onResume; when the view
        // is null, no check is scheduled.
        fragment.view?.post {
            checkWindowFocus(fragment, this)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        with(fragment) {
            model.windowHasFocus.set(false)
            // Clearing the flag makes the next resume call handleWindowFocus again instead of only
            // restoring windowHasFocus.
            windowFocusHandled = false
            pauseAllPollingTasks()
        }
    }

    companion object {
        /**
         * 检查并处理窗口焦点变化
         * @param fragment HomeContentFragment 实例
         * @param lifecycleObserver LifecycleObserver 实例
         */
        fun checkWindowFocus(
            fragment: HomeContentFragment,
            lifecycleObserver: HomeContentFragmentLifecycleObserver
        ) {
            // Skips the check when the fragment is no longer added, detached or hidden, as can
            // happen by the time a posted runnable runs.
            if (fragment.isAdded && !fragment.isDetached && !fragment.isHidden) {
                if (!lifecycleObserver.windowFocusHandled) {
                    lifecycleObserver.windowFocusHandled = true
                    fragment.handleWindowFocus()
                } else {
                    fragment.model.windowHasFocus.set(true)
                }
            }
        }
    }
}
