package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the entry point FragmentGetContextFixEntryPoint to SingletonComponent; this name must match
 * that interface.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint"
)
public class _dagger_hilt_android_flags_FragmentGetContextFix_FragmentGetContextFixEntryPoint {
}
