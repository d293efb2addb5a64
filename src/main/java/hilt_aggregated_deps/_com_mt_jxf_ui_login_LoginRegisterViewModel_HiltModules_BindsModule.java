package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts LoginRegisterViewModel bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.login.LoginRegisterViewModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_login_LoginRegisterViewModel_HiltModules_BindsModule {
}
