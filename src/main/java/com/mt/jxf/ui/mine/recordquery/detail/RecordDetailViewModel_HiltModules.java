/*
 * Holds the two Hilt modules that register RecordDetailViewModel. KeyModule puts the view model's
 * class key into the activity-retained key set, marking it as a Hilt view model. BindsModule maps
 * the same key to the view model instance inside the view-model component, so Hilt's view-model
 * factory can create it by class.
 */
package com.mt.jxf.ui.mine.recordquery.detail;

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
  topLevelClass = RecordDetailViewModel.class
)
public final class RecordDetailViewModel_HiltModules {
  /**
   * Private so the holder class is never instantiated; only its nested modules are used.
   */
  private RecordDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks membership; the map key, not the value, is what the key set
     * consumes.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RecordDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected RecordDetailViewModel as a plain ViewModel under its class key in the
     * Hilt view-model map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RecordDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecordDetailViewModel vm);
  }
}
