/*
 * Empty marker class whose @AggregatedDeps annotation registers
 * QuickSelectFragment_GeneratedInjector as an entry point of FragmentComponent for Hilt.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.norvonor.sport.ui.pages.detail.QuickSelectFragment_GeneratedInjector"
)
public class _com_norvonor_sport_ui_pages_detail_QuickSelectFragment_GeneratedInjector {
}
