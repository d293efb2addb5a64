package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the SearchAndFilterViewModel key into ActivityRetainedComponent; the class name must stay
 * exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel_HiltModules.KeyModule"
)
public class _com_norvonor_sport_ui_pages_searchfilter_SearchAndFilterViewModel_HiltModules_KeyModule {
}
