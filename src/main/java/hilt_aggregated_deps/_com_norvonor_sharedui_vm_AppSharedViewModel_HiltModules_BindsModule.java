/*
 * Empty marker class whose @AggregatedDeps annotation has Hilt install
 * AppSharedViewModel_HiltModules.BindsModule into ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.norvonor.sharedui.vm.AppSharedViewModel_HiltModules.BindsModule"
)
public class _com_norvonor_sharedui_vm_AppSharedViewModel_HiltModules_BindsModule {
}
