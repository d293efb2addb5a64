package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the ChessPlatformViewModel key into ActivityRetainedComponent; the class name must stay
 * exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.entertainment.chess.ChessPlatformViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_entertainment_chess_ChessPlatformViewModel_HiltModules_KeyModule {
}
