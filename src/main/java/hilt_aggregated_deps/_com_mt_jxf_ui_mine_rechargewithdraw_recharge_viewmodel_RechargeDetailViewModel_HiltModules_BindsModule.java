package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts RechargeDetailViewModel bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_mine_rechargewithdraw_recharge_viewmodel_RechargeDetailViewModel_HiltModules_BindsModule {
}
