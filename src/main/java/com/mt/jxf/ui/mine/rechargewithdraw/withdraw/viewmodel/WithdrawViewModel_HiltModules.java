/*
 * Registers WithdrawViewModel with Hilt's view model machinery in two steps. The key module
 * records the class as a known view model key for the activity-retained scope. The binds module
 * adds the injected instance to the ViewModel map that the view model component uses to create it
 * on request.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel;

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
    topLevelClass = WithdrawViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawViewModel_HiltModules {
  private WithdrawViewModel_HiltModules() {
  }

  // Contributes only a true marker under the class key; Hilt reads the set of keys to know that
  // this view model can be injected.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WithdrawViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  // Maps the class key to the injected WithdrawViewModel, typed as ViewModel, so the Hilt factory
  // can look it up by class.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WithdrawViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WithdrawViewModel vm);
  }
}
