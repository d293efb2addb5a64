/*
 * Fills the connectivityChecker field of a MatchListActivity from a provider. injectMembers asks
 * the provider for a value on each call and passes it to the static injectConnectivityChecker,
 * which writes the field directly. The static form lets the field be set without an instance of
 * this class.
 */
package com.norvonor.sport.ui.pages.matches;

import com.norvonor.runtime.widget.networkmonitoring.ConnectivityChecker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import org.jetbrains.annotations.Nullable;

@QualifierMetadata
@DaggerGenerated
public final class MatchListActivity_MembersInjector implements MembersInjector<MatchListActivity> {
  public final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public MatchListActivity_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<MatchListActivity> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new MatchListActivity_MembersInjector(connectivityCheckerProvider);
  }

  public static MembersInjector<MatchListActivity> createFromJavaxProvider(
      javax.inject.Provider<ConnectivityChecker> connectivityCheckerProvider) {
    // Adapts a javax.inject provider so that both kinds of provider reach the same constructor.
    return new MatchListActivity_MembersInjector(
            Providers.asDaggerProvider(connectivityCheckerProvider));
  }

  @Override
  public void injectMembers(MatchListActivity instance) {
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  @InjectedFieldSignature("com.norvonor.sport.ui.pages.matches.MatchListActivity.connectivityChecker")
  public static void injectConnectivityChecker(MatchListActivity instance,
      @Nullable ConnectivityChecker connectivityChecker) {
    // The value is stored exactly as given, so a null checker leaves the field null.
    instance.connectivityChecker = connectivityChecker;
  }
}
