package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers CoreApplicationLike's injector with SingletonComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.live.shuoqiudi.CoreApplicationLike_GeneratedInjector"
)
public class _com_live_shuoqiudi_CoreApplicationLike_GeneratedInjector {
}
