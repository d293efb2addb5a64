package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the entry point ActivityEntryPoint to ActivityComponent; this name must match that
 * interface.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint"
)
public class _dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_ActivityEntryPoint {
}
