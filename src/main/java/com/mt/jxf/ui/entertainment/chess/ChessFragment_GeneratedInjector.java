package com.mt.jxf.ui.entertainment.chess;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component, used to inject a ChessFragment's fields.
 */
@OriginatingElement(
    topLevelClass = ChessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChessFragment_GeneratedInjector {
  void injectChessFragment(ChessFragment chessFragment);
}
