/*
 * Click handler that toggles one grid item: clicking the selected item clears the selection to -1,
 * clicking any other selects it, and onSelected gets the new value either way.
 */
package com.live.shuoqiudi.widget.chat

import androidx.compose.runtime.MutableState

class GridItemToggle(
    private val index: Int,
    private val onSelected: (Int) -> Unit,
    private val selectedIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        toggleSelection()
    }

    fun toggleSelection() {
        // Example: with index 3, a state of 3 becomes -1; a state of 5 becomes 3.
        if (selectedIndex.value == index) {
            selectedIndex.value = -1
            onSelected(-1)
        } else {
            selectedIndex.value = index
            onSelected(selectedIndex.value)
        }
    }
}
