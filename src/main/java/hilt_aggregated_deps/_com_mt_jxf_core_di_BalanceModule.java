package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt installs BalanceModule into SingletonComponent; this name must match that class.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.mt.jxf.core.di.BalanceModule"
)
public class _com_mt_jxf_core_di_BalanceModule {
}
