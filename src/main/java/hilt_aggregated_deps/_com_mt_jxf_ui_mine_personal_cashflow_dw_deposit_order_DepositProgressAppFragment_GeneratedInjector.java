package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers DepositProgressAppFragment's injector with FragmentComponent; the name must match
 * exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order.DepositProgressAppFragment_GeneratedInjector"
)
public class _com_mt_jxf_ui_mine_personal_cashflow_dw_deposit_order_DepositProgressAppFragment_GeneratedInjector {
}
