package com.mt.jxf.ui.entertainment.chess;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component, used to inject a ChessPlatformFragment's fields.
 */
@OriginatingElement(
    topLevelClass = ChessPlatformFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChessPlatformFragment_GeneratedInjector {
  void injectChessPlatformFragment(ChessPlatformFragment chessPlatformFragment);
}
