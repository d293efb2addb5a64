/*
 * Empty marker class whose @AggregatedDeps annotation has Hilt install
 * AppSharedViewModel_HiltModules.KeyModule into ActivityRetainedComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.norvonor.sharedui.vm.AppSharedViewModel_HiltModules.KeyModule"
)
public class _com_norvonor_sharedui_vm_AppSharedViewModel_HiltModules_KeyModule {
}
