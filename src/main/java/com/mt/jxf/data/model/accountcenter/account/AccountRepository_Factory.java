/*
 * Dagger factory that supplies AccountRepository instances: create hands back one shared factory
 * held in a lazily loaded holder class, and get builds a fresh repository on each call through
 * newInstance, since the repository takes no dependencies.
 */
package com.mt.jxf.data.model.accountcenter.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  @Override
  public AccountRepository get() {
    return newInstance();
  }

  public static AccountRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountRepository newInstance() {
    return new AccountRepository();
  }

  public static final class InstanceHolder {
    static final AccountRepository_Factory INSTANCE = new AccountRepository_Factory();

    private InstanceHolder() {
    }
  }
}
