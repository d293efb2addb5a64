package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers PlayRulesActivity's injector with ActivityComponent; the name must match exactly.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.mt.jxf.ui.mine.help.PlayRulesActivity_GeneratedInjector"
)
public class _com_mt_jxf_ui_mine_help_PlayRulesActivity_GeneratedInjector {
}
