package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts MessageViewModel bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.mine.help.MessageViewModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_mine_help_MessageViewModel_HiltModules_BindsModule {
}
