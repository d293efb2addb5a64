/*
 * Supplies the OkHttpClient qualified as QYWithoutTokenInterceptorOkHttpClient by calling
 * DataModule.INSTANCE.provideOkHttpClientWithoutInterceptor. That call takes no dependencies, so
 * the factory has no fields and one shared instance serves all callers.
 */
package com.norvonor.runtime.components.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.norvonor.runtime.components.dagger.QYWithoutTokenInterceptorOkHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideOkHttpClientWithoutInterceptorFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClientWithoutInterceptor();
  }

  public static DataModule_ProvideOkHttpClientWithoutInterceptorFactory create() {
    // The InstanceHolder field is initialised on first access to that class, so every create()
    // returns the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClientWithoutInterceptor() {
    // Fails with an exception if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOkHttpClientWithoutInterceptor());
  }

  public static final class InstanceHolder {
    static final DataModule_ProvideOkHttpClientWithoutInterceptorFactory INSTANCE = new DataModule_ProvideOkHttpClientWithoutInterceptorFactory();

    private InstanceHolder() {}
  }
}
