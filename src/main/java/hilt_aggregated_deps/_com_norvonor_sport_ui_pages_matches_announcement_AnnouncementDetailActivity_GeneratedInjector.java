package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers AnnouncementDetailActivity's injector with ActivityComponent; the name must match
 * exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailActivity_GeneratedInjector"
)
public class _com_norvonor_sport_ui_pages_matches_announcement_AnnouncementDetailActivity_GeneratedInjector {
}
