/*
 * Empty marker class; through @AggregatedDeps, Hilt installs DataModule into SingletonComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.norvonor.runtime.components.dagger.DataModule"
)
public class _com_norvonor_runtime_components_dagger_DataModule {
}
