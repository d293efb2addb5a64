package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the entry point SportAppEntryPoint to SingletonComponent; this name must match that
 * interface.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.mt.jxf.sdk.initializer.SportAppEntryPoint"
)
public class _com_mt_jxf_sdk_initializer_SportAppEntryPoint {
}
