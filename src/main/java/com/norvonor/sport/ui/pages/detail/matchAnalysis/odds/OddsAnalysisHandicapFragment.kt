/*
 * Shows one handicap odds view inside a parent OddsAnalysisFragment by binding the parent's view
 * model, a type string and a new OddsAnalysisAdapter into the layout. newInstance puts the type
 * string into the arguments under WHICH_TYPE_KEY, and `which` reads it back from there when
 * onCreateView runs.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.odds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentOddsAnalysisHandicapBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.skydoves.bundler.Bundler
import com.skydoves.bundler.bundleNonNull

@StabilityInferred(parameters = 0)
class OddsAnalysisHandicapFragment :
    BindingFragment<FragmentOddsAnalysisHandicapBinding>(R.layout.fragment_odds_analysis_handicap) {

    /**
     * Stays null when the parent is not an OddsAnalysisFragment. Being lazy, it is resolved on
     * first use in onCreateView, after the fragment is attached to its parent.
     */
    private val viewModel: MatchAnalysisViewModel? by lazy { (parentFragment as? OddsAnalysisFragment)?.vm }

    val which by bundleNonNull<String>(WHICH_TYPE_KEY)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Data binding only observes LiveData in the layout when a lifecycle owner is set; the
        // view lifecycle stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.type = which
        binding.adapter = OddsAnalysisAdapter()
        return binding.root
    }

    companion object {

        const val WHICH_TYPE_KEY = "which_type"

        fun newInstance(type: String) =
            OddsAnalysisHandicapFragment().apply {
                val bundler = Bundler()
                with(bundler) {
                    +(WHICH_TYPE_KEY to type)
                }
                // The arguments bundle is taken from the extras of Bundler's internal intent.
                arguments = bundler.intent.extras
            }
    }
}
