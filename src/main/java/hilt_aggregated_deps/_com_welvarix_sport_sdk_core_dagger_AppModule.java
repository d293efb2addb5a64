package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt installs AppModule into SingletonComponent; this name must match that class.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.welvarix.sport.sdk.core.dagger.AppModule"
)
public class _com_welvarix_sport_sdk_core_dagger_AppModule {
}
