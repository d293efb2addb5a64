/*
 * Hilt entry point installed in the activity component. Hilt_SearchAndFilterActivity casts its
 * component to this interface and calls the single method to fill the activity's injected members.
 */
package com.norvonor.sport.ui.pages.searchfilter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchAndFilterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchAndFilterActivity_GeneratedInjector {
  void injectSearchAndFilterActivity(
      SearchAndFilterActivity searchAndFilterActivity);
}
