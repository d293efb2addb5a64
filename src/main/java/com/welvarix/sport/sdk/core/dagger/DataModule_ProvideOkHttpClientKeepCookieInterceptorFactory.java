/*
 * Supplies the OkHttpClient qualified KeepCookieInterceptorOkHttpClient; it has no dependencies,
 * so get() simply asks DataModule.INSTANCE for a client and rejects null.
 */
package com.welvarix.sport.sdk.core.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.welvarix.sport.sdk.core.network.annotations.KeepCookieInterceptorOkHttpClient")
@DaggerGenerated
public final class DataModule_ProvideOkHttpClientKeepCookieInterceptorFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClientKeepCookieInterceptor();
  }

  public static DataModule_ProvideOkHttpClientKeepCookieInterceptorFactory create() {
    // The factory holds no state, so every create() call returns the one instance kept in
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClientKeepCookieInterceptor() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOkHttpClientKeepCookieInterceptor());
  }

  /**
   * The JVM initializes this holder class, and so builds INSTANCE, only on first access, and does
   * so once even under concurrent calls.
   */
  public static final class InstanceHolder {
    static final DataModule_ProvideOkHttpClientKeepCookieInterceptorFactory INSTANCE = new DataModule_ProvideOkHttpClientKeepCookieInterceptorFactory();

    private InstanceHolder() {}
  }
}
