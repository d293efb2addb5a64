/*
 * Empty marker class whose @AggregatedDeps annotation registers
 * EventStatusAnalysisFragment_GeneratedInjector as an entry point of FragmentComponent, so Hilt
 * can inject that fragment.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisFragment_GeneratedInjector"
)
public class _com_norvonor_sport_ui_pages_detail_matchAnalysis_status_EventStatusAnalysisFragment_GeneratedInjector {
}
