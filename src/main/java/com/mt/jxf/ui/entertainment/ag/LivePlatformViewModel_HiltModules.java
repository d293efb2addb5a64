/*
 * Hilt modules that register LivePlatformViewModel for view-model injection. BindsModule,
 * installed in ViewModelComponent, puts the injected instance into the view-model map under its
 * class key. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key
 * set, which marks the class as an injectable view model. Both keys are lazy class keys whose
 * class names are kept in the companion LazyMapKey classes.
 */
package com.mt.jxf.ui.entertainment.ag;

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
    topLevelClass = LivePlatformViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LivePlatformViewModel_HiltModules {
  private LivePlatformViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LivePlatformViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LivePlatformViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LivePlatformViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
