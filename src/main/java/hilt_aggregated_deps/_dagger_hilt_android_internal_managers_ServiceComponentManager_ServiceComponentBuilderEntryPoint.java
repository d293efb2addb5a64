package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the entry point ServiceComponentBuilderEntryPoint to SingletonComponent; this name must
 * match that interface.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint"
)
public class _dagger_hilt_android_internal_managers_ServiceComponentManager_ServiceComponentBuilderEntryPoint {
}
