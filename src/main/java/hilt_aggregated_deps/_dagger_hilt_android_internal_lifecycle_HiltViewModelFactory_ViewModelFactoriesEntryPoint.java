package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the entry point ViewModelFactoriesEntryPoint to ViewModelComponent; this name must match
 * that interface.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    entryPoints = "dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint"
)
public class _dagger_hilt_android_internal_lifecycle_HiltViewModelFactory_ViewModelFactoriesEntryPoint {
}
