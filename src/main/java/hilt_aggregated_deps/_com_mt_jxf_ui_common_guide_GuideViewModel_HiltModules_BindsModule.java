package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts GuideViewModel bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.common.guide.GuideViewModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_common_guide_GuideViewModel_HiltModules_BindsModule {
}
