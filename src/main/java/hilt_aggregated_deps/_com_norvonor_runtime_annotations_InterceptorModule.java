/*
 * Empty marker class; its @AggregatedDeps annotation makes Hilt install InterceptorModule into
 * SingletonComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.norvonor.runtime.annotations.InterceptorModule"
)
public class _com_norvonor_runtime_annotations_InterceptorModule {
}
