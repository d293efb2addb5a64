package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers GameRecordActivity's injector with ActivityComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.mt.jxf.ui.discovery.GameRecordActivity_GeneratedInjector"
)
public class _com_mt_jxf_ui_discovery_GameRecordActivity_GeneratedInjector {
}
