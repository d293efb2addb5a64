/*
 * Registers BankListViewModel for Hilt's view-model lookup under a single lazy class key.
 * KeyModule, installed in the activity-retained component, adds that key to the
 * HiltViewModelMap.KeySet map. BindsModule, installed in the view-model component, maps the same
 * key to the concrete view model typed as ViewModel. Matching keys tie the two entries together.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank;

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
    topLevelClass = BankListViewModel.class
)
public final class BankListViewModel_HiltModules {
  private BankListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This value is a placeholder boolean not used but a value is needed
      // for it to be a valid provides method.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BankListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BankListViewModel vm);
  }
}
