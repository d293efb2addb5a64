/*
 * Empty marker class whose @AggregatedDeps annotation has Hilt install
 * SingleBetDialogViewModel_HiltModules.BindsModule into ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel_HiltModules.BindsModule"
)
public class _com_norvonor_sport_ui_pages_bet_SingleBetDialogViewModel_HiltModules_BindsModule {
}
