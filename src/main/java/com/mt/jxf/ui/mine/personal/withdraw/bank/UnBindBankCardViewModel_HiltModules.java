/*
 * Registers UnBindBankCardViewModel with Hilt in two maps keyed by its class. KeyModule, in the
 * activity-retained component, adds the class to the set of Hilt view-model keys, and BindsModule,
 * in the view-model component, binds the injected UnBindBankCardViewModel as a ViewModel so the
 * Hilt factory can create it.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = UnBindBankCardViewModel.class
)
public final class UnBindBankCardViewModel_HiltModules {
  /**
   * Not meant to be instantiated; the class only groups the two nested modules.
   */
  private UnBindBankCardViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UnBindBankCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no meaning; the map entry's key is what marks the class as a Hilt
      // view model.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UnBindBankCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UnBindBankCardViewModel vm);
  }
}
