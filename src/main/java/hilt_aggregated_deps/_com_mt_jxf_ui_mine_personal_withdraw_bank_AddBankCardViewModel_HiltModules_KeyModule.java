package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the AddBankCardViewModel key into ActivityRetainedComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_mine_personal_withdraw_bank_AddBankCardViewModel_HiltModules_KeyModule {
}
