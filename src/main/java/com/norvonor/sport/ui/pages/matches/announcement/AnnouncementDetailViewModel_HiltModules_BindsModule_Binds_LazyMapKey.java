/*
 * Holds the class name used as the lazy map key for the BindsModule binding, with an annotated
 * field that keeps the AnnouncementDetailViewModel type referenced.
 */
package com.norvonor.sport.ui.pages.matches.announcement;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AnnouncementDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel";

  @KeepFieldType
  static AnnouncementDetailViewModel announcementDetailViewModel;
}
