package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers SearchAndFilterActivity's injector with ActivityComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity_GeneratedInjector"
)
public class _com_norvonor_sport_ui_pages_searchfilter_SearchAndFilterActivity_GeneratedInjector {
}
