/*
 * Collects beginner-mode changes and stores each on the fragment. When the list has items, it
 * fades the list to 0.3 alpha over 150 ms, rebinds it, then fades back to full alpha.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.sport.ui.pages.settings.BeginnerSettings

/**
 * 观察新手模式状态，切换模式后刷新列表。
 */
internal suspend fun QuickSelectFragment.observeBeginnerMode() {
    BeginnerSettings.beginnerState.collect { newBeginnerMode ->
        isBeginnerMode = newBeginnerMode
        // adapter 尚未初始化时视为无数据
        val hasItems = try {
            adapter.itemCount > 0
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        if (hasItems) {
            binding.list.animate().alpha(0.3f).setDuration(150).withEndAction {
                // Refresh list
                refreshListWithFade()
            }.start()
        }
    }
}

private fun QuickSelectFragment.refreshListWithFade() {
    // notifyDataSetChanged rebinds every row so the new mode shows.
    adapter.notifyDataSetChanged()
    binding.list.animate().alpha(1f).setDuration(150).start()

}
