/*
 * Shows the detail of one deposit record and lets the user cancel it. ARouter injects the routed
 * `model` argument, and initView hands it and its DepositRecordModel payload to
 * RecordDetailViewModel. The cancel button opens a confirmation dialog whose confirm callback
 * calls cancelOrder. The view model's uiEvent flow then reports the result: success hides the
 * cancel controls, marks the status as cancelled and posts a CancelOrderEvent, while ShowToast
 * messages appear as toasts.
 */
package com.mt.jxf.ui.mine.recordquery.detail

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.UiUtils
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.utils.ToastUtils
import com.hwangjr.rxbus.RxBus
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.DepositRecordModel
import com.mt.jxf.databinding.FragmentDepositRecordDetailBinding
import com.mt.jxf.event.CancelOrderEvent
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
@Route(path = "/recordQuery/depositRecordDetailFragment")
class DepositRecordDetailFragment : Hilt_DepositRecordDetailFragment<FragmentDepositRecordDetailBinding>(R.layout.fragment_deposit_record_detail) {

    /**
     * Filled by the generated injector from the "model" argument; required = true marks it as
     * mandatory to ARouter.
     */
    @Autowired(name = "model", required = true)
    lateinit var model: BaseRecordModel

    /**
     * Obtained through viewModels(), so it is scoped to this fragment rather than to the activity.
     */
    private val depositViewModel: RecordDetailViewModel by viewModels()
    /**
     * Assigned only in initView, and only when model.parcelable is a DepositRecordModel; the
     * cancel click reads channel, realityAmount and orderDate from it.
     */
    private lateinit var depositRecordModel: DepositRecordModel

    override fun initListeners() {
        super.initListeners()
        binding.connectService.debounceClick {
            ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
        }

        // Copies the text the layout currently displays, not a model field, so the clipboard
        // matches what the user sees.
        binding.tvWithdrawCopy.debounceClick {
            UiUtils.copyText(requireContext(), binding.tvWithdrawOrderNumber.text.toString())
        }

        // The navigation result is cast with as?, so if the route does not yield a
        // CancelOrderDialog, nothing is shown and no callback is registered.
        binding.cancelOrderBtn.debounceClick {
            (getPostcard("/recordQuery/depositRecordDetail/cancelOrderDialogFragment")
                .withString("channel", depositRecordModel.channel)
                .withString("amount", depositRecordModel.realityAmount)
                .withString("date", depositRecordModel.orderDate)
                .navigation() as? CancelOrderDialog)
                ?.apply {
                    // Cancellation is requested only after the user confirms; the outcome arrives
                    // through uiEvent and is handled in initObservers.
                    setConfirmCallback {
                        depositViewModel.cancelOrder()
                    }
                }
                ?.showOnce(childFragmentManager, "cancelOrder")
        }
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // Collection runs while the fragment is at least STARTED and restarts after it returns
            // to that state; collectLatest cancels an unfinished handler when a newer event
            // arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                depositViewModel.uiEvent.collectLatest { uiEvent ->
                    when(uiEvent) {
                        is UiEvent.OnSuccess -> {
                            activity?.let { ToastUtils.showCustomToast("取消成功", context = it) }
                            // After a successful cancel, the order can no longer be cancelled, so
                            // the button and the status row are hidden and the status text becomes
                            // the cancel string in color_B83A3F.
                            binding.cancelOrderBtn.visibility = View.GONE
                            binding.llOrderStatus.visibility = View.GONE
                            binding.tvWithdrawStatus.text = getString(R.string.cancel)
                            binding.tvWithdrawStatus.setTextColor(
                                getColorFromRes(R.color.color_B83A3F)
                            )
                            // Broadcasts the cancelled order number on RxBus for other
                            // subscribers.
                            RxBus.get().post(model.orderNo?.let { CancelOrderEvent(it) })
                        }
                        is UiEvent.ShowToast -> {
                            activity?.let { ToastUtils.showCustomToast(uiEvent.message, context = it) }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.viewModel = depositViewModel
        // The base model is set before the cast below, so the view model receives it even when the
        // parcelable is not a DepositRecordModel; in that case setDepositModel is skipped and
        // depositRecordModel stays unassigned.
        depositViewModel.setModel(model)
        depositRecordModel = model.parcelable as? DepositRecordModel ?: return
        depositViewModel.setDepositModel(depositRecordModel)
    }

}
