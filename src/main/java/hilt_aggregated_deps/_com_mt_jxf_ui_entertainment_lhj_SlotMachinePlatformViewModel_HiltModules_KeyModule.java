package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the SlotMachinePlatformViewModel key into ActivityRetainedComponent; the class name must
 * stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.entertainment.lhj.SlotMachinePlatformViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_entertainment_lhj_SlotMachinePlatformViewModel_HiltModules_KeyModule {
}
