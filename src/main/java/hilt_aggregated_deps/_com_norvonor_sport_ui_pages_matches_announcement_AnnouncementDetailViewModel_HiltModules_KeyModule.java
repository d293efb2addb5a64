package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the AnnouncementDetailViewModel key into ActivityRetainedComponent; the class name must stay
 * exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel_HiltModules.KeyModule"
)
public class _com_norvonor_sport_ui_pages_matches_announcement_AnnouncementDetailViewModel_HiltModules_KeyModule {
}
