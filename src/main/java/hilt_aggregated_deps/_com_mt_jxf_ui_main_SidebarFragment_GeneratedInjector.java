package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers SidebarFragment's injector with FragmentComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.mt.jxf.ui.main.SidebarFragment_GeneratedInjector"
)
public class _com_mt_jxf_ui_main_SidebarFragment_GeneratedInjector {
}
