/*
 * Empty marker class whose @AggregatedDeps annotation has Hilt install
 * MatchDetailViewModel_HiltModules.BindsModule into ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.norvonor.sport.ui.pages.detail.MatchDetailViewModel_HiltModules.BindsModule"
)
public class _com_norvonor_sport_ui_pages_detail_MatchDetailViewModel_HiltModules_BindsModule {
}
