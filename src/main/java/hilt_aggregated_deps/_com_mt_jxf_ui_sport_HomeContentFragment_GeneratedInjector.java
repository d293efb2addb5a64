package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers HomeContentFragment's injector with FragmentComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.mt.jxf.ui.sport.HomeContentFragment_GeneratedInjector"
)
public class _com_mt_jxf_ui_sport_HomeContentFragment_GeneratedInjector {
}
