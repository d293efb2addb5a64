/*
 * Empty marker class whose @AggregatedDeps annotation registers
 * BettingSlipActivity_GeneratedInjector as an entry point of ActivityComponent for Hilt.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.norvonor.sport.ui.pages.bettingslip.BettingSlipActivity_GeneratedInjector"
)
public class _com_norvonor_sport_ui_pages_bettingslip_BettingSlipActivity_GeneratedInjector {
}
