package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts ChessPlatformViewModel bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.entertainment.chess.ChessPlatformViewModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_entertainment_chess_ChessPlatformViewModel_HiltModules_BindsModule {
}
