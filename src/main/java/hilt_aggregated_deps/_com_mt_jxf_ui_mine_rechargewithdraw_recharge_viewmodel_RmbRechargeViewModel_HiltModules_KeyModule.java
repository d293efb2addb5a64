package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the RmbRechargeViewModel key into ActivityRetainedComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_mine_rechargewithdraw_recharge_viewmodel_RmbRechargeViewModel_HiltModules_KeyModule {
}
