package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the RecordDetailViewModel key into ActivityRetainedComponent; the class name must stay
 * exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_mine_recordquery_detail_RecordDetailViewModel_HiltModules_KeyModule {
}
