/*
 * Declares a Hilt entry point in the fragment component whose single method injects an
 * UpdateVersionDialog's fields from that component's bindings.
 */
package com.mt.jxf.ui.main.update;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpdateVersionDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UpdateVersionDialog_GeneratedInjector {
  void injectUpdateVersionDialog(UpdateVersionDialog updateVersionDialog);
}
