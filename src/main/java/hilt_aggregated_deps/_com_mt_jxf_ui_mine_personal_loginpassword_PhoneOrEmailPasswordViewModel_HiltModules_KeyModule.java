package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the PhoneOrEmailPasswordViewModel key into ActivityRetainedComponent; the class name must
 * stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.mine.personal.loginpassword.PhoneOrEmailPasswordViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_mine_personal_loginpassword_PhoneOrEmailPasswordViewModel_HiltModules_KeyModule {
}
