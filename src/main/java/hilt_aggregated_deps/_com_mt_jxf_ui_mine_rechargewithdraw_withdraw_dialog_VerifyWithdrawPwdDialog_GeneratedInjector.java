package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers VerifyWithdrawPwdDialog's injector with FragmentComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.VerifyWithdrawPwdDialog_GeneratedInjector"
)
public class _com_mt_jxf_ui_mine_rechargewithdraw_withdraw_dialog_VerifyWithdrawPwdDialog_GeneratedInjector {
}
