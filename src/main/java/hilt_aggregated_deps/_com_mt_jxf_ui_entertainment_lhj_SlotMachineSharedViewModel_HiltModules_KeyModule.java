package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the SlotMachineSharedViewModel key into ActivityRetainedComponent; the class name must stay
 * exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.entertainment.lhj.SlotMachineSharedViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_entertainment_lhj_SlotMachineSharedViewModel_HiltModules_KeyModule {
}
