package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers RechargeVoucherExampleActivity's injector with ActivityComponent; the name must match
 * exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.mt.jxf.ui.mine.rechargewithdraw.recharge.RechargeVoucherExampleActivity_GeneratedInjector"
)
public class _com_mt_jxf_ui_mine_rechargewithdraw_recharge_RechargeVoucherExampleActivity_GeneratedInjector {
}
