/*
 * Click handler for one grid item that always selects its own index, even if it is already
 * selected, then reports that index through onSelected.
 */
package com.live.shuoqiudi.widget.chat

import androidx.compose.runtime.MutableState

class GridItemSelect(
    private val index: Int,
    private val onSelected: (Int) -> Unit,
    private val selectedIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        selectIndex()
    }

    fun selectIndex() {
        // The state is written before the callback runs, so onSelected sees the updated selection.
        selectedIndex.value = index
        onSelected(selectedIndex.value)
    }
}
