/*
 * Shows a one-shot result dialog built from up to six optional strings that travel in the fragment
 * arguments. Builder collects those strings into a Bundle and keeps the confirm callback in a
 * field, and build hands both to a new instance. When the view is ready, onViewReady maps each
 * argument to its view, hides any row whose string is missing, and wires the confirm button to run
 * the callback and then close the dialog. onStart then stretches the window to full width.
 */
package com.mt.jxf.ui.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.databinding.DialogCoinExchangeSuccessBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter

class CoinExchangeSuccessDialog : BaseDialogFragment<IPresenter<*>, DialogCoinExchangeSuccessBinding>() {

    /**
     * Builder writes these Bundle keys and onViewReady reads them, so renaming a key on only one
     * side silently hides that row.
     */
    companion object {
        const val TITLE_ARG = "title"
        const val ACCOUNT_TITLE_ARG = "accountTitle"
        const val ACCOUNT_ARG = "account"
        const val AMOUNT_TITLE_ARG = "amountTitle"
        const val COIN_ARG = "coin"
        const val AMOUNT_ARG = "amount"
    }

    /**
     * This lives only in memory, not in the arguments. A dialog the system re-creates after
     * destruction comes back with this null, so confirm then just dismisses.
     */
    private var confirmButtonListener: View.OnClickListener? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // Taps outside the dialog do not close it, so the confirm button is how this code
        // dismisses it.
        if (dialog != null) dialog?.setCanceledOnTouchOutside(false)
        if (arguments != null) {

            // Every row follows the same rule. A key that was never set, or was set to null
            // through the builder, reads back as null and the view is hidden, while any non-null
            // string shows it. For example, withTitle(null) or skipping withTitle leaves the title
            // GONE.
            arguments?.getString(TITLE_ARG, null).apply {
                if (this == null) binding?.title?.visibility = View.GONE
                else {
                    binding?.title?.visibility = View.VISIBLE
                    binding?.title?.text = this
                }
            }

            arguments?.getString(ACCOUNT_TITLE_ARG, null).apply {
                if (this == null) binding?.accountTitle?.visibility = View.GONE
                else {
                    binding?.accountTitle?.visibility = View.VISIBLE
                    binding?.accountTitle?.text = this
                }
            }

            arguments?.getString(ACCOUNT_ARG, null).apply {
                if (this == null) binding?.account?.visibility = View.GONE
                else {
                    binding?.account?.visibility = View.VISIBLE
                    binding?.account?.text = this
                }
            }

            arguments?.getString(AMOUNT_TITLE_ARG, null).apply {
                if (this == null) binding?.amountTitle?.visibility = View.GONE
                else {
                    binding?.amountTitle?.visibility = View.VISIBLE
                    binding?.amountTitle?.text = this
                }
            }

            arguments?.getString(AMOUNT_ARG, null).apply {
                if (this == null) binding?.amount?.visibility = View.GONE
                else {
                    binding?.amount?.visibility = View.VISIBLE
                    binding?.amount?.text = this
                }
            }

            // Unlike the other rows, visibility is toggled on the enclosing coinLayout while the
            // text goes into the coin view, so the whole coin group disappears when no coin is
            // given.
            arguments?.getString(COIN_ARG, null).apply {
                if (this == null) binding?.coinLayout?.visibility = View.GONE
                else {
                    binding?.coinLayout?.visibility = View.VISIBLE
                    binding?.coin?.text = this
                }
            }
        }

        // The callback runs first and then the dialog closes. dismissAllowingStateLoss lets the
        // close go through even after the host has saved its state, where plain dismiss would
        // throw.
        binding?.confirm?.debounceClick {
            confirmButtonListener?.onClick(it)
            dismissAllowingStateLoss()
        }
    }

    /**
     * No presenter backs this dialog; it only displays its arguments.
     */
    override fun generatePresenter(): IPresenter<*>? {
        return null
    }

    /**
     * The dialog window exists by onStart, so the size is set here: full screen width, with height
     * fitted to the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun setConfirmButtonListener(listener: View.OnClickListener?) {
        confirmButtonListener = listener
    }

    /**
     * Returns false when the fragment has no dialog, such as before it is shown.
     */
    fun isDialogShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    class Builder {



        /**
         * Every with call writes into this one Bundle, and build attaches it as the dialog's
         * arguments. Calling the same setter twice keeps the last value.
         */
        private val args = Bundle()

        var confirmListener: View.OnClickListener? = null



        fun withTitle(title: String?): Builder {
            args.putString(TITLE_ARG, title)
            return this
        }

        fun withAccountTitle(accountTitle: String?): Builder {
            args.putString(ACCOUNT_TITLE_ARG, accountTitle)
            return this
        }

        fun withAccount(account: String?): Builder {
            args.putString(ACCOUNT_ARG, account)
            return this
        }

        fun withAmountTitle(amountTitle: String?): Builder {
            args.putString(AMOUNT_TITLE_ARG, amountTitle)
            return this
        }

        fun withAmount(amount: String?): Builder {
            args.putString(AMOUNT_ARG, amount)
            return this
        }

        fun withCoin(coin: String?): Builder {
            args.putString(COIN_ARG, coin)
            return this
        }

        fun withConfirmListener(listener: View.OnClickListener?): Builder {
            confirmListener = listener
            return this
        }

        /**
         * Arguments and listener are both attached before the dialog is shown, and onViewReady
         * relies on that to find its strings.
         */
        fun build(): CoinExchangeSuccessDialog {
            val dialog = CoinExchangeSuccessDialog()
            dialog.arguments = args
            dialog.setConfirmButtonListener(confirmListener)
            return dialog
        }

    }


    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogCoinExchangeSuccessBinding {
        return DialogCoinExchangeSuccessBinding.inflate(inflater, parent, false)
    }

}
