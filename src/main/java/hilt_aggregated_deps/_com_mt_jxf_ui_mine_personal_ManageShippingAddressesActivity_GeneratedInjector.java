package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers ManageShippingAddressesActivity's injector with ActivityComponent; the name must match
 * exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.mt.jxf.ui.mine.personal.ManageShippingAddressesActivity_GeneratedInjector"
)
public class _com_mt_jxf_ui_mine_personal_ManageShippingAddressesActivity_GeneratedInjector {
}
