/*
 * Registers SearchAndFilterViewModel with Hilt's view model lookup through two modules.
 * BindsModule, installed in the view model component, maps the view model under its lazy class
 * key. KeyModule, installed in the activity-retained component, adds true under the same key to
 * the key set, so the two maps use matching keys.
 */
package com.norvonor.sport.ui.pages.searchfilter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = SearchAndFilterViewModel.class
)
public final class SearchAndFilterViewModel_HiltModules {
  /**
   * Never instantiated; the outer class only groups the two nested modules.
   */
  private SearchAndFilterViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than provides, so the map entry reuses however Dagger constructs
     * SearchAndFilterViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SearchAndFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchAndFilterViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchAndFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
