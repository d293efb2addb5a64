/*
 * Holds the class name used as the lazy map key for the KeyModule entry, identical to the
 * BindsModule key so both maps point at AnnouncementDetailViewModel.
 */
package com.norvonor.sport.ui.pages.matches.announcement;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AnnouncementDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel";

  @KeepFieldType
  static AnnouncementDetailViewModel announcementDetailViewModel;
}
