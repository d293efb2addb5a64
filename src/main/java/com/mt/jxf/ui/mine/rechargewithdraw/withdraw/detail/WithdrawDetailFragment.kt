/*
 * Shows a withdrawal's detail screen and binds its layout to WithdrawDetailViewModel. On start it
 * either passes a detail received through the route argument to the view model or asks the view
 * model to load progress itself. While the view is started, three coroutines collect the view
 * model's detail, UI-event and countdown streams. When the countdown view finishes, the activity
 * closes. Polling starts if needed in onResume, stops in onPause, and stops again before the view
 * is destroyed.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail

import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawUnconfirmedDetailResponse
import com.mt.jxf.databinding.FragmentWithdrawDetailBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel
import com.mt.jxf.ui.widget.CountTimerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/mine/recharegewithdraw/withdraw/detail/withdrawProgressFragment")
class WithdrawDetailFragment :
    Hilt_WithdrawDetailFragment<FragmentWithdrawDetailBinding>(R.layout.fragment_withdraw_detail) {

    /**
     * Set from the route argument named "withdrawal_progress". If it stays null, loadData makes
     * the view model fetch progress instead.
     */
    @Autowired(name = "withdrawal_progress")
    @JvmField var withdrawDetail: WithdrawUnconfirmedDetailResponse? = null

    private val detailViewModel: WithdrawDetailViewModel by viewModels()


    override fun initView() {
        super.initView()
        StatusBarUtils.setTranslucentForImageView(requireActivity(), 0, binding.statusBar)
        ThemeManager.updateStatusBar(requireActivity())
        // Lets layout expressions bound to the view model refresh with the view's lifecycle rather
        // than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = detailViewModel
        // Ties the timer view to the view lifecycle, so it follows this view's start, stop and
        // destruction.
        viewLifecycleOwner.lifecycle.addObserver(binding.countTimerView)
        setupToolbar()
        loadData()
    }

    private fun setupToolbar() {
        binding.title.apply {
            titleText.text = getString(R.string.withdrawal_detail)
            moreButton.visible()
            moreButton.setImageResource(R.mipmap.icon_7_24_service)
        }
    }

    private fun loadData() {
        // A non-null detail from the route skips the progress request entirely.
        withdrawDetail.let {
            if (it != null) {
                detailViewModel.setWithdrawDetail(it)
            } else {
                detailViewModel.getWithdrawalProgress()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        binding.title.backButton.debounceClick { requireActivity().finish() }
        // Both this button and the online-service button open the same customer service route.
        binding.title.moreButton.debounceClick { navigateToPath("/customerService/customerServiceCenter") }
        binding.btnConfirm.debounceClick {
            detailViewModel.confirmWithdrawal()
        }
        binding.btnServiceOnline.debounceClick { navigateToPath("/customerService/customerServiceCenter") }
        setupCountDownTimer()
    }

    private fun setupCountDownTimer() {
        binding.countTimerView.setCountDownTimerListener(object :
            CountTimerView.CountDownTimerListener {
            override fun onStartCount() {
            }

            override fun onFinishCount() {
                // The timer can finish after the fragment has left its activity, and
                // requireActivity would then throw, so the call runs only while still attached.
                if (isAdded && !isDetached && activity != null) {
                    requireActivity().finish()
                }
            }
        })
    }


    override fun initObservers() {
        super.initObservers()

        launchWhenStarted {
            // 观察详情数据
            launch {
                // Each emitted detail replaces the layout's detail variable.
                detailViewModel.withdrawDetail.collect { detail ->
                    binding.detail = detail
                }
            }

            launch {
                detailViewModel.uiEvent.collect { event ->
                    when (event) {
                        is UiEvent.ShowToast -> {
                            // Skips the toast when the fragment has no activity at that moment.
                            activity?.let {
                                with(ToastUtils) { it.showCustomToast(event.message,
                                    iconResId = R.mipmap.icon_success) }
                            }
                        }

                        is UiEvent.FinishPage -> requireActivity().finish()
                        else -> {}
                    }
                }
            }

            // 观察倒计时
            launch {
                // Only a positive time starts the timer. For example, a value of 0 after expiry
                // leaves the timer alone rather than restarting it.
                detailViewModel.countDownTime.collect { time ->
                    if (time > 0) {
                        binding.countTimerView.start(time)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Polling runs only between resume and pause, so a screen in the background stops
        // requesting.
        detailViewModel.startPollingIfNeeded()
    }

    override fun onPause() {
        super.onPause()
        detailViewModel.stopPolling()
    }

    override fun onDestroyView() {
        // This repeats the stop already made in onPause, so calling stopPolling twice must leave
        // polling stopped.
        detailViewModel.stopPolling()
        super.onDestroyView()
    }
}
