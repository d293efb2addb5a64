package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers PhotoPickerDialog's injector with FragmentComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.PhotoPickerDialog_GeneratedInjector"
)
public class _com_mt_jxf_ui_mine_rechargewithdraw_recharge_dialog_PhotoPickerDialog_GeneratedInjector {
}
