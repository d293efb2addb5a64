/*
 * Dispatches UiEvent values to the fragment's UI. A ShowToast event shows a custom toast. A
 * UIEnable event switches the deposit button on or off. Every other event type is ignored.
 */
package com.mt.jxf.ui.mine

import com.norvonor.sport.ui.utils.ToastUtils
import com.mt.jxf.event.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class UiEventCollector(private val fragment: MineFragment) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        handleUiEvent(value)
    }

    private fun handleUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.ShowToast -> {
                // No toast is shown while the fragment has no activity, for example when it is
                // detached.
                fragment.activity?.let {
                    ToastUtils.showCustomToast(event.message, context = it)
                }
            }
            is UiEvent.UIEnable -> {
                // Clickable and enabled both follow the same flag, so the button looks and acts
                // consistently.
                fragment.binding.tvDeposit.isClickable = event.enable
                fragment.binding.tvDeposit.isEnabled = event.enable
                Timber.tag("MineFragmentssss").d("UIEnable: ${event.enable}")
            }
            else -> {}
        }
    }
}
