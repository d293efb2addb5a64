package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts ModifyWithdrawPasswordViewModel bindings into ViewModelComponent; the class name must stay
 * exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_mine_personal_withdraw_ModifyWithdrawPasswordViewModel_HiltModules_BindsModule {
}
