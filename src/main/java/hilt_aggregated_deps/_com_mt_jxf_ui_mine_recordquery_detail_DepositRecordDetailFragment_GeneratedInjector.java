package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers DepositRecordDetailFragment's injector with FragmentComponent; the name must match
 * exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.mt.jxf.ui.mine.recordquery.detail.DepositRecordDetailFragment_GeneratedInjector"
)
public class _com_mt_jxf_ui_mine_recordquery_detail_DepositRecordDetailFragment_GeneratedInjector {
}
