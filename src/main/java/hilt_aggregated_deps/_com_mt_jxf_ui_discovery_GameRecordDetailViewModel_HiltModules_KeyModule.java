package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the GameRecordDetailViewModel key into ActivityRetainedComponent; the class name must stay
 * exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.discovery.GameRecordDetailViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_discovery_GameRecordDetailViewModel_HiltModules_KeyModule {
}
