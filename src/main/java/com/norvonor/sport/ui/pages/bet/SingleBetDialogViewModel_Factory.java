/*
 * Builds SingleBetDialogViewModel instances for Dagger from a provider of
 * CoroutinesDispatcherProvider. get() pulls a dispatcher provider at call time and passes it to
 * newInstance, so each call constructs a new view model. create and createFromJavaxProvider are
 * the static ways to build the factory, and the second adapts a javax.inject provider first.
 */
package com.norvonor.sport.ui.pages.bet;

import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleBetDialogViewModel_Factory implements Factory<SingleBetDialogViewModel> {
  public final Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider;

  public SingleBetDialogViewModel_Factory(
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    this.coroutinesDispatcherProvider = coroutinesDispatcherProvider;
  }

  @Override
  public SingleBetDialogViewModel get() {
    // The provider is read on every call, so its own scoping decides whether view models share one
    // dispatcher provider.
    return newInstance(coroutinesDispatcherProvider.get());
  }

  public static SingleBetDialogViewModel_Factory create(
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    return new SingleBetDialogViewModel_Factory(coroutinesDispatcherProvider);
  }

  public static SingleBetDialogViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    // Wrapping the javax provider lets both static constructors end up with the same Dagger
    // Provider field type.
    return new SingleBetDialogViewModel_Factory(Providers.asDaggerProvider(coroutinesDispatcherProvider));
  }

  /**
   * Takes the dependency directly, so code that already holds a dispatcher provider can build the
   * view model without a Provider.
   */
  public static SingleBetDialogViewModel newInstance(
      CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
    return new SingleBetDialogViewModel(coroutinesDispatcherProvider);
  }
}
