/*
 * Runs the transfer screen, where the user picks a source and a destination account, enters an
 * amount and submits it, while the presenter does all data work. Clicks and text input are
 * forwarded to presenter methods, and the presenter answers through the view methods that show
 * balances, the chosen accounts, the auto-transfer state, a tip dialog and the success page. The
 * chosen pair is kept in two fields that only showTransfer writes. Both the amount watcher and
 * showTransfer recompute whether the transfer button is enabled from that pair and the current
 * text. A keyboard listener pads and scrolls the form so the button is not left under the
 * keyboard.
 */
package com.mt.jxf.ui.mine.personal.cashflow.transfer.main

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.blankj.utilcode.util.SpanUtils
import com.norvonor.sport.ui.ThemeManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentTransferBinding
import com.mt.jxf.ui.base.BaseTitleFragment
import com.mt.jxf.ui.common.dialog.CommonAlertDialogFragment
import com.mt.jxf.ui.common.dialog.CommonTipDialog
import com.mt.jxf.ui.mine.personal.cashflow.transfer.dialog.SelectTransferPlatformsDialog
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel
import com.mt.jxf.ui.utils.SoftKeyBoardUtil
import com.mt.jxf.ui.utils.UiUtils
import java.util.Locale
import timber.log.Timber

@Route(path = "/mine/transferFragment")
class TransferFragment : BaseTitleFragment<TransferContract.TransferPresenter, FragmentTransferBinding>(),
    TransferContract.TransferView, SelectTransferPlatformsDialog.OnItemSelectedListener {

    /**
     * Set together, and only in showTransfer when both arguments are non-null, so a null pair
     * keeps the previous selection. Read by the "all" shortcut, the button-state check and the
     * success-page arguments.
     */
    private var fromAccount: TransferAccountModel? = null
    private var toAccount: TransferAccountModel? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTransferBinding? {
        return FragmentTransferBinding.inflate(
            inflater, container, false
        )
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        ThemeManager.updateStatusBar(requireActivity())
        // 设置键盘监听以适应布局
        setupSoftKeyboardListener()
        bindClickEvents()
    }

    override fun getTitleText(): Int {
        return R.string.transfer
    }

    override fun getRightFunctionIcon(): Int {
        return R.drawable.icon_tip_white
    }

    override fun isRightFunctionVisible(): Boolean {
        return true
    }

    /**
     * Shows a one-button note dialog with an empty tag, and nothing else happens on confirm.
     */
    override fun onRightClick(v: View?) {
        CommonAlertDialogFragment.newInstance(
            getString(R.string.transfer_note), getString(R.string.transfer_tips),
            null, null, null,
            getString(R.string.i_got_it), null, null, false, true
        )
            .show(childFragmentManager, "")
    }

    override fun generatePresenter(): TransferPresenterImpl {
        return TransferPresenterImpl()
    }

    /**
     * Every value is formatted to two decimals using the default locale, so the decimal separator
     * follows the device. The main balance adds the frozen amount only when credit is positive:
     * credit 12.5 and lock 3 give "15.50", while credit -2 and lock 3 give "3.00".
     */
    override fun showMoney(creditMoney: Float, lockMoney: Float) {
        binding?.tvValidBalance?.text =
            String.format(Locale.getDefault(), "%.2f", creditMoney)
        binding?.tvFreezeBalance?.text =
            String.format(Locale.getDefault(), "%.2f", lockMoney)
        if (creditMoney > 0.0f) {
            binding?.tvMainAccountBalance?.text = String.format(
                Locale.getDefault(),
                "%.2f", UiUtils.addFloats(
                    creditMoney, lockMoney
                )
            )
        } else {
            binding?.tvMainAccountBalance?.text =
                String.format(Locale.getDefault(), "%.2f", lockMoney)
        }
    }

    private fun bindClickEvents() {
        binding?.apply {
            // These three clicks only forward to the presenter and do nothing while it is null.
            tvReturnToMain.debounceClick {
                mPresenter?.oneKeyTakeBack()
            }
            tvMainAccountBalance.debounceClick {
                mPresenter?.loadAccounts()
            }
            exchangeTagImage.debounceClick {
                mPresenter?.refreshAccounts()
            }
            tvAll.debounceClick {
                // Fills the amount only after the source account's balance was fetched, and does
                // nothing before any account is chosen.
                val currentAccount = fromAccount
                if (currentAccount == null) return@debounceClick
                try {
                    if (currentAccount.isSuccessfulGotBalance) {
                        // The balance is truncated toward zero, not rounded: "123.78" becomes
                        // "123". A value that cannot be parsed throws, and the catch below logs
                        // it, leaving the field unchanged.
                        val balanceStr: String = currentAccount.value.toFloat().toInt().toString()
                        UiUtils.setTextAndMoveCursor(binding!!.transferAmountEditText, balanceStr)
                    }
                } catch (ex: Exception) {
                    Timber.tag(this::class.java.simpleName).e(ex)
                }
            }

            // Both labels open the same dialog, which returns the source and destination together.
            tvFromAccount.debounceClick {
                showPlatformSelectDialog()
            }

            tvToAccount.debounceClick {
                showPlatformSelectDialog()
            }
            // Sends the raw text, or an empty string, to the presenter, and any parsing or
            // validation of the amount happens there.
            btnTransfer.debounceClick {
                if (mPresenter != null) {
                    val amount = binding?.transferAmountEditText?.text?.toString().orEmpty()
                    mPresenter?.setTransferAmount(amount)
                }
            }
            transferAmountEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // 在文本改变之前不需要处理的逻辑
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 在文本改变时不需要处理的逻辑
                }

                // When the text is exactly "0", updateTransferButtonState clears the field, so
                // this callback runs a second time with empty text.
                override fun afterTextChanged(s: Editable?) {
                    updateTransferButtonState(s.toString())
                }
            })

            // Turning the switch on takes effect only after the user confirms. Cancel puts the
            // switch back through setCheckedNoEvent, and turning it off is sent to the presenter
            // at once.
            autoTransferSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    val title = getString(R.string.turn_on_auto_transfer)
                    val desc = getString(R.string.turn_on_auto_transfer_message)
                    val leftBtnText = getString(R.string.cancel)
                    val rightBtnText = getString(R.string.confirm_turn_on)
                    CommonAlertDialogFragment.newInstance(
                        title, desc,
                        null,
                        null,
                        leftBtnText, rightBtnText,
                        { autoTransferSwitch.setCheckedNoEvent(false) },
                        { mPresenter?.setTurnOn(true) }
                    )
                        .show(childFragmentManager, "autoTransfer_confirm_dialog")
                } else {
                    mPresenter?.setTurnOn(false)
                }
            }
        }
    }

    /**
     * 显示已选择的转出和转入账户
     */
    override fun showTransfer(
        from: TransferAccountModel?,
        to: TransferAccountModel?
    ) {
        // Each label holds two spans: the platform key on the first line at 14sp, then the account
        // value in the tertiary text colour.
        if (from != null && to != null) {
            this.fromAccount = from
            this.toAccount = to
            binding?.tvFromAccount?.setText(
                SpanUtils()
                    .appendLine(from.platKey)
                    .setFontSize(14, true)
                    .append(from.value).setForegroundColor(getColorFromRes(R.color.color_text_third))
                    .create()
            )
            binding?.tvToAccount?.setText(
                SpanUtils()
                    .appendLine(to.platKey)
                    .setFontSize(14, true)
                    .append(to.value).setForegroundColor(getColorFromRes(R.color.color_text_third))
                    .create()
            )
        }
        // The exchange icon follows the arguments of this call, not the stored fields, so a null
        // argument disables it even while an earlier pair is still stored.
        val canExchange = from != null && to != null
        binding?.exchangeTagImage?.isEnabled = canExchange
        updateTransferButtonState(binding?.transferAmountEditText?.text)
    }

    /**
     * Only an exact "0" is cleared, and "05" or "0.5" are kept. Any other text enables the button
     * only when both accounts are set and the text is non-empty. Setting the text to null calls
     * this method again through the watcher with empty text.
     */
    private fun updateTransferButtonState(s: CharSequence?) {
        if (TextUtils.equals(s?.toString(), "0")) {
            binding?.transferAmountEditText?.text = null
            binding?.btnTransfer?.isEnabled = false
        } else {
            binding?.btnTransfer?.isEnabled =
                fromAccount != null && toAccount != null && !s.isNullOrEmpty()
        }
    }

    /**
     * Hides the keyboard, then opens the success page with both platform keys and the entered
     * amount.
     */
    override fun showLoading2() {
        activity?.let { UiUtils.hideSoftInput(it, binding?.transferAmountEditText) }
        addFragmentToContent(
            getPostcard("/transfer/transferSuccessFragment")
                .withString(
                    "fromAccount", fromAccount?.platKey
                )
                .withString("toAccount", toAccount?.platKey)
                .withString(
                    "amount", binding?.transferAmountEditText?.text?.toString().orEmpty()
                )
                .navigation() as Fragment, "transferSuccessful"
        )
        // Must run after the success page is built, because the amount argument is read from this
        // field. Clearing it also disables the button through the watcher.
        binding?.transferAmountEditText?.text=null
    }

    /**
     * Changes the switch through setCheckedNoEvent, the same call the cancel path uses. The manual
     * transfer layout collapses while auto transfer is on and expands while it is off.
     */
    override fun showTurnOnState(turnOn: Boolean) {
        binding?.autoTransferSwitch?.setCheckedNoEvent(turnOn)
        if (turnOn) {
            binding?.handleTransferLayout?.collapse()
        } else {
            binding?.handleTransferLayout?.expand()
        }
    }

    /**
     * Shows the presenter-built styled text in a one-button tip dialog under the take-back title.
     */
    override fun showSpanDesc(spanDesc: CharSequence) {
        addDialogFragmentToContent(
            CommonTipDialog.Builder()
                .setTitle(
                    getString(R.string.one_key_take_back_title)
                )
                .setDescSpan(
                    spanDesc
                )
                .setBottomOneButton(
                    getString(R.string.i_got_it)
                ).build(),
            null
        )
    }

    /**
     * 设置键盘监听，根据键盘显示状态动态调整布局
     */
    private fun setupSoftKeyboardListener() {
        // Bound to the host activity. Hiding the keyboard removes the bottom padding that
        // scrollForKeyboard may have added.
        SoftKeyBoardUtil.bind(
            requireActivity(),
            object : SoftKeyBoardUtil.OnSoftKeyBoardChangeListener {
                override fun onKeyboardHidden(keyboardHeight: Int) {
                    // 键盘隐藏时重置布局
                    binding?.scrollView?.setPadding(0, 0, 0, 0)
                }

                override fun onKeyboardShown(keyboardHeight: Int) {
                    // 键盘显示时滚动到底部和调整高度
                    scrollForKeyboard(keyboardHeight)
                }
            })
    }

    /**
     * 当键盘弹起时，滚动到合适的位置
     */
    private fun scrollForKeyboard(keyboardHeight: Int) {
        // Returns early before layout exists or after the binding is gone.
        if (binding?.scrollView == null || binding?.btnTransfer == null) return

        // 获取转账按钮的位置
        val location = IntArray(2)
        // location[1] is the top edge of the button in window coordinates. Adding the button height
        // gives the bottom edge, which is compared with the space the keyboard takes from the screen height.
        binding?.btnTransfer?.getLocationInWindow(location)
        // 计算按钮距离屏幕底部的距离
        val buttonBottom = location[1] + (binding?.btnTransfer?.height ?: 0)
        // Screen height minus the button's bottom edge is the space left below the button. With a
        // screen of 2000, a bottom edge of 1500 and a keyboard of 800, 500 < 800, so padding of
        // 800 is added and the view scrolls to the content height minus 20dp. With 900 free,
        // nothing changes.
        val screenHeight = ScreenUtils.getScreenHeight()
        // 如果按钮被键盘遮住
        if (screenHeight - buttonBottom < keyboardHeight) {
            binding?.scrollView?.setPadding(0, 0, 0, keyboardHeight)
            // 计算滚动位置，确保按钮可见
            binding?.scrollView?.smoothScrollTo(0,
                binding?.scrollView!!.getChildAt(0).height - SizeUtils.dp2px(20f))
        }
    }

    /**
     * 显示平台选择对话框
     */
    private fun showPlatformSelectDialog() {
        // Opens nothing when the presenter or its account list is null. The list is passed under
        // the "platformList" key, and this fragment becomes the listener that receives the
        // confirmed pair.
        var list = mPresenter?.getTransferAccounts() ?: return
        val dialog = SelectTransferPlatformsDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("platformList", list)
            }
        }
        dialog.setOnItemSelectedListener(this)
        addDialogFragmentToContent(dialog, null)
    }

    /**
     * 平台选择对话框选中转出和转入账户后的回调处理
     */
    override fun onSelectionConfirmed(fromModel: TransferAccountModel?, toModel: TransferAccountModel?) {
        // Both selections may be null and are handed on unchanged. The stored pair and the labels
        // change only when showTransfer is later called with two non-null accounts.
        mPresenter?.transfer(fromModel, toModel)
    }
}
