package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts HomeContentModel bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.sport.HomeContentModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_sport_HomeContentModel_HiltModules_BindsModule {
}
