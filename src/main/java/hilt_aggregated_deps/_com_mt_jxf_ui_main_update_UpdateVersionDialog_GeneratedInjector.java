package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers UpdateVersionDialog's injector with FragmentComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.mt.jxf.ui.main.update.UpdateVersionDialog_GeneratedInjector"
)
public class _com_mt_jxf_ui_main_update_UpdateVersionDialog_GeneratedInjector {
}
