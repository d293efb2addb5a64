/*
 * Supplies the OkHttpClient qualified WithoutTokenInterceptorOkHttpClient; it takes no
 * dependencies, and get() asks DataModule.INSTANCE for a client and rejects a null result.
 */
package com.welvarix.sport.sdk.core.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.welvarix.sport.sdk.core.network.annotations.WithoutTokenInterceptorOkHttpClient")
@DaggerGenerated
public final class DataModule_ProvideOkHttpClientWithoutInterceptorFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClientWithoutInterceptor();
  }

  public static DataModule_ProvideOkHttpClientWithoutInterceptorFactory create() {
    // Shares one stateless instance across all create() calls instead of allocating a new factory
    // each time.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClientWithoutInterceptor() {
    // Each call reaches the module again; nothing here caches the client.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOkHttpClientWithoutInterceptor());
  }

  public static final class InstanceHolder {
    static final DataModule_ProvideOkHttpClientWithoutInterceptorFactory INSTANCE = new DataModule_ProvideOkHttpClientWithoutInterceptorFactory();

    private InstanceHolder() {}
  }
}
