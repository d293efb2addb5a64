/*
 * Empty marker class whose @AggregatedDeps annotation has Hilt install
 * BettingSlipViewModel_HiltModules.KeyModule into ActivityRetainedComponent; it declares no
 * members.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel_HiltModules.KeyModule"
)
public class _com_norvonor_sport_ui_pages_bettingslip_BettingSlipViewModel_HiltModules_KeyModule {
}
