/*
 * Shows one team's intelligence analysis for a match event, with the event model and a team tag
 * passed as fragment arguments. newInstance packs both into a Bundler and hands over its intent
 * extras as arguments, and the delegate properties read them back by the same keys; the view model
 * is borrowed lazily from the parent and bound to the layout.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentIntelligenceAnalysisTeamsBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.skydoves.bundler.Bundler
import com.skydoves.bundler.bundleNonNull
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

class IntelligenceAnalysisTeamsFragment :
    BindingFragment<FragmentIntelligenceAnalysisTeamsBinding>(R.layout.fragment_intelligence_analysis_teams) {

    // Shares the view model of the enclosing intelligence analysis fragment, if any
    val vm: MatchAnalysisViewModel? by lazy { (parentFragment as? IntelligenceAnalysisFragment)?.vm }
    private val uimodel by bundleNonNull<EventUiModel>("uimodel")
    val whichTeam by bundleNonNull<String>(TEAM_ARG_KEY)

    companion object {
        fun newInstance(uiModel: EventUiModel?, teamTag: String): IntelligenceAnalysisTeamsFragment {
            val fragment = IntelligenceAnalysisTeamsFragment()
            val bundler = Bundler()
            with(bundler) {
                +("uimodel" to uiModel)
                +(TEAM_ARG_KEY to teamTag)
            }
            // The Bundler's intent extras become the arguments, so the keys written above match
            // the ones the delegates read.
            fragment.arguments = bundler.intent.extras
            return fragment
        }

        // Shared by newInstance and the whichTeam delegate, so both sides use one key.
        const val TEAM_ARG_KEY = "which_team"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.apply {
            // Using the view lifecycle makes bound observers stop when the view is destroyed, not
            // when the fragment is.
            lifecycleOwner = viewLifecycleOwner
            // This is null when the parent is not an IntelligenceAnalysisFragment, and the layout
            // then receives a null view model.
            viewModel = vm
        }
        return binding.root
    }
}
