/*
 * Registers RecordQueryViewModel with Hilt in two parts. The key module marks the class as an
 * injectable view model key in the activity-retained scope. The binds module puts the injected
 * instance into the ViewModel map of the view model component, where the Hilt factory finds it by
 * class.
 */
package com.mt.jxf.ui.mine.recordquery;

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
    topLevelClass = RecordQueryViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecordQueryViewModel_HiltModules {
  private RecordQueryViewModel_HiltModules() {
  }

  // Adds a true marker under the class key; Hilt collects these keys to decide which view models
  // it may create.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecordQueryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  // Exposes the injected RecordQueryViewModel as a ViewModel under its class key for lookup by the
  // Hilt factory.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecordQueryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecordQueryViewModel vm);
  }
}
