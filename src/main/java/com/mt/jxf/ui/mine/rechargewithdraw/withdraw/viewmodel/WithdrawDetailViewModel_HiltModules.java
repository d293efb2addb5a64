/*
 * Registers WithdrawDetailViewModel with Hilt's view model lookup in two parts. BindsModule, in
 * the view model component, maps the class key to the injected instance. KeyModule, in the
 * activity-retained component, adds the same key to the key set.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel;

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

/**
 * 提现记录
 */
@OriginatingElement(
    topLevelClass = WithdrawDetailViewModel.class
)
public final class WithdrawDetailViewModel_HiltModules {
  private WithdrawDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map entry supplies the instance once Hilt's factory has found the class in the key set.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WithdrawDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WithdrawDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key's presence in the key set is what lets Hilt's factory take this class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WithdrawDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
