/*
 * Dagger factory for the key-set entry of VerifyPhoneAndEmailViewModel. get() and the static
 * provide() both forward to KeyModule.provide(), so the value is always true. Since the factory
 * holds no state, create() hands out one shared instance from InstanceHolder, which the JVM
 * initializes once, on first use.
 */
package com.mt.jxf.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VerifyPhoneAndEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerifyPhoneAndEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyPhoneAndEmailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final VerifyPhoneAndEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyPhoneAndEmailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
