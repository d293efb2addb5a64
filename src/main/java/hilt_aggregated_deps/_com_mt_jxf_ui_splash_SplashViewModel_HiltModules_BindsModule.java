package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts SplashViewModel bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.splash.SplashViewModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_splash_SplashViewModel_HiltModules_BindsModule {
}
