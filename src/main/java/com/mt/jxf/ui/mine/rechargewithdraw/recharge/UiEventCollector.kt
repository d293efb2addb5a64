/*
 * Dispatches each UiEvent from the view model's flow to the matching fragment action. These
 * actions cover toasts, the SMS countdown, the loading dialog, the white-name visibility refresh,
 * the deposit and bonus dialogs, and navigation. Events of any other type are ignored.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge

import com.norvonor.sport.ui.utils.ToastUtils
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.ui.widget.LoadingDialog
import kotlinx.coroutines.flow.FlowCollector

/**
 * RMB 充值页面UI事件收集器
 */
internal class UiEventCollector(
    private val fragment: RmbRechargeFragment,
) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        handleUiEvent(value)
    }

    private fun handleUiEvent(event: UiEvent) {
        fragment.apply {
            when (event) {
                is UiEvent.ShowToast -> {
                    // Toast and loading events need a host activity. When activity is null, as for
                    // a detached fragment, the event is dropped without any effect.
                    activity?.let {
                        with(ToastUtils) { it.showCustomToast(event.message) }
                    }
                }

                is UiEvent.VerifyCodeDownTime -> {
                    // Starts the reacquire countdown from 60 on the SMS code view and passes the
                    // fragment along with it.
                    TimingUtil.startReacquireCountdown(60, binding.tvSmsCode, fragment)
                }

                is UiEvent.OnSuccess -> {
                    updateWhiteNameVisibility()
                }

                is UiEvent.ShowLoading -> {
                    activity?.let { LoadingDialog.getInstance(it).display() }
                }

                is UiEvent.HideLoading -> {
                    activity?.let { LoadingDialog.getInstance(it).disappear() }
                }

                is UiEvent.ShowDepositH5CountDialog -> {
                    // The order data carried by the event goes unchanged to the dialog or to the
                    // progress screen.
                    showDepositH5CountDialog(event.orderData)
                }

                is UiEvent.NavigateToDepositProgress -> {
                    navigateToDepositProgress(event.orderData)
                }

                is UiEvent.ShowRecommendBonusDialog -> {
                    showRecommendBonusDialog(event.originalAmount, event.recommendAmount)
                }

                is UiEvent.ShowC2CDialog -> showC2CDialog()

                is UiEvent.ShowNormalRmbDialog -> showNormalRmbDialog()

                else -> Unit
            }
        }
    }
}
