/*
 * Collects beginner-mode values. Each value is stored on the fragment. If the adapter exists and
 * has rows, the list fades to 0.3 alpha over 150 ms, rebinds every row, then fades back to full
 * alpha over another 150 ms.
 */
package com.mt.jxf.ui.favorite

import kotlinx.coroutines.flow.FlowCollector

/**
 * 新手模式变化订阅处理器：把 [BeginnerSettings.beginnerState] 的新值同步到 fragment 字段，
 * 并触发一次"渐淡 → 刷新数据 → 还原"的列表过渡动画。
 */
internal class FavoriteListBeginnerModeCollector(private val fragment: FavoriteListFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.isBeginnerMode = value
        // adapter 尚未初始化时不做动画
        val adapterInitialized = try {
            fragment.adapter
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        if (adapterInitialized && fragment.adapter.getItemCount() > 0) {
            fragment.binding.list.animate()
                .alpha(0.3f)
                .setDuration(150)
                .withEndAction {
                    // 刷新数据后恢复透明度，实现"先淡出 → 刷新数据 → 再淡入"的效果
                    showListAfterRefresh(fragment)
                }
                .start()
        }
    }

    companion object {
        /**
         * Runs from the fade-out end action, so rows rebind only after the list has dimmed.
         */
        private fun showListAfterRefresh(fragment: FavoriteListFragment) {
            fragment.adapter.notifyDataSetChanged()
            fragment.binding.list.animate()
                .alpha(1f)
                .setDuration(150)
                .start()
        }
    }
}
