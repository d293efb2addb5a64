/*
 * Registers ChessPlatformViewModel with Hilt under its class key in two maps: KeyModule adds it to
 * the activity-retained key set that marks Hilt view models, and BindsModule puts it in the
 * view-model-scoped map that the Hilt factory builds instances from.
 */
package com.mt.jxf.ui.entertainment.chess;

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
    topLevelClass = ChessPlatformViewModel.class
)
public final class ChessPlatformViewModel_HiltModules {
  /**
   * Private, so neither this holder nor its nested modules are ever instantiated.
   */
  private ChessPlatformViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @LazyClassKey(ChessPlatformViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    @Provides
    public static boolean provide() {
      // The value carries no data; only the key's presence in the set matters.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(ChessPlatformViewModel.class)
    @IntoMap
    @HiltViewModelMap
    @Binds
    public abstract ViewModel binds(ChessPlatformViewModel vm);
  }
}
