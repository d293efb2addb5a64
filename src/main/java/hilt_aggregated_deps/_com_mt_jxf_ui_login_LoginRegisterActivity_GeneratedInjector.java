package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers LoginRegisterActivity's injector with ActivityComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.mt.jxf.ui.login.LoginRegisterActivity_GeneratedInjector"
)
public class _com_mt_jxf_ui_login_LoginRegisterActivity_GeneratedInjector {
}
