package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts WithdrawViewModel bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_mine_rechargewithdraw_withdraw_viewmodel_WithdrawViewModel_HiltModules_BindsModule {
}
