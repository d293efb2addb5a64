package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the SlotMachineHomeViewModel key into ActivityRetainedComponent; the class name must stay
 * exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.entertainment.lhj.SlotMachineHomeViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_entertainment_lhj_SlotMachineHomeViewModel_HiltModules_KeyModule {
}
