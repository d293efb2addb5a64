package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the MatchListViewModel2 key into ActivityRetainedComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2_HiltModules.KeyModule"
)
public class _com_norvonor_sport_ui_pages_matches_mvi_MatchListViewModel2_HiltModules_KeyModule {
}
