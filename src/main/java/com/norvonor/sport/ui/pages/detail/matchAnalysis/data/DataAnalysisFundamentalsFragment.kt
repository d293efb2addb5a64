/*
 * Shows the fundamentals data-analysis page for one match. The factory method stores an
 * EventUiModel in the fragment arguments, and the view model is built lazily from a request made
 * from that model's sport, league, event and team fields. onCreateView hands the view model, an
 * expanded flag and four list adapters to the layout binding. Clicks in the league points adapter
 * flip that flag, which the layout reads.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.viewModels
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentDataAnalysisFundamentalsBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.skydoves.bundler.Bundler
import com.skydoves.bundler.bundleNonNull
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Key used by create to store the model and by bundleNonNull to read it back, so both must match.
 */
private const val INTENT_UIMODEL = "uimodel"

@AndroidEntryPoint
class DataAnalysisFundamentalsFragment
    : Hilt_DataAnalysisFundamentalsFragment<FragmentDataAnalysisFundamentalsBinding>(R.layout.fragment_data_analysis_fundamentals) {

    companion object {
        fun create(uiModel: EventUiModel?): DataAnalysisFundamentalsFragment {
            val fragment = DataAnalysisFundamentalsFragment()
            val bundler = Bundler()
            with(bundler) {
                +(INTENT_UIMODEL to uiModel)
            }
            // The extras Bundler collected become the fragment arguments, which the framework
            // restores when the fragment is recreated.
            fragment.arguments = bundler.intent.extras
            return fragment
        }
    }

    @Inject
    internal lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory

    private val uimodel: EventUiModel by bundleNonNull(INTENT_UIMODEL)
    // Starts collapsed and lives in the fragment, not the view model, so it resets when the
    // fragment is recreated.
    private val isExpanded: ObservableBoolean = ObservableBoolean(false)

    // The factory runs only on first access to vm, here when the binding is given it, after the
    // arguments are set.
    internal val vm: MatchAnalysisViewModel by viewModels(
        factoryProducer = {
            MatchAnalysisViewModel.provideFactory(
                dataAnalysislViewModelFactory,
                NanoDataSourcesRequest.createDataAnalysisOfFundamentalsRequest(
                    uimodel.sportId.toString(),
                    uimodel.leagueId,
                    uimodel.eventId,
                    uimodel.leagueName,
                    uimodel.homeTeamName,
                    uimodel.awayTeamName,
                    uimodel.homeTeamLogo,
                    uimodel.awayTeamLogo,
                    false
                ),
                false,
                1000L
            )
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding
        // Toggles the expanded state of the league points list
        val leaguePointsAdapter = DataAnalysisLeaguePointsAdapter(uimodel.sportId) {
            isExpanded.set(!isExpanded.get())
        }

        // Disables item animations, so rows redraw directly when the list changes, such as on an
        // expand toggle.
        binding.rvLeaguePoints.itemAnimator = null
        // Ties the binding's observation to the view's lifetime rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = vm
        binding.isExpanded = isExpanded
        binding.leaguePointsAdapter = leaguePointsAdapter
        binding.historyAdapter = FundamentalsHistoryAdapter()
        binding.resultsAdapter = FundamentalsResultsAdapter()
        binding.futureScheduleAdapter = FundamentalsFutureScheduleAdapter()
        return binding.root
    }
}
