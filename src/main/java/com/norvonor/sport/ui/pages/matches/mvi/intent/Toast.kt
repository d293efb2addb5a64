/*
 * Toast changes carry a one-off event without touching state: reduce returns oldState unchanged
 * for Failed and every Success subtype.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.runtime.mvi.state.LoadingState

internal sealed class Toast : EventsAndMarketsPartialChange {
    object Failed : Toast() //Toast事件 失败状态
    sealed class Success : Toast() //Toast事件 成功状态
    override fun reduce(oldState: LoadingState): LoadingState = when (this) {
        is Success -> oldState
        Failed -> oldState
    }  //Toast事件不改变状态，原样返回
}
