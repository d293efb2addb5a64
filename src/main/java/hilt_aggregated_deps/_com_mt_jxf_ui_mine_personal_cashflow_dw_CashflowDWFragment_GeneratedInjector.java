package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers CashflowDWFragment's injector with FragmentComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.mt.jxf.ui.mine.personal.cashflow.dw.CashflowDWFragment_GeneratedInjector"
)
public class _com_mt_jxf_ui_mine_personal_cashflow_dw_CashflowDWFragment_GeneratedInjector {
}
