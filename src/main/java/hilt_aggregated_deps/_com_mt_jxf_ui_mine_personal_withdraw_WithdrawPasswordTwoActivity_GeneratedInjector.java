package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers WithdrawPasswordTwoActivity's injector with ActivityComponent; the name must match
 * exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordTwoActivity_GeneratedInjector"
)
public class _com_mt_jxf_ui_mine_personal_withdraw_WithdrawPasswordTwoActivity_GeneratedInjector {
}
