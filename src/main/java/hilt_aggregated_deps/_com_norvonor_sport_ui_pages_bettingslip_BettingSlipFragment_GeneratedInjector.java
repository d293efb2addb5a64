/*
 * Empty marker class whose @AggregatedDeps annotation registers
 * BettingSlipFragment_GeneratedInjector as an entry point of FragmentComponent for Hilt.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment_GeneratedInjector"
)
public class _com_norvonor_sport_ui_pages_bettingslip_BettingSlipFragment_GeneratedInjector {
}
