package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt installs HiltWrapper_SavedStateHandleModule into ActivityRetainedComponent; this name must
 * match that class.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule"
)
public class _dagger_hilt_android_internal_managers_HiltWrapper_SavedStateHandleModule {
}
