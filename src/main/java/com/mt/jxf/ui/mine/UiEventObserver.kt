/*
 * Collects mineViewModel.uiEvent into a UiEventCollector bound to this fragment.
 */
package com.mt.jxf.ui.mine

internal suspend fun MineFragment.observeUiEvents() {
    mineViewModel.uiEvent.collect(
        UiEventCollector(this)
    )
}
