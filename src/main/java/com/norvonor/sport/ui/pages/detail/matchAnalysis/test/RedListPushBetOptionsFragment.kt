/*
 * Shows the recommended bet options for the request passed in the fragment arguments, using data
 * binding to a view model and a list adapter. The adapter's selection callback stores the chosen
 * option and toggles the bet button through the view model. Tapping the action button opens a
 * single-bet dialog for that option. A reference to the dialog prevents a second one from opening
 * and lets onStop dismiss it. Resume and pause forward page visibility to the view model, and a
 * static binding adapter sets the match status label and colour.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.test

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.viewModels
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentRedLishPushBetOptionsBinding
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.skydoves.bundler.Bundler
import com.skydoves.bundler.bundleNonNull
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class RedListPushBetOptionsFragment :
    Hilt_RedListPushBetOptionsFragment<FragmentRedLishPushBetOptionsBinding>(R.layout.fragment_red_lish_push_bet_options) {
    companion object {

        /**
         * Stores the request under the key "request", which the request delegate reads back, so
         * the two keys must stay identical.
         */
        fun newInstance(request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest): RedListPushBetOptionsFragment {
            return RedListPushBetOptionsFragment().apply {
                arguments = Bundler().apply {
                    +("request" to request)
                }.intent.extras
            }
        }


        /**
         * Leaves the view unchanged when data or matchStatus is null. Both "" and "2" show
         * matchPeriod, or the default label when matchPeriod is empty, and "1" has its own label.
         * Any other value, for example "3", falls to the else branch.
         */
        @BindingAdapter("matchStatusTextAndColor")
        @JvmStatic
        fun setMatchStatusTextAndColor(textView: TextView, data: RecommendedBetOption?) {
            if (data == null) return
            val matchStatus = data.matchStatus ?: return
            val matchStatusDesc = "进行中"
            when (matchStatus) {
                "" -> {
                    // 状态为空，认为是进行中
                    textView.text = data.matchPeriod.ifEmpty { matchStatusDesc }
                    textView.setTextColor(Color.parseColor("#FFC964"))
                }

                "1" -> {
                    // 未开始
                    textView.text = "未开始"
                    textView.setTextColor(Color.parseColor("#8A90A2"))
                }

                "2" -> {
                    // 进行中
                    textView.text = data.matchPeriod.ifEmpty { matchStatusDesc }
                    textView.setTextColor(Color.parseColor("#FFC964"))
                }

                else -> {
                    // 已结束
                    textView.text = "已结束"
                    textView.setTextColor(Color.parseColor("#EE504C"))
                }
            }

        }
    }

    /**
     * Read lazily from the arguments and expects the bundle built by newInstance.
     */
    private val request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest by bundleNonNull<ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest>("request")

    /**
     * Built lazily on first access with the injected assisted factory and the request, so it must
     * not be touched before injection.
     */
    private val vm: RedListPushBetOptionsViewModel by viewModels {
        RedListPushBetOptionsViewModel.provideFactory(
            viewModelFactory,
            request
        )
    }

    @Inject
    internal lateinit var viewModelFactory: RedListPushBetOptionsViewModel.AssistedFactory

    private lateinit var adapter: RedListPushBetOptionsAdapter
    private var selectedBetOption: Market.Odd.Platform.OB? = null
    private var singleBetDialog: SingleBetDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // initializeAdapter reads binding.list, so the adapter is created only after
        // super.onCreateView and before it is handed to the binding.
        adapter = initializeAdapter()
        // Lets bound expressions in the layout follow the view's lifecycle instead of the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = vm
        binding.adapter = adapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupActionButton()
    }

    private fun initializeAdapter(): RedListPushBetOptionsAdapter {
        // The adapter reports whether the bet button should be enabled together with the picked
        // option. The option is kept for the click handler in setupActionButton.
        return RedListPushBetOptionsAdapter(binding.list
        ) { isBetButtonVisible, betOption ->
                    vm.enableBetButton.set(isBetButtonVisible)
                    selectedBetOption = betOption
                }
    }

    private fun setupRecyclerView() {
        // 禁用RecyclerView的默认动画
        binding.list.itemAnimator = null
    }

    private fun showSingleBetDialog( betOption: Market.Odd.Platform.OB) {
        val singleBetDialog = this.singleBetDialog
        // Stops a second dialog from stacking while one is already visible.
        if (singleBetDialog != null && singleBetDialog.isVisible) {
            return
        }

        // Wraps the single option's betInfo and orderMaxBetMoney in one-element lists and requests
        // odds in the "EU" format.
        val betInfoRequest = BetInfoRequest.createBetInfoRequest(
            betInfo = BetInfoRequest.Bet(
                idList = mutableListOf(betOption.betInfo)
            ),
            orderMaxBetMoney = BetInfoRequest.BetSelection(
                orderMaxBetMoney = mutableListOf(betOption.orderMaxBetMoney)
            ),
            oddsType = "EU"
        )

        val singleBetDialogFragment = SingleBetDialogFragment.createFragment(
            PlatformIdentifier.OB,
            addedToCombo = false,
            canComboSelection = false,
            request = betInfoRequest
        ).apply {
            // Clears the adapter's highlighted selection when the dialog closes.
            dismissCallback = {
                this@RedListPushBetOptionsFragment.adapter.clearSelectedHandicap()
            }
            show(
                childFragmentManager,
                SingleBetDialogFragment::class.java.name
            )
        }

        // Kept for the visibility guard above and for dismissal in onStop.
        this.singleBetDialog = singleBetDialogFragment
    }



    override fun onPause() {
        super.onPause()
        // Reports the page as hidden to the view model; onResume sets it back to true.
        vm.setVisible(false)

    }

    override fun onResume() {

        super.onResume()
        vm.setVisible(true)

    }

    override fun onStop() {
        super.onStop()
        // dismissAllowingStateLoss avoids the exception a normal dismiss can throw once the
        // fragment state has been saved.
        singleBetDialog?.dismissAllowingStateLoss()
    }
    private fun setupActionButton() {
        // Does nothing when no option is selected, and debounceClick filters out rapid repeated
        // taps.
        binding.actionPlaceBet.debounceClick {
            selectedBetOption?.let { option ->
                showSingleBetDialog(option)
            }
        }
    }
}
