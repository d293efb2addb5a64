/*
 * A no-argument callback that, when run, writes this bubble's id into the shared selected-id
 * state.
 */
package com.live.shuoqiudi.widget.chat

import androidx.compose.runtime.MutableState
import com.live.shuoqiudi.entity.Bubble

internal class BubbleSelectAction(
    private val bubble: Bubble,
    private val bobbleId: MutableState<Int?>
) : () -> Unit {

    override fun invoke() {
        bobbleId.value = bubble.id
    }
}
