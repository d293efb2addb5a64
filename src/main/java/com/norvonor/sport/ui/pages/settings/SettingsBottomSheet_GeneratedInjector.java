package com.norvonor.sport.ui.pages.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the fragment component; the generated component uses its single
 * method to inject members into a SettingsBottomSheet instance.
 */
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = SettingsBottomSheet.class
)
@InstallIn(value = {FragmentComponent.class})
public interface SettingsBottomSheet_GeneratedInjector {
  void injectSettingsBottomSheet(SettingsBottomSheet settingsBottomSheet);
}
