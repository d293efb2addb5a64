package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers WithdrawSuccessActivity's injector with ActivityComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawSuccessActivity_GeneratedInjector"
)
public class _com_mt_jxf_ui_mine_rechargewithdraw_withdraw_detail_WithdrawSuccessActivity_GeneratedInjector {
}
