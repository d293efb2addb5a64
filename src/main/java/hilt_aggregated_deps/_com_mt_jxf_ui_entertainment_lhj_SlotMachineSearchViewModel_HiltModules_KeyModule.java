package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the SlotMachineSearchViewModel key into ActivityRetainedComponent; the class name must stay
 * exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.entertainment.lhj.SlotMachineSearchViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_entertainment_lhj_SlotMachineSearchViewModel_HiltModules_KeyModule {
}
