package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the entry point RuntimeDepsEntryPoint to SingletonComponent; this name must match that
 * interface.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.mt.jxf.sdk.initializer.RuntimeDepsEntryPoint"
)
public class _com_mt_jxf_sdk_initializer_RuntimeDepsEntryPoint {
}
