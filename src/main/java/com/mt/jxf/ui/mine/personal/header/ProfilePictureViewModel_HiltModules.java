/*
 * Registers ProfilePictureViewModel with Hilt in two steps. BindsModule, in the ViewModel
 * component, puts the instance into the class-keyed ViewModel map. KeyModule, in the
 * activity-retained component, adds the same class key to the key set, so the ViewModel factory
 * can tell this class is injectable.
 */
package com.mt.jxf.ui.mine.personal.header;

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
    topLevelClass = ProfilePictureViewModel.class
)
public final class ProfilePictureViewModel_HiltModules {
  private ProfilePictureViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ProfilePictureViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfilePictureViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ProfilePictureViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters; the value true just marks membership.
      return true;
    }
  }
}
