/*
 * Click handler that toggles its index in the shared selectedIndex and reports the new value to
 * onIndexChange.
 */
package com.renvovan.rainbowchat.widgt.bubble

import androidx.compose.runtime.MutableState

class GridItemToggle(private val index: Int, private val onIndexChange: (Int) -> Unit, private val selectedIndex: MutableState<Int>): () -> Unit {
    override fun invoke() {
        toggleItem()
    }

    // Tapping the already selected item clears the selection.
    fun toggleItem(){
        if(selectedIndex.value == index){
            // -1 marks no selection; it never equals a valid list index, so no cell in
            // GridItemContent shows as selected.
            selectedIndex.value = -1
            onIndexChange(-1)
        }else{
            selectedIndex.value = index
            onIndexChange(selectedIndex.value)
        }
    }
}
