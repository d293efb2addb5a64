package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the DemoViewModel key into ActivityRetainedComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.demo.DemoViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_demo_DemoViewModel_HiltModules_KeyModule {
}
