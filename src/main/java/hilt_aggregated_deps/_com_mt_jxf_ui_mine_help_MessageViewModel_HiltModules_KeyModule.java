package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts the MessageViewModel key into ActivityRetainedComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.mt.jxf.ui.mine.help.MessageViewModel_HiltModules.KeyModule"
)
public class _com_mt_jxf_ui_mine_help_MessageViewModel_HiltModules_KeyModule {
}
