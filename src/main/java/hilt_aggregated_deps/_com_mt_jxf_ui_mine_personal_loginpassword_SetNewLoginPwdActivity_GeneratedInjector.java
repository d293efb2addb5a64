package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers SetNewLoginPwdActivity's injector with ActivityComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.mt.jxf.ui.mine.personal.loginpassword.SetNewLoginPwdActivity_GeneratedInjector"
)
public class _com_mt_jxf_ui_mine_personal_loginpassword_SetNewLoginPwdActivity_GeneratedInjector {
}
