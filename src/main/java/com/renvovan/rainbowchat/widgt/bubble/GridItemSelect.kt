/*
 * Click handler that always selects its own index, even when it is already selected, then reports
 * that index to onIndexChange.
 */
package com.renvovan.rainbowchat.widgt.bubble

import androidx.compose.runtime.MutableState

class GridItemSelect(private val index: Int, private val onIndexChange: (Int) -> Unit, private val selectedIndex: MutableState<Int>): () -> Unit {
    override fun invoke() {
        selectItem()
    }

    fun selectItem(){
        selectedIndex.value = index
        onIndexChange(selectedIndex.value)
    }
}
