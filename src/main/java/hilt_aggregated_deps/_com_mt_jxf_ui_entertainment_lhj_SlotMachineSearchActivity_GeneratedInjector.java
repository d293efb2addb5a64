package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers SlotMachineSearchActivity's injector with ActivityComponent; the name must match
 * exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.mt.jxf.ui.entertainment.lhj.SlotMachineSearchActivity_GeneratedInjector"
)
public class _com_mt_jxf_ui_entertainment_lhj_SlotMachineSearchActivity_GeneratedInjector {
}
