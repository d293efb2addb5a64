package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers MyCollectionActivity's injector with ActivityComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.mt.jxf.ui.favorite.MyCollectionActivity_GeneratedInjector"
)
public class _com_mt_jxf_ui_favorite_MyCollectionActivity_GeneratedInjector {
}
