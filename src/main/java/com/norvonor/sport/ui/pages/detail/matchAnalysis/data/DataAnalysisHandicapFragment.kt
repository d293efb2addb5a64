/*
 * Shows the handicap part of a match's data analysis for one event. The event arrives as a
 * fragment argument and is turned into a handicap data-source request, which builds a
 * MatchAnalysisViewModel through the injected assisted factory. Because vm is created lazily, the
 * injected factory and the arguments must both be set before vm is first read. onCreateView then
 * hands the view model and a new adapter to the layout binding.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import com.norvonor.runtime.components.bindables.BindingFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentDataAnalysisHandicapBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.skydoves.bundler.Bundler
import com.skydoves.bundler.bundleNonNull
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 *  数据分析-盘口
 */
@AndroidEntryPoint
class DataAnalysisHandicapFragment :
    Hilt_DataAnalysisHandicapFragment<FragmentDataAnalysisHandicapBinding>(R.layout.fragment_data_analysis_handicap) {

    @Inject
    internal lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory

    /**
     * Read lazily from the fragment arguments under the same "uimodel" key that create writes.
     */
    private val uimodel by bundleNonNull<EventUiModel>("uimodel")

    internal val vm: MatchAnalysisViewModel by viewModels {
        MatchAnalysisViewModel.provideFactory(
            dataAnalysislViewModelFactory,
            NanoDataSourcesRequest.createDataAnalysisOfHandicapRequest(
                uimodel.sportId.toString(),
                uimodel.eventId,
                uimodel.homeTeamName,
                uimodel.awayTeamName,
                uimodel.homeTeamLogo,
                uimodel.awayTeamLogo
            ),
            false,
            1500L
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.run {
            // Ties the binding's observations to the view's lifecycle, so updates stop when the
            // view is destroyed even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = vm
            adapter = DataAnalysisHandicapAdapter()
        }
        return binding.root
    }

    companion object {
        /**
         * The key used here must match the uimodel delegate.
         */
        fun create(uiModel: EventUiModel?): DataAnalysisHandicapFragment {
            return DataAnalysisHandicapFragment().apply {
                arguments = Bundler().apply {
                    +("uimodel" to uiModel)
                }.intent.extras
            }
        }
    }
}
