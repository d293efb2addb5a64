/*
 * Shows technical data analysis for one sports event. The event model comes from the fragment
 * arguments, and its sport id, event id, team names and logos build the request used to create the
 * view model. The view model and a new adapter are then handed to the data-binding layout, tied to
 * the view lifecycle.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import com.norvonor.runtime.components.bindables.BindingFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentDataAnalysisTechnicalBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.skydoves.bundler.Bundler
import com.skydoves.bundler.bundleNonNull
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DataAnalysisTechnicalFragment : Hilt_DataAnalysisTechnicalFragment<FragmentDataAnalysisTechnicalBinding>(R.layout.fragment_data_analysis_technical) {
    @Inject
    internal lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory

    /**
     * Read from the arguments under the same "uimodel" key that create writes, so the two strings
     * must stay identical.
     */
    private val uimodel: EventUiModel by bundleNonNull("uimodel")

    /**
     * Built lazily on first access, here from onCreateView, so the arguments must already be
     * attached by then.
     */
    internal val vm: MatchAnalysisViewModel by viewModels {
        MatchAnalysisViewModel.provideFactory(
            dataAnalysislViewModelFactory, NanoDataSourcesRequest.createDataAnalysisOfTechnicalRequest(
                uimodel.sportId.toString(), uimodel.eventId, uimodel.homeTeamName, uimodel.awayTeamName, uimodel.homeTeamLogo, uimodel.awayTeamLogo
            ), false, 2000L
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // 设置生命周期拥有者
        binding.lifecycleOwner = viewLifecycleOwner
        // 设置viewModel
        binding.viewModel = vm
        binding.adapter = TechnicalAdapter()

        return binding.root
    }

    companion object {
        /**
         * Packs the model into the fragment arguments under the key the uimodel delegate reads.
         */
        fun create(uiModel: EventUiModel?): DataAnalysisTechnicalFragment {
            val fragment = DataAnalysisTechnicalFragment()
            val bundler = Bundler()
            with(bundler) { +("uimodel" to uiModel) }
            fragment.arguments = bundler.intent.extras
            return fragment
        }
    }
}
