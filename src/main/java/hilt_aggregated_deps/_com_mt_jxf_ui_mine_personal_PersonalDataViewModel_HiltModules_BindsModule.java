package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts PersonalDataViewModel bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.mine.personal.PersonalDataViewModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_mine_personal_PersonalDataViewModel_HiltModules_BindsModule {
}
