/*
 * Implements BettingSlipUiHelper for the IM platform, where most of the behavior is empty.
 * Cash-out dialogs, polling and record display do nothing, while the handler and the request
 * lookup return null. Retry, common-error and counting logic go to the interface defaults. bind
 * stores the host fragment and clear drops it, and getErrorMessage turns SDK errors into display
 * text.
 */
package com.norvonor.sport.ui.pages.bettingslip.platform.im

import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipUiHelper
import com.norvonor.sport.ui.pages.bettingslip.SettledFragment
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import timber.log.Timber

internal class IMBettingSlip : BettingSlipUiHelper {
    private var fragment: BettingSlipFragment? = null

    override fun bind(host: Any) {
        // The host must be a BettingSlipFragment, or this cast throws; dispose runs after the new
        // host is stored.
        fragment = host as BettingSlipFragment
        dispose()
    }

    override fun clear() {
        // Releases the fragment reference so this helper does not keep the page alive after it is
        // unbound.
        fragment = null
    }

    override fun isEarlyOrComboMarket(): Boolean = super.isEarlyOrComboMarket()
    override val handler: WeakHandler? get() = null
    override fun showCashOutConfirmation(cashOutResponse: BettingSlipUiModel.CashOutResponse) = Unit
    override fun showCashOutNewOffer(cashOutResponse: BettingSlipUiModel.CashOutResponse) = Unit
    override fun showCashOutUpdate(cashOutResponse: BettingSlipUiModel.CashOutResponse) = Unit

    override fun showCashOutSubmitted(cashOutResponse: BettingSlipUiModel.CashOutResponse) = Unit
    override fun showCashOutDetail(cashOutResponse: BettingSlipUiModel.CashOutResponse) = Unit

    /**
     * Built from the class simple name, so every instance of this helper shares one key.
     */
    override val pageKey: String get() = this::class.java.simpleName

    override fun dispose() {}

    override fun selectTab(selectedPosition: Int) {
        // Exceptions thrown while reading the current page are logged and swallowed, so selecting
        // a tab does not throw from here.
        try {
            val isSettled = fragment?.current() is SettledFragment
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    override fun updateSettledState(isSettled: Boolean, hasNext: Boolean) = Unit
    override fun showRecordItem(item: BettingSlipUiModel.Record.Item) = Unit
    override fun retryIfNeeded(
        errorRetryTimes: Int,
        condition: Boolean,
        delay: Long,
        delayAction: (() -> Unit)?,
        action: (() -> Unit)?,
    ): Boolean = super.retryIfNeeded(
        errorRetryTimes,
        condition,
        delay,
        delayAction,
        action
    )

    override fun handleCommonError(e: SdkException): Boolean = super.handleCommonError(e)
    override fun countReachingTheMaximumLimitedToastTimes(e: SdkException, times: Int): Int = super.countReachingTheMaximumLimitedToastTimes(e, times)
    override fun countRetryTimes(e: SdkException, maxRetryTimes: Int): Int = super.countRetryTimes(e, maxRetryTimes)
    /**
     * This platform does no cash-out polling.
     */
    override fun pollCashOutPurchases(cashOutPurchaseIds: Set<String>) = Unit
    override fun onRelease() {
        super.onRelease()
    }

    /**
     * There is no per-purchase request lookup, so the result is always null.
     */
    override fun findBettingSlipRequest(purchaseId: String): IBettingSlipRequest? = null
    override fun getErrorMessage(e: SdkException): String {
        // Errors that the common handler takes care of, along with HTTP timeout and bad-gateway
        // errors, yield an empty message; any other error shows the SDK's own text.
        if (handleCommonError(e)) return ""
        return when {
            SdkException.isHttpTimeOutError(e) -> ""
            SdkException.isHttpBadGatewayError(e) -> ""
            else -> e.message()
        }
    }
}
