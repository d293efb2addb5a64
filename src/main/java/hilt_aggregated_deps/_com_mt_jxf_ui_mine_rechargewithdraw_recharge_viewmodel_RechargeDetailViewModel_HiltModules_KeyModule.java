package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the RechargeDetailViewModel key into ActivityRetainedComponent; the class name must stay
 * exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_mine_rechargewithdraw_recharge_viewmodel_RechargeDetailViewModel_HiltModules_KeyModule {
}
