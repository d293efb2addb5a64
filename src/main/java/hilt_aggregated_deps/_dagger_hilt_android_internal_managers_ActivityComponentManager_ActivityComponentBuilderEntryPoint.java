package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the entry point ActivityComponentBuilderEntryPoint to ActivityRetainedComponent; this name
 * must match that interface.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint"
)
public class _dagger_hilt_android_internal_managers_ActivityComponentManager_ActivityComponentBuilderEntryPoint {
}
