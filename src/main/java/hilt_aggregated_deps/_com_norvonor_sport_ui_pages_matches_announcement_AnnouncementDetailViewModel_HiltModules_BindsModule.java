package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts AnnouncementDetailViewModel bindings into ViewModelComponent; the class name must stay
 * exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel_HiltModules.BindsModule"
)
public class _com_norvonor_sport_ui_pages_matches_announcement_AnnouncementDetailViewModel_HiltModules_BindsModule {
}
