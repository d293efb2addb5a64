/*
 * Entry point in the fragment component; a MatchListFragment's fields are injected by calling
 * injectMatchListFragment with that fragment.
 */
package com.norvonor.sport.ui.pages.matches;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MatchListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MatchListFragment_GeneratedInjector {
  void injectMatchListFragment(MatchListFragment matchListFragment);
}
