package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers AccountBalanceActivity's injector with ActivityComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.mt.jxf.ui.mine.accountbalance.AccountBalanceActivity_GeneratedInjector"
)
public class _com_mt_jxf_ui_mine_accountbalance_AccountBalanceActivity_GeneratedInjector {
}
