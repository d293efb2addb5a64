/*
 * Empty marker class whose @AggregatedDeps annotation has Hilt install
 * QuickSelectViewModel_HiltModules.KeyModule into ActivityRetainedComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.norvonor.sport.ui.pages.detail.QuickSelectViewModel_HiltModules.KeyModule"
)
public class _com_norvonor_sport_ui_pages_detail_QuickSelectViewModel_HiltModules_KeyModule {
}
