package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the GuideViewModel key into ActivityRetainedComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.common.guide.GuideViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_common_guide_GuideViewModel_HiltModules_KeyModule {
}
