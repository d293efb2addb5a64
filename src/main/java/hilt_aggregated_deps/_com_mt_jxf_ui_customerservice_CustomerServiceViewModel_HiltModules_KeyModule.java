package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the CustomerServiceViewModel key into ActivityRetainedComponent; the class name must stay
 * exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.customerservice.CustomerServiceViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_customerservice_CustomerServiceViewModel_HiltModules_KeyModule {
}
