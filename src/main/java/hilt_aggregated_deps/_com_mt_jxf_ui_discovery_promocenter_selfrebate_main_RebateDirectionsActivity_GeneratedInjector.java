package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers RebateDirectionsActivity's injector with ActivityComponent; the name must match
 * exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.mt.jxf.ui.discovery.promocenter.selfrebate.main.RebateDirectionsActivity_GeneratedInjector"
)
public class _com_mt_jxf_ui_discovery_promocenter_selfrebate_main_RebateDirectionsActivity_GeneratedInjector {
}
