package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers CouponsRulesActivity's injector with ActivityComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.mt.jxf.ui.mine.coupons.main.CouponsRulesActivity_GeneratedInjector"
)
public class _com_mt_jxf_ui_mine_coupons_main_CouponsRulesActivity_GeneratedInjector {
}
