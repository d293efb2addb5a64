/*
 * Shows a bottom-sheet confirmation for cashing out one betting slip item, created through
 * newInstance, which stores the item and three callbacks as plain fields. The layout is inflated
 * in onCreateDialog, then bound and wired in onCreateView; the callbacks fire on start, on confirm
 * and on dismissal.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norvonor.runtime.base.dialog.BaseBottomSheetDialogFragment
import com.norvonor.sport.databinding.DialogCashOutConfirmBinding
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel

class CashOutConfirmDialog : BaseBottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateDialog; being lateinit, any read before that throws.
     */
    lateinit var binding: DialogCashOutConfirmBinding
    var item: BettingSlipUiModel.Record.Item? = null
    var onConfirm: (() -> Unit)? = null
    private var onShow: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    companion object {
        fun newInstance(
            item: BettingSlipUiModel.Record.Item,
            onConfirm: () -> Unit,
            onShow: () -> Unit,
            onDismiss: () -> Unit
        ) = CashOutConfirmDialog().also {
            it.item = item
            it.onConfirm = onConfirm
            it.onShow = onShow
            it.onDismiss = onDismiss
        }
    }

    override fun onCreateDialog(): View {
        binding = DialogCashOutConfirmBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A null item leaves the layout unbound; executePendingBindings applies the item
        // immediately instead of on the next frame.
        item?.let {
            binding.item = it
            binding.executePendingBindings()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            // The confirm callback runs before dismiss is requested, so both buttons close the
            // sheet but only this one reports a choice.
            onConfirm?.invoke()
            dismiss()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run again after the host returns to the foreground, so onShow may fire more
        // than once.
        onShow?.invoke()
    }
}
