/*
 * Connects the FB platform's combo betting to a ComboBetDialogFragment. bind stores and styles the
 * dialog and then calls dispose to give it an empty request. clearBetSlip rebuilds that request
 * from the shared FB combo pool and either fetches bet info or stops. buildComboPlaceBetRequest
 * turns the selections into a combo request. getErrorMessage maps each SdkException to text for
 * the user and may retry, refetch odds or open a result dialog. The dialog reference is the only
 * shared state: clear nulls it, and the methods that use it then return early or skip their work.
 */
package com.norvonor.sport.ui.pages.bet.platform.fb

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

class FBComboPlaceBet : PlaceBetUiHelper.Combo {
	/**
	 * Set by bind and nulled by clear.
	 */
	@JvmField
	var dialogFragment: ComboBetDialogFragment? = null

	/**
	 * A null URL gives false, so no retry is allowed.
	 */
	private fun String?.isUserBaseUrl(): Boolean = this?.contains("v1/user/base") ?: false

	@SuppressLint("SetTextI18n")
	override fun clearBetSlip() {
		with(dialogFragment) {
			// With no bound dialog, nothing is cleared or rebuilt.
			this ?: return
			(this.request as BetInfoRequest.Request).apply {
				betMatchMarketList.clear()
				matchInfoList.clear()
				// Rebuild the combo request from every pooled FB selection, dropping empty ones
				val iterator = DataManager.getOrCreate(PlatformIdentifier.FB).oddsStorage.getComboPool().entries.iterator()
				while (iterator.hasNext()) {
					// Each pool value is a pair whose second element is cast to
					// BetInfoRequest.Request, and the cast throws if it is any other type.
					val otherRequest = iterator.next().value.second as BetInfoRequest.Request
					if (otherRequest.betMatchMarketList.isEmpty()) {
						// Removing through the iterator drops the empty entry from the shared pool
						// itself without breaking the loop.
						iterator.remove()
						continue
					}
					betMatchMarketList.addAll(otherRequest.betMatchMarketList)
					matchInfoList.addAll(otherRequest.matchInfoList)
				}
				this@with.binding.tvComboCount.text = matchInfoList.size.toString()
				// A combo needs at least two markets: with zero or one left, the dialog shows
				// status 4 and pauses its interval instead of fetching.
				if (betMatchMarketList.size <= 1) {
					showStatus(4)
					pauseInterval()
					return
				}
				// Fetches bet info for the merged request when two or more markets remain.
				fetchBetInfo()
			}
		}
	}

	override fun onRelease() {
		super.onRelease()
	}

	override val handler: WeakHandler? get() = null

	override fun retryIfNeeded(errorRetryTimes: Int, condition: Boolean, delay: Long, delayAction: (() -> Unit)?, action: (() -> Unit)?): Boolean {
		return super.retryIfNeeded(errorRetryTimes, condition, delay, delayAction, action)
	}

	override fun calculateComboOdds(betSelection: IBet.BetSelection, betAmount: String, isEuOddType: Boolean): Double {
		// Parses the stake as a double and returns the win amount; a blank or non-numeric stake
		// throws NumberFormatException.
		return betSelection.getWinAmount(PlatformIdentifier.FB, betAmount.toDouble(), isEuOddType).toDouble()
	}

	override fun handleCommonError(e: SdkException): Boolean {
		return super.handleCommonError(e)
	}

	override fun countReachingTheMaximumLimitedToastTimes(e: SdkException, times: Int): Int {
		return super.countReachingTheMaximumLimitedToastTimes(e, times)
	}

	override fun dispose() {
		with(dialogFragment) {
			this ?: return
			// The new empty request passes the negation of the EU odds flag as its third argument.
			this.request = BetInfoRequest.createBetInfoRequest(true, arrayListOf(), !DataManager.getOrCreate(PlatformIdentifier.FB).sportStorage.isEUOddsType())
		}
	}

	override fun clear() {
		dialogFragment = null
	}

	override val pageKey: String
    get() = FBComboPlaceBet::class.java.simpleName

	override fun buildPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest {
		return PlaceBetRequest.createConfirmationPendingWagerStatus(uiModel)
	}

	override fun bind(host: Any) {
		dialogFragment = (host as ComboBetDialogFragment)
		host.model.platform.set("示例平台")
		host.binding.clTop.setBackgroundResource(R.drawable.shape_common_button_tlf_20_bg)

		host.binding.layoutFooter.tvExpanded.setTextColor(getColorFromRes(host as Fragment, R.color.color_b83a3f))
		host.binding.layoutFooter.ivExpanded.imageTintList = ContextCompat.getColorStateList(
			host.requireContext(), R.color.color_b83a3f
		)

		host.binding.actionPlaceBet.setBackgroundResource(R.drawable.selector_common_button_15_bg)
		// Runs last so that a newly bound dialog starts with an empty request.
		dispose()
	}

	override fun countRetryTimes(e: SdkException, maxRetryTimes: Int): Int {
		return super.countRetryTimes(e, maxRetryTimes)
	}

	override fun buildComboPlaceBetRequest(uiModel: BetUiModel, betSelectionList: List<*>): IPlaceBetRequest {
		val mutableData = betSelectionList.mapTo(arrayListOf()) {
			it as IBet.BetSelection
		}
		mutableData.filter { !it.inputBetAmount.get().isNullOrBlank() }.forEach {
			it.getWinAmount(
				PlatformIdentifier.FB, (it.inputBetAmount.get()!!).toDouble(), true
			)
		}
		// The request gets a freshly cast copy of the list and the "odds_display" user setting,
		// which defaults to 1.
		return PlaceBetRequest.createComboBet(uiModel, betSelectionList.mapTo(arrayListOf()) {
			it as IBet.BetSelection
		}, App.storageManager.userStorage().getInt("odds_display", 1))
	}

	override fun buildPlaceBetRequestWithAmount(betAmount: String, uiModel: BetUiModel): IPlaceBetRequest? {
		// This helper has no single-stake request.
		return null
	}

	override fun submitBet(uiModel: BetUiModel) {
		with(uiModel.platform.fb) {
			// Does nothing unless the model carries FB data; otherwise the next bet-info params
			// become the dialog's request.
			this ?: return
			val createBetInfoRequestParams = getNextBetInfoRequestParams()
			this@FBComboPlaceBet.dialogFragment?.request = createBetInfoRequestParams
		}
	}

	override fun resetComboSelection() {
		val fragment = dialogFragment ?: return
		fragment.showStatus(3)
	}

	override fun isValidCombo(betSelectionList: List<IBet.BetSelection>?, wagerItemList: List<IBet>): Boolean {
		// True when the list is null or empty, or when there are fewer wager items than
		// selections: for example, 3 selections and 2 wager items give true.
		return betSelectionList == null || betSelectionList.isEmpty() || wagerItemList.size < betSelectionList.size
	}

	override fun getErrorMessage(e: SdkException): String {
		// The common handler takes over these errors, and an empty message comes back.
		if (handleCommonError(e)) {
			return ""
		}
		with(dialogFragment) {
			// With no dialog, control falls through to the final empty return.
			this ?: return@with
			return when {
				SdkException.isHttpBadGatewayError(e) -> {
					// A retry happens only for the user base endpoint; each retry taken
					// refreshes the balance.
					this@FBComboPlaceBet.retryIfNeeded(this@FBComboPlaceBet.countRetryTimes(e, 15), e.requestUrl.isUserBaseUrl(), action = {
						this.model.fetchUserBalance()
					})
					""
				}

				SdkException.isHttpTimeOutError(e) -> {
					// A timeout on the betMultiple order endpoint is not retried, because the bet
					// may already have gone through; the user is told to check unsettled wagers
					// instead.
					if (e.requestUrl?.contains("v1/order/betMultiple") == true) {
						"网络连接超时, 请请跳转到[未结算注单]页面查看是否已投注成功."
					} else {
						this@FBComboPlaceBet.retryIfNeeded(this@FBComboPlaceBet.countRetryTimes(e, 15), e.requestUrl.isUserBaseUrl(), action = {
							this.model.fetchUserBalance()
						})
						""
					}
				}

				// When the odds have changed, bet info is refetched with the current request and
				// the server message is shown.
				e.message().contains("赔率已变更") -> {
					this.model.fetchBetIfo(PlatformIdentifier.FB, this.request)
					e.message()
				}

				e.message().contains("余额不足") || e.message().contains("金额不足") -> {
					// When a bet-info model exists, it receives the balance and total, the
					// keyboard is hidden, and a type 2 result dialog replaces this dialog; without
					// that model the server message is returned.
					this.betInfoUiModel?.run {
						this.userBalance = this@with.model.userBalance.get().toString()
						this.totalBetAmount = this@with.model.totalBetAmount.get().toString()
						this@with.model.keyboardVisibilityObserver.set(View.GONE)
						BetResultDialogFragment.newInstance(
							2, this, PlatformIdentifier.FB
						).show(this@with.parentFragmentManager, BetResultDialogFragment::class.java.name)
						this@with.dismiss()
						""
					} ?: e.message()
				}

				// An invalid-parameter error closes the dialog and asks the user to pick the
				// market again.
				e.message().contains("非法参数") -> {
					this.dismiss()
					"盘口已失效，请重新选择"
				}

				// Codes 40001 and 14010 return the literal "relogin" instead of a message.
				e.code() == 40001 || e.code() == 14010 -> "relogin"
				else -> e.message()
			}
		}
		// Reached only when no dialog is bound, because every branch of the when returns.
		return ""
	}

	override fun isEarlyOrComboMarket(): Boolean {
		return super.isEarlyOrComboMarket()
	}
}
