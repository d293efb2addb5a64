package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts SettingsViewModel bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.norvonor.sport.ui.pages.settings.SettingsViewModel_HiltModules.BindsModule"
)
public class _com_norvonor_sport_ui_pages_settings_SettingsViewModel_HiltModules_BindsModule {
}
