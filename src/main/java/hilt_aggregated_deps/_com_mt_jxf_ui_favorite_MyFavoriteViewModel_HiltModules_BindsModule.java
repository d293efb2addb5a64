package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts MyFavoriteViewModel bindings into ViewModelComponent; the class name must stay exact.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.mt.jxf.ui.favorite.MyFavoriteViewModel_HiltModules.BindsModule"
)
public class _com_mt_jxf_ui_favorite_MyFavoriteViewModel_HiltModules_BindsModule {
}
