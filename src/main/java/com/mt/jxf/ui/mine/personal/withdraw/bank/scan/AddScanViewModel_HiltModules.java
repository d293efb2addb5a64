/*
 * Registers AddScanViewModel with Hilt's view model support through two modules. BindsModule binds
 * the view model into a class-keyed map in the view model component. KeyModule adds the same class
 * key to a key set in the activity-retained component, which marks the class as one Hilt may
 * create.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank.scan;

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
    topLevelClass = AddScanViewModel.class
)
public final class AddScanViewModel_HiltModules {
  private AddScanViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract binding with no body: Dagger supplies the AddScanViewModel it builds and stores
     * it in the map under the class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddScanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddScanViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddScanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
