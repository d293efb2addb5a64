package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers SettingsBottomSheet's injector with FragmentComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.norvonor.sport.ui.pages.settings.SettingsBottomSheet_GeneratedInjector"
)
public class _com_norvonor_sport_ui_pages_settings_SettingsBottomSheet_GeneratedInjector {
}
