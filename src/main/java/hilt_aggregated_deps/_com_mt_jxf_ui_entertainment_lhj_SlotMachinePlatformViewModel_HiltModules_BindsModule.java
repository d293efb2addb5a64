package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts SlotMachinePlatformViewModel bindings into ViewModelComponent; the class name must stay
 * exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.entertainment.lhj.SlotMachinePlatformViewModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_entertainment_lhj_SlotMachinePlatformViewModel_HiltModules_BindsModule {
}
