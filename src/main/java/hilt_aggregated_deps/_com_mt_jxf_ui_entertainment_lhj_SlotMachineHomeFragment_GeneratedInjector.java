package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers SlotMachineHomeFragment's injector with FragmentComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.mt.jxf.ui.entertainment.lhj.SlotMachineHomeFragment_GeneratedInjector"
)
public class _com_mt_jxf_ui_entertainment_lhj_SlotMachineHomeFragment_GeneratedInjector {
}
