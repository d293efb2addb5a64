package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts EntertainmentViewModel bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.main.EntertainmentViewModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_main_EntertainmentViewModel_HiltModules_BindsModule {
}
