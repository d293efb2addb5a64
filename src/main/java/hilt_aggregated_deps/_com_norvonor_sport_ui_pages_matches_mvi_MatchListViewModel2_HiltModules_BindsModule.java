package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts MatchListViewModel2 bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2_HiltModules.BindsModule"
)
public class _com_norvonor_sport_ui_pages_matches_mvi_MatchListViewModel2_HiltModules_BindsModule {
}
