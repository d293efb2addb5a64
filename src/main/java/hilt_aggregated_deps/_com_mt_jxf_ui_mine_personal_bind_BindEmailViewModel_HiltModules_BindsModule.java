package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts BindEmailViewModel bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.mine.personal.bind.BindEmailViewModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_mine_personal_bind_BindEmailViewModel_HiltModules_BindsModule {
}
