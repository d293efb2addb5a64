/*
 * Empty marker class whose @AggregatedDeps annotation registers SportActivity_GeneratedInjector as
 * an entry point of ActivityComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.norvonor.sport.ui.SportActivity_GeneratedInjector"
)
public class _com_norvonor_sport_ui_SportActivity_GeneratedInjector {
}
